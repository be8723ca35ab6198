/*
 * Shows the conversation as plain text rows and rebuilds them on create, after each send, and
 * whenever a message-count event arrives on the main thread. Subclasses set the title and the
 * conversation through getChatTitle and getConversationId, which onCreate and every refresh call.
 * Registering with the event bus in onCreate is paired with unregistering in onDestroy.
 */
package com.brasaro.yunhulu.cloudgourd.huanxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Online customer service: the conversation with the service channel, read when shown, and a box
 * to send a text message. The page the user came from ("pageSource", "_来自…") is shown above the
 * conversation and sent along with the first message.
 */
public class ChatIntentActivity extends GourdBaseActivity {

    /** The customer-service channel's chat id. */
    public static final String KF_IM_ID = "kefuchannelimid_082246";

    private LinearLayout llMessages;
    private ScrollView svMessages;
    private EditText etMessage;
    private String mPageSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle(getChatTitle());
        llMessages = findViewById(R.id.ll_messages);
        svMessages = findViewById(R.id.sv_messages);
        etMessage = findViewById(R.id.et_message);
        // The activity is its own click listener, and onClick handles only the send button.
        findViewById(R.id.tv_send).setOnClickListener(this);
        mPageSource = getIntent().getStringExtra("pageSource");
        if (!TextUtils.isEmpty(mPageSource)) {
            TextView tvSource = findViewById(R.id.tv_source);
            tvSource.setText(mPageSource);
            tvSource.setVisibility(View.VISIBLE);
        }
        // Registered before the first refresh, so a count event posted from here on redraws the
        // list.
        EventBusHelper.register(this);
        showMessages();
    }

    protected String getChatTitle() {
        return "在线客服";
    }

    /** The id of the conversation this screen shows. */
    protected String getConversationId() {
        return KF_IM_ID;
    }

    /**
     * Shows every message of the conversation and marks them read.
     */
    protected void showMessages() {
        // Clearing first makes every refresh rebuild the whole list rather than append duplicate
        // rows.
        llMessages.removeAllViews();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getConversationId());
        // Before any message has been exchanged there may be no conversation, and the list then
        // stays empty.
        if (conversation == null) {
            return;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            TextView tvMessage = new TextView(this);
            // Each row is the sender id, a full-width colon, then the SDK's digest of the message,
            // so non-text messages show their summary.
            tvMessage.setText(message.getFrom() + "：" + EaseCommonUtils.getMessageDigest(message, this));
            tvMessage.setPadding(0, 10, 0, 10);
            llMessages.addView(tvMessage);
        }
        conversation.markAllMessagesAsRead();
        // The scroll is posted so it runs after the new rows are laid out; called directly, it
        // would stop at the old bottom.
        svMessages.post(new Runnable() {
            @Override
            public void run() {
                svMessages.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            String content = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getConversationId());
            // The page source is added only to the first message, when there is no conversation or
            // it is still empty. For example, "你好" sent from a page "_来自详情" goes out as "你好_来自详情".
            if (!TextUtils.isEmpty(mPageSource) && (conversation == null || conversation.getAllMessages().isEmpty())) {
                content = content + mPageSource;
            }
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, getConversationId()));
            etMessage.setText("");
            // The refresh reads the conversation again, so the message just sent appears in the
            // list.
            showMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getEventCode() == Event.CODE_MAIN_GET_MSG_COUNT) {
            showMessages();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unRegister(this);
        super.onDestroy();
    }
}
