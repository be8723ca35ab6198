/*
 * Shows the order number passed in by the caller and offers two exits, both of which close this
 * screen: one opens that order's detail and the other simply returns. The order type and number
 * are read once in onCreate and kept so that onClick can hand them to OrderDetailUtils.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.utils.OrderDetailUtils;

/**
 * 支付成功: shown after an order's online payment is confirmed; leads to the order or back.
 */
public class PaySuccessActivity extends GourdBaseActivity {

    private String mOrderType;
    private String mOrderNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Both extras come from the caller. If "OrderNumber" is missing, string concatenation
        // prints "null" after the label.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        mOrderType = getIntent().getStringExtra("OrderType");
        setTitle(getString(R.string.pay_success));
        showBackBtn();
        ((TextView) findViewById(R.id.tv_order_number)).setText(getString(R.string.order_number_colon) + mOrderNumber);
        findViewById(R.id.tv_go_order).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_go_order) {
            // finish() only marks this screen to close, so it can still serve as the Context for
            // the launch that follows. Closing it first keeps the pay-success screen out of the
            // back stack behind the order detail.
            finish();
            OrderDetailUtils.IntentOrderDetail(this, mOrderType, mOrderNumber);
        } else if (id == R.id.tv_back) {
            finish();
        }
    }
}
