/*
 * Robolectric test of the customer-service chat, built from the chat client's register, login and
 * logout calls. Logged in as KF_IM_ID, the test sends one text to the user's chat account. It then
 * logs in as that user, so the conversation keyed by KF_IM_ID holds exactly one unread message
 * before the screen opens. The screen must show one row per stored message and clear the unread
 * count. A sent message must add one row that starts with the user's account.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.server.User;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.helpdesk.callback.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The customer-service chat shows what the service sent, reads it (the unread count goes
 * to 0) and sends the user's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** A chat callback that ignores the answer. */
    public static final Callback IGNORE = new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    @Test
    public void serviceChatReadsAndSends() {
        TestServer.logIn();
        ChatClient chat = ChatClient.getInstance();
        // Any earlier session on the client instance is ended before the accounts are registered.
        chat.logout(true, IGNORE);
        // the chat account the server names for the user (AccountApi.chatAccount); a login may have registered it already
        String password = User.hash("chat1001").substring(0, 16);
        chat.register("gourd_1001", password, IGNORE);
        chat.register(ChatIntentActivity.KF_IM_ID, "service", IGNORE);
        chat.login(ChatIntentActivity.KF_IM_ID, "service", IGNORE);
        // The text goes to "gourd_1001" while logged in as KF_IM_ID. On the user's side it
        // therefore lands in the conversation keyed by KF_IM_ID.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好，请问有什么可以帮您？", "gourd_1001"));
        chat.logout(true, IGNORE);
        chat.login("gourd_1001", password, IGNORE);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(ChatIntentActivity.KF_IM_ID);
        // before counts every stored message in the conversation. The row checks below thus hold
        // however many the conversation already had.
        int before = conversation.getAllMessages().size();
        // The single unread message is the one just sent by the service account.
        assertEquals(1, conversation.getUnreadMsgCount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatIntentActivity.class).putExtra("pageSource", "_来自首页");
        ChatIntentActivity activity = Robolectric.buildActivity(ChatIntentActivity.class, intent).setup().get();
        LinearLayout messages = activity.findViewById(R.id.ll_messages);
        // There is one row per stored message, and opening the screen must bring the unread count
        // from 1 to 0.
        assertEquals(before, messages.getChildCount());
        assertEquals(0, conversation.getUnreadMsgCount());

        ((EditText) activity.findViewById(R.id.et_message)).setText("年费怎么缴？");
        Ui.tap(activity, R.id.tv_send);
        assertEquals(before + 1, messages.getChildCount());
        // The new row sits at index before, after all old rows. It reads the account name, a
        // full-width colon, then the text.
        assertEquals("gourd_1001：年费怎么缴？", ((TextView) messages.getChildAt(before)).getText().toString());
        // Logging out at the end leaves no user session on the client instance.
        chat.logout(true, IGNORE);
    }
}
