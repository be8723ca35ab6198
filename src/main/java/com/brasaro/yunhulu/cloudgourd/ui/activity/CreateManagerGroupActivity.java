package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.AddGroupHelper;

/**
 * Creates a management group (新建分组 of patent management): opens the new-group form of
 * AddGroupHelper as soon as the screen shows, and again from its button; once the group is added
 * (the helper shows the success screen) this screen closes.
 */
public class CreateManagerGroupActivity extends GourdBaseActivity {

    private AddGroupHelper mAddGroupHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_manager_group);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("新建分组");

        mAddGroupHelper = new AddGroupHelper(this);
        mAddGroupHelper.setOnAddSuccessListener(new AddGroupHelper.OnAddSuccessListener() {
            @Override
            public void onAddSuccess() {
                finish();
            }
        });
        findViewById(R.id.tv_create_group).setOnClickListener(this);
        // A popup needs the window attached, so the form opens once the view is laid out.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mAddGroupHelper.show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_create_group) {
            mAddGroupHelper.show();
        }
    }
}
