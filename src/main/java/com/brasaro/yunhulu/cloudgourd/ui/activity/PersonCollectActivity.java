package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Opens with the title its caller passed (个人信息收集清单) and lists (in its layout) the personal
 * information the app collects and what for.
 */
public class PersonCollectActivity extends GourdBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_collect);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        showBackBtn();
    }
}
