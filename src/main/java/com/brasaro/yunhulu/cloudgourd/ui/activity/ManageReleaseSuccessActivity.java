/*
 * Shows a confirmation screen after a submission with an explanatory note and two text actions.
 * Tapping the back action returns to an existing MainActivity, clearing the screens above it, and
 * posts an Event with CODE_MAIN_2_ITEM; tapping the message action opens MessageSettingActivity.
 * Both actions route through this activity's onClick, which tells them apart by view id.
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

public class ManageReleaseSuccessActivity extends GourdBaseActivity {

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
        // Binding runs after setContentView, so the views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("提交完成");
        showBackBtn();
        tvBack.setText("返回首页");
        // Passing this as the listener sends both taps to onClick below.
        tvBack.setOnClickListener(this);
        tvSetMessage.setText("设置短信提醒");
        tvSetMessage.setOnClickListener(this);
        tvInfo.setText("审核通过后，系统将以短信形式，提醒您缴纳年费\n并告知专利新增情况。如需关闭短信提醒，可至消\n息中心—设置内关闭");
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids other than the two registered ones are ignored.
        int resId = view.getId();
        if (resId == R.id.tv_back) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
            // the task, so back navigation does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.in_left, R.anim.out_right);
            // The event is posted after MainActivity has been started, for subscribers registered
            // with EventBusHelper.
            EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
        } else if (resId == R.id.tv_set_message) {
            Intent intent = new Intent();
            intent.setClass(getApplication(), MessageSettingActivity.class);
            startActivity(intent);
        }
    }
}
