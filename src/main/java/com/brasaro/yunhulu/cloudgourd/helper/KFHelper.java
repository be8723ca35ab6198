/*
 * Connects the signed-in user to the customer-service chat through ChatClient and to one-to-one
 * chats through EMClient, using the chat name and password that LoginHelper.saveEaseMobInfo stores
 * under pref_ease_mob_name and pref_ease_mob_pwd. registerChatClient creates the account and then
 * hands off to initLoginChatClient. startKF and startChat first require an app login, then log in
 * to their chat client if needed and open the chat screen from the login callback.
 * registerMessageListener posts a message-count event for each received batch. The static methods
 * keep no state of their own beyond those preferences and the SDK singletons.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.helpdesk.callback.Callback;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatUserActivity;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.EventPresenter;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;

public class KFHelper {

    /**
     * An empty name or password returns without contacting the server. On success it logs in right
     * away with the same pair; on error it only logs the message, so no login is attempted.
     */
    public static void registerChatClient(final String username, final String pwd) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) return;
        ChatClient.getInstance().register(username, pwd, new Callback() {
            @Override
            public void onSuccess() {
                LogUtils.d("kf register success ");
                initLoginChatClient(username, pwd);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("kf register error " + s);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * A null or empty argument is replaced by the stored value from preferences, so
     * initLoginChatClient(null, null) logs in with the saved pair. Nothing happens when either
     * value is still empty or a session from before already exists, and login errors are ignored.
     */
    public static void initLoginChatClient(String username, String pwd) {
        if (TextUtils.isEmpty(username)) {
            username = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        }
        if (TextUtils.isEmpty(pwd)) {
            pwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        }
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
            if (!ChatClient.getInstance().isLoggedInBefore()) {
                ChatClient.getInstance().login(username, pwd, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The count event is posted before all stored conversations are loaded
                        // into the chat manager.
                        EventBusHelper.post(new Event(Event.CODE_MAIN_GET_MSG_COUNT));
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * pageSource is a string resource id, or -1 for none. With -1 the chat screen receives just
     * the prefix; otherwise it receives the prefix followed by that string. The analytics event is
     * sent before any chat login.
     */
    public static void startKF(final Activity activity, final int pageSource) {
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(activity);
            return;
        }

        final String source = pageSource == -1 ? "" : activity.getString(pageSource);
        EventPresenter.sendEvent("客服", source);
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + source);
        } else {
            String username = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
            String pwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
            // Without stored chat credentials the method returns silently and no screen opens.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
                return;
            }
            ChatClient.getInstance().login(username, pwd, new Callback() {
                @Override
                public void onSuccess() {
                    ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + source);
                }

                @Override
                public void onError(int i, String s) {
                    // Error code 200 opens the chat just as a successful login does; any other
                    // error leaves the user where they are.
                    if (i == 200) {
                        ActivityUtils.launchActivity(activity, ChatIntentActivity.class, true, "pageSource", "_来自" + source);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * Unlike startKF, this uses EMClient for both the login check and the login itself, and it
     * reads the stored credentials without checking them for empty values. checkLogin opens the
     * login screen itself when it returns false.
     */
    public static void startChat(final Activity activity, int pageSource, final String toChatUserID, final String toChatUserName) {
        if (TextUtils.isEmpty(toChatUserID)) return;

        if (!LoginHelper.checkLogin(activity)) return;

        String username = String.valueOf(PreferencesUtils.get("pref_ease_mob_name", ""));
        String pwd = String.valueOf(PreferencesUtils.get("pref_ease_mob_pwd", ""));
        if (EMClient.getInstance().isLoggedInBefore()) {
            launchIM(activity, toChatUserID, toChatUserName);
        } else {
            EMClient.getInstance().login(username, pwd, new EMCallBack() {
                @Override
                public void onSuccess() {
                    launchIM(activity, toChatUserID, toChatUserName);
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.d("chat login error " + s);
                    // 200: this account is logged in already, so the chat opens as after a login
                    if (i == 200) {
                        launchIM(activity, toChatUserID, toChatUserName);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
    }

    /**
     * The chat screen gets the peer's id and display name under the keys userId and userName.
     */
    private static void launchIM(Activity activity, String userId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        ActivityUtils.launchActivity(activity, ChatUserActivity.class, true, bundle);
    }

    /**
     * Registers only the event posting, with no count callback.
     */
    public static void registerMessageListener() {
        registerMessageListener(null);
    }

    /**
     * Each call adds another listener to the chat manager. For every received batch it posts the
     * count event. When a callback is given, it also reports the unread count of the one fixed
     * conversation id, or 0 if that conversation does not exist.
     */
    public static void registerMessageListener(OnMessageCountListener onMessageCountListener) {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                EventBusHelper.post(new Event(Event.CODE_MAIN_GET_MSG_COUNT));
                if (onMessageCountListener != null) {
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation("kefuchannelimid_082246");
                    onMessageCountListener.onMessageCount(conversation == null ? 0 : conversation.getUnreadMsgCount());
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        });
    }

    /**
     * The logout result is not acted on in any callback.
     */
    public static void logout() {
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Receives the unread count of the fixed conversation after each received batch.
     */
    public interface OnMessageCountListener {
        void onMessageCount(int count);
    }
}
