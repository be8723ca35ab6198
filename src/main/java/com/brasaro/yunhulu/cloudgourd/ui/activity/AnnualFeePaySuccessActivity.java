/*
 * Confirmation screen shown after a fee payment: one button closes it and opens
 * PatentManagerActivity, and the other just closes it.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

public class AnnualFeePaySuccessActivity extends GourdBaseActivity {

    @BindView(R.id.tv_go_manage)
    TextView tvGoManage;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annualfeepay_success);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        initView();
    }

    private void initView() {
        setTitle("支付成功");
        showBackBtn();
        // Both labels use the activity itself as their click listener, so taps land in the onClick
        // override below.
        tvGoManage.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // The back label's text is set in code rather than taken from the layout.
        tvBack.setText("返回");
    }

    private void getBundle(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_manage:
                // Because this screen finishes, backing out of the patent manager does not return
                // here.
                finish();
                ActivityUtils.launchActivity(this,PatentManagerActivity.class);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
