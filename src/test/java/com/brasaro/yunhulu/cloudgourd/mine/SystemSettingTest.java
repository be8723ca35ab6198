/*
 * Exercises the settings screen against the test server. The first test flips the first
 * notification switch, confirms the change by querying the server with the login token, and
 * reopens the screen to see the switch come back checked; it then taps each entry and checks the
 * intent it starts, including the URL and title extras the web pages get. The second test checks
 * that the version entry opens the update dialog naming the newer version. shown() gathers every
 * text in a view tree so a whole page can be searched at once.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.dialog.AppUpdateDialog;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffTipActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ModifyPasswordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PersonCollectActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The system settings: the notification switches the server keeps, the cancellation
 * and agreement entries, and the version check with its update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    /**
     * Kept from setUp to ask the server for the stored switch states.
     */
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
        // The adapter may still be null, so it is checked before its count of two rows.
        TestServer.waitUntil(() -> switches.getAdapter() != null && switches.getAdapter().getItemCount() == 2);
        // Idling lets the RecyclerView lay out its rows, since getChildAt(0) needs a laid-out row.
        ShadowLooper.idleMainLooper();
        assertEquals("年费短信提醒", ((TextView) switches.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Switch first = switches.getChildAt(0).findViewById(R.id.s_switch);
        Ui.tap(first);
        // The change is confirmed on the server, not on the switch view, by polling the stored
        // settings until they show the flipped value.
        TestServer.waitUntil(() -> TestServer.post("/consumer/notification/getInfo", "token=" + token).contains("\"7301\":1"));
        // A second screen loaded afterwards must show the first switch checked, so the state
        // persisted.
        SystemSettingActivity again = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_switch);
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_name).size() == 2);
        assertTrue(((Switch) list.getChildAt(0).findViewById(R.id.s_switch)).isChecked());

        // The remaining taps go to the first screen; each check consumes the intent its tap
        // started.
        Ui.tap(activity, R.id.rl_log_off);
        assertEquals(LogoffTipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(activity, R.id.rl_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(Constant.PRIVACY_POLICY, policy.getStringExtra("url"));
        Ui.tap(activity, R.id.rl_user);
        assertEquals(Constant.USER_POLICY, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // This entry is checked by its title extra only.
        Ui.tap(activity, R.id.tv_dsfhzqd);
        assertEquals("第三方合作清单", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        Ui.tap(activity, R.id.rl_modify_password);
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clearing the cache starts nothing; it is checked through its toast, compared with the
        // string resource.
        Ui.tap(activity, R.id.rl_clear_caching);
        assertEquals(activity.getString(R.string.clear_caching_success), ShadowToast.getTextOfLatestToast());
        Ui.tap(activity, R.id.tv_grxxsj);
        // The collect screen is built from the queued intent, and its whole view tree's text is
        // searched for three listed items; on failure the full text is the assertion message.
        PersonCollectActivity collect = Robolectric.buildActivity(PersonCollectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("个人信息收集清单", collect.getTitle().toString());
        String listed = shown(collect.getWindow().getDecorView());
        assertTrue(listed, listed.contains("手机号码") && listed.contains("设备标识") && listed.contains("发票信息"));
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        SystemSettingActivity activity = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        Ui.tap(activity, R.id.rl_version);
        // Both the dialog type and its showing state are required, since the latest dialog could
        // be another one or already dismissed.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView(), R.id.tv_update_content).toString().contains("发现新版本:1.1.0"));
    }

    /** Every text the view shows. */
    private static String shown(View view) {
        // A TextView, including subclasses such as buttons and edit fields, ends the recursion
        // with its text and a "|" separator; its children are never visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test comes first in the loop condition, so a plain non-group view ends
        // the loop before any cast and adds the empty string. A layout holding texts "a" and "b"
        // gives "a|b|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
