package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.CheckInfo;

/**
 * The live push screen, opened from the mine tab once the live-room check passes: it opens with
 * its title and the live-room check it was passed (in its intent), and goes back.
 */
public class CameraPushMainActivity extends GourdBaseActivity {

    private static final String EXTRA_CHECK_INFO = "CheckInfo";

    public static void startAction(Activity activity, CheckInfo checkInfo) {
        Intent intent = new Intent(activity, CameraPushMainActivity.class);
        intent.putExtra(EXTRA_CHECK_INFO, checkInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_push_main);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("直播");
    }
}
