/*
 * Confirmation screen shown after a submission, whose one bound text view sends the user back to
 * MainActivity. onCreate must call ButterKnife.bind before initView, because initView uses the
 * bound tvView.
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

public class DemandSuccessActivity extends GourdBaseActivity {

    @BindView(R.id.tv_view)
    TextView tvView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_success);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        showBackBtn();
        setTitle("提交成功");

        // The activity itself is the listener, so clicks arrive in onClick below, which dispatches
        // on the view id.
        tvView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_view:
                Intent i = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, every activity above it, this one
                // included, is finished instead of a new copy being stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
        }
    }

}
