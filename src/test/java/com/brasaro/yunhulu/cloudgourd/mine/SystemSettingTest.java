package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.dialog.AppUpdateDialog;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffTipActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J7 and J34: the system settings: the notification switches the server keeps, the cancellation
 * and agreement entries, and the version check with its update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    private String token;

    @Before
    public void setUp() {
        TestServer.get().reset();
        token = TestServer.logIn();
    }

    @Test
    public void switchOffReminderThenApplyForCancellationOnce() {
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView switches = activity.findViewById(R.id.rv_switch);
        TestServer.waitUntil(() -> Ui.texts(switches, R.id.tv_name).size() == 2);
        assertEquals("年费短信提醒", Ui.texts(switches, R.id.tv_name).get(0));
        Switch first = switches.getChildAt(0).findViewById(R.id.s_switch);
        first.performClick();
        TestServer.waitUntil(() -> TestServer.post("/consumer/notification/getInfo", "token=" + token).contains("\"7301\":1"));
        SystemSettingActivity again = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_switch);
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_name).size() == 2);
        assertTrue(((Switch) list.getChildAt(0).findViewById(R.id.s_switch)).isChecked());

        activity.findViewById(R.id.rl_log_off).performClick();
        assertEquals(LogoffTipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(Constant.PRIVACY_POLICY, policy.getStringExtra("url"));
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_version).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView(), R.id.tv_update_content).toString().contains("发现新版本:1.1.0"));
    }
}
