package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Tells the user that paying the international annual fees was entrusted: the countries
 * ("Country") and the number of patents ("Number") the caller passed; 完成 goes back.
 */
public class AnnualFeeEntrustSuccessActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_entrust_success);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle("委托成功");
        showBackBtn();
        ((TextView) findViewById(R.id.tv_country)).setText("国家/地区：" + StringUtils.toString(getIntent().getStringExtra("Country")));
        ((TextView) findViewById(R.id.tv_number)).setText("专利件数：" + StringUtils.toString(getIntent().getStringExtra("Number")));
        findViewById(R.id.tv_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            finish();
        }
    }
}
