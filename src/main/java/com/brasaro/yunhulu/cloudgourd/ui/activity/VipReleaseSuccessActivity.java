/*
 * Shows the screen that confirms a submission. It binds four text views, fills in the back label,
 * the SMS-reminder label and an info text, and routes taps on the two labels through onClick.
 * onCreate must call setContentView before ButterKnife.bind, and bind before initView, because the
 * views are looked up in the inflated layout and initView dereferences them. Tapping back returns
 * to MainActivity and posts a CODE_MAIN_2_ITEM event; tapping the reminder label opens
 * MessageSettingActivity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;

public class VipReleaseSuccessActivity extends GourdBaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_set_message)
    TextView tvSetMessage;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_release_success);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("提交完成");
        showBackBtn();

        tvBack.setText("返回首页");
        // Both labels use the activity itself as listener, so every tap on them lands in onClick
        // and is dispatched there by view id.
        tvBack.setOnClickListener(this);

        tvSetMessage.setText("设置短信提醒");
        tvSetMessage.setOnClickListener(this);

        tvInfo.setText("审核通过后，系统将以短信形式，告知您专利新增情况。\n如需关闭短信提醒，可至消息中心—设置内关闭");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                Intent intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP finishes every activity above
                // it, this one included, rather than stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
                break;
            case R.id.tv_set_message:
                goToMessageSettingActivity();
                break;
        }
    }

    private void goToMessageSettingActivity() {
        Intent intent = new Intent();
        // The application context only names the package here; no new-task flag is added, so the
        // screen opens in the current task.
        intent.setClass(getApplication(), MessageSettingActivity.class);
        startActivity(intent);
    }
}
