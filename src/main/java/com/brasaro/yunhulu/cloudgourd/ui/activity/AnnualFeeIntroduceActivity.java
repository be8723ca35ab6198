/*
 * Shows the annual fee introduction layout with a blue status bar, and closes the screen when the
 * back icon is tapped.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

public class AnnualFeeIntroduceActivity extends GourdBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annual_fee_introduce);
        // Must follow setContentView so ivBack is found, and must precede initView, which
        // dereferences ivBack.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        getBundle();
        initView();
    }

    private void getBundle() {

    }


    private void initView() {
        // The activity itself is the listener, so taps reach onClick below, which dispatches by
        // view id.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing returns the user to whatever screen opened this one.
                AnnualFeeIntroduceActivity.this.finish();
                break;
        }

    }
}
