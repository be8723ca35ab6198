// Stand-in for the Hyphenate (Easemob) chat and customer-service SDKs (com.hyphenate, served by no
// registry reached here): a chat service kept in memory, written from the app's callers.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat service: its accounts (registered through {@link ChatClient}), the one account logged
 * in, and the chat manager. Everything is kept in memory for as long as the app runs, and every
 * call answers at once on the caller's thread.
 */
public class EMClient {
    static final int ERROR_INVALID_ACCOUNT = 101;
    static final int ERROR_ALREADY_LOGGED_IN = 200;
    static final int ERROR_WRONG_PASSWORD = 202;
    static final int ERROR_ACCOUNT_EXISTS = 203;
    static final int ERROR_NO_ACCOUNT = 204;

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * Whether an account is logged in.
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Logs this registered account in; refused while an account is logged in (code 200), for a
     * wrong password (202) or an unknown account (204).
     */
    public void login(String username, String password, EMCallBack callback) {
        int code = doLogin(username, password);
        if (code == 0) {
            callback.onSuccess();
            chatManager.deliver(username);
        } else {
            callback.onError(code, describe(code));
        }
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    synchronized int doLogin(String username, String password) {
        if (currentUser != null) {
            return ERROR_ALREADY_LOGGED_IN;
        }
        if (!accounts.containsKey(username)) {
            return ERROR_NO_ACCOUNT;
        }
        if (!accounts.get(username).equals(password)) {
            return ERROR_WRONG_PASSWORD;
        }
        currentUser = username;
        return 0;
    }

    synchronized int createAccount(String username, String password) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return ERROR_INVALID_ACCOUNT;
        }
        if (accounts.containsKey(username)) {
            return ERROR_ACCOUNT_EXISTS;
        }
        accounts.put(username, password);
        return 0;
    }

    synchronized void logout() {
        currentUser = null;
    }

    static String describe(int code) {
        switch (code) {
            case ERROR_INVALID_ACCOUNT:
                return "invalid user name or password";
            case ERROR_ALREADY_LOGGED_IN:
                return "an account is already logged in";
            case ERROR_WRONG_PASSWORD:
                return "wrong password";
            case ERROR_ACCOUNT_EXISTS:
                return "user already exists";
            case ERROR_NO_ACCOUNT:
                return "user not found";
            default:
                return "error " + code;
        }
    }
}
