/*
 * Shows the reply text passed in the msgContent intent extra under a fixed title, with a back
 * button.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

public class MessageReplyActivity extends GourdBaseActivity {

    @BindView(R.id.tv_message_replay_content)
    TextView tvMessageReplay;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_reply);
        // Views are bound before initView writes into the text view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showBackBtn();
        setTitle("留言回复");
        String replayContent = getIntent()
                .getStringExtra("msgContent");
        // A missing extra yields null, which leaves the text view empty.
        tvMessageReplay.setText(replayContent);
    }
}
