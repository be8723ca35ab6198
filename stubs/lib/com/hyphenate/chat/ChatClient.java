// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * The customer-service side of the chat service: registers accounts and logs them in and out
 * (the same accounts and login as {@link EMClient}).
 */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a new account; an empty name or password (code 101) or a taken name (203) is
     * refused.
     */
    public void register(String username, String password, Callback callback) {
        answer(EMClient.getInstance().createAccount(username, password), callback);
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Logs in as {@link EMClient#login} does.
     */
    public void login(String username, String password, Callback callback) {
        int code = EMClient.getInstance().doLogin(username, password);
        answer(code, callback);
        if (code == 0) {
            EMClient.getInstance().chatManager().deliver(username);
        }
    }

    /**
     * Logs the account out; its conversations stay kept for its next login.
     */
    public void logout(boolean unbindToken, Callback callback) {
        EMClient.getInstance().logout();
        callback.onSuccess();
    }

    private static void answer(int code, Callback callback) {
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, EMClient.describe(code));
        }
    }
}
