/*
 * Shows the completion screen for an order that still awaits payment, carrying an order number and
 * type from the launching intent. getBundle runs in onCreate, before any tap can happen, because
 * onClick hands both values to OrderDetailUtils.IntentOrderDetail when the go-to-order label is
 * tapped. The back label just closes the screen.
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
import com.brasaro.yunhulu.cloudgourd.utils.OrderDetailUtils;

/**
 * 待支付 -- 完成
 */

public class WaitPayActivity extends GourdBaseActivity {

    @BindView(R.id.tv_go_order)
    TextView tvGoOrder;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String mOrderType = "";
    private String mOrderNumber = "";
    private WaitPayActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        initView();
        // Set after initView, but only read in onClick, which cannot fire until onCreate has
        // returned.
        mActivity = this;
    }

    private void getBundle() {
        // getStringExtra returns null for an absent extra, so a missing OrderNumber or OrderType
        // replaces the empty-string defaults with null, which is passed on unchanged.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        mOrderType = getIntent().getStringExtra("OrderType");
    }

    private void initView() {
        setTitle("提交完成");
        showBackBtn();

        tvGoOrder.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_order:
                // finish only schedules this screen to close, so mActivity still works as the
                // context for opening the order detail on the next line.
                finish();
                OrderDetailUtils.IntentOrderDetail(mActivity, mOrderType, mOrderNumber);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
