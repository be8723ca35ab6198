/*
 * Shows a success message in a layout built in code, with the wording chosen by the "tag" extra.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Shown after a purchase request on a mall listing went through ("tag" 2): says so, and goes
 * back.
 */
public class BuyMallSuccessActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(40, 80, 40, 40);
        TextView tvMessage = new TextView(this);
        // Gives the view the tv_message id so that lookups by that id find it.
        tvMessage.setId(R.id.tv_message);
        tvMessage.setGravity(Gravity.CENTER);
        // A missing extra reads as 0, so any tag other than 2, including none, shows the generic
        // 提交成功 text.
        tvMessage.setText(getIntent().getIntExtra("tag", 0) == 2 ? "购买申请已提交，客服会尽快与您联系" : "提交成功");
        root.addView(tvMessage);
        setContentView(root);
        showBackBtn();
        setTitle("提交成功");
    }
}
