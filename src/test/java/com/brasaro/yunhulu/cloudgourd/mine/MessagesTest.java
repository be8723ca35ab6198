/*
 * Robolectric tests of the four message-type screens and the message settings. Each list screen
 * waits for its first rows, then a row's button is tapped. The test then checks the started
 * intent, its extras, a stored preference or whether the screen finishes. The red-packet test
 * first sees an empty list, signs in once and then finds the sign-in packet message. The settings
 * test turns the management switch on and waits for 操作成功. It then opens a second settings screen
 * and checks that the switch comes back on and that no change is sent.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.brasaro.yunhulu.cloudgourd.MallScreensTest;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorsMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageReleaseSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RedPackageMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignIn1Activity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message lists of each type, and the message settings whose switches the
 * server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Runs after every test in the class.
     */
    @After
    public void tearDown() {
        TestServer.settle();
    }

    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void annualFeeMessageLeadsToItsPatent() {
        AnnualFeeMessageActivity activity = Robolectric.buildActivity(AnnualFeeMessageActivity.class).setup().get();
        View list = activity.findViewById(R.id.irv_system_message);
        TestServer.waitUntil(() -> !Ui.texts(list, R.id.tv_system_message).isEmpty());
        // The list's titles, joined by List.toString, read as the single title [年费缴纳提醒].
        assertEquals("[年费缴纳提醒]", Ui.texts(list, R.id.tv_system_message).toString());

        // Tapping row 1's rl_content must do three things: start MainActivity, store the patent
        // number in parameter1 and finish this screen.
        Ui.tap(MallScreensTest.row(activity, R.id.irv_system_message, 1).findViewById(R.id.rl_content));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is "", so a missing stored value fails this comparison.
        assertEquals("ZL201810000001.1", PreferencesUtils.get("parameter1", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void competitorMessageLeadsToTheCompetitorsPatents() {
        CompetitorsMessageActivity activity = Robolectric.buildActivity(CompetitorsMessageActivity.class).setup().get();
        View list = activity.findViewById(R.id.irv_system_message);
        TestServer.waitUntil(() -> !Ui.texts(list, R.id.tv_system_message).isEmpty());
        // In a competitor row, tv_view is the button; it must pass the competitor's Id "201".
        Ui.tap(MallScreensTest.row(activity, R.id.irv_system_message, 1).findViewById(R.id.tv_view));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompetitorApplicationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("Id"));
    }

    @Test
    public void signInPacketIsToldInRedPacketMessages() {
        RedPackageMessageActivity empty = Robolectric.buildActivity(RedPackageMessageActivity.class).setup().get();
        View nullLayout = empty.findViewById(R.id.rl_null_layout);
        // A fresh red-packet screen first shows its empty layout. This sets the state before the
        // sign-in.
        TestServer.waitUntil(() -> nullLayout.getVisibility() == View.VISIBLE);

        SignIn1Activity signIn = Robolectric.buildActivity(SignIn1Activity.class).setup().get();
        View signInButton = signIn.findViewById(R.id.tv_sign_in);
        // The sign-in button must first become visible. It goes GONE once the sign-in has gone
        // through, and only then is a new message screen built.
        TestServer.waitUntil(() -> signInButton.getVisibility() == View.VISIBLE);
        Ui.tap(signInButton);
        TestServer.waitUntil(() -> signInButton.getVisibility() == View.GONE);

        // A new screen instance is built, so its list is fetched after the sign-in.
        RedPackageMessageActivity activity = Robolectric.buildActivity(RedPackageMessageActivity.class).setup().get();
        View list = activity.findViewById(R.id.irv_system_message);
        TestServer.waitUntil(() -> !Ui.texts(list, R.id.tv_system_message).isEmpty());
        assertEquals("[签到红包]", Ui.texts(list, R.id.tv_system_message).toString());
        // Only the prefix is compared, because the test does not fix the amount after ¥.
        assertTrue(Ui.texts(list, R.id.tv_system_message_content).get(0).startsWith("签到成功，获得红包¥"));
    }

    @Test
    public void switchedOffRemindersStaySwitchedOff() {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        Switch manage = activity.findViewById(R.id.s_patent_manage);
        View manageStatus = activity.findViewById(R.id.tv_patent_manage_status);
        // The expected string shows the two row texts, each followed by "||".
        String shortMessages = Ui.waitForRows(activity.getWindow().getDecorView(), R.id.rv_msg_setting, 2);
        assertEquals("年费短信提醒||订单短信提醒||", shortMessages);
        // Before any tap, the management switch is off and its status text is GONE.
        assertEquals(false, manage.isChecked());
        assertEquals(View.GONE, manageStatus.getVisibility());
        // both setting groups have answered before a switch is touched
        TestServer.settle();

        Ui.tap(manage);
        // The status text becomes VISIBLE right on the tap, before the server's answer is awaited.
        assertEquals(View.VISIBLE, manageStatus.getVisibility());
        TestServer.waitUntil(() -> "操作成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // The toast record is cleared here. The null check below then sees only toasts from the
        // second screen.
        org.robolectric.shadows.ShadowToast.reset();
        MessageSettingActivity again = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        Switch againManage = again.findViewById(R.id.s_patent_manage);
        // The second screen must show the switch on, as kept by the server.
        TestServer.waitUntil(againManage::isChecked);
        // showing the stored state sends no change of it
        TestServer.settle();
        // A null toast means the second screen sent no settings change while it showed the stored
        // state.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_patent_manage_status).getVisibility());
        // The competitor switch was never touched and stays off.
        assertEquals(false, ((Switch) again.findViewById(R.id.s_competitor)).isChecked());
    }

    @Test
    public void releaseSuccessOpensMessageSettings() {
        Activity activity = Robolectric.buildActivity(ManageReleaseSuccessActivity.class).setup().get();
        Ui.tap(activity, R.id.tv_set_message);
        // The tv_set_message button must start the message settings screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
