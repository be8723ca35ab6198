/*
 * Shows the monitoring-condition setup screen. It inflates the layout, tints the status bar blue,
 * binds the annotated views through ButterKnife, then adds the back button and the title.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

public class CreateMonitorGroupActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_monitor_group);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        ButterKnife.bind(this);

        showBackBtn();
        setTitle("设置监控条件");

    }
}
