package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * The introduction of patent management, opened from the new-group form: its title (extra "title")
 * and a button with the form's action (extra "action") that leads back to the form.
 */
public class ManageIntroducePatentActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_introduce);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? defaultTitle() : title);
        TextView tvAction = findViewById(R.id.tv_action);
        String action = getIntent().getStringExtra("action");
        if (TextUtils.isEmpty(action)) {
            tvAction.setVisibility(View.GONE);
        } else {
            tvAction.setText(action);
        }
        tvAction.setOnClickListener(this);
    }

    /** The title when the caller passed none. */
    protected String defaultTitle() {
        return "专利管理介绍";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_action) {
            finish();
        }
    }
}
