package com.brasaro.yunhulu.cloudgourd.huanxin;

import android.text.TextUtils;

/**
 * A one-to-one chat with the user passed as "userId" (shown by "userName"), as the customer
 * service chat is with the service channel.
 */
public class ChatUserActivity extends ChatIntentActivity {

    @Override
    protected String getChatTitle() {
        String userName = getIntent().getStringExtra("userName");
        return TextUtils.isEmpty(userName) ? getConversationId() : userName;
    }

    @Override
    protected String getConversationId() {
        return getIntent().getStringExtra("userId");
    }
}
