/*
 * Robolectric tests of the two member screens, run against the test server. The first test enters
 * the member center from the main screen's iv_hy button. It picks the second of three levels and
 * expects the open button to start the buying screen with VipId 2. The second test starts that
 * buying screen directly with VipId 2 and pays. It expects a 支付取消 toast while the screen stays
 * open.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The member center and buying a membership (the payment app answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Runs before each test: reset is called first, then logIn.
     */
    @Before
    public void setUp() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void theMemberCenterOffersTheLevels() {
        Ui.forgetManagePages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(main, R.id.iv_hy);
        Intent center = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), center.getComponent().getClassName());
        MemberCenterActivity activity = Robolectric.buildActivity(MemberCenterActivity.class, center).setup().get();
        View levels = activity.findViewById(R.id.rv_vip);
        // The wait needs both conditions together: three level names in the list and the status
        // line reading 您还不是VIP会员. Only then does the tap below on row 1 run against a loaded list.
        TestServer.waitUntil(() -> Ui.all(levels, R.id.tv_name).size() == 3
                && "您还不是VIP会员".equals(((TextView) activity.findViewById(R.id.tv_vip_status)).getText().toString()));
        // The parent of the second name view is the row that gets tapped. Index 1 is the second of
        // the three levels. Its title 高级VIP权益 is checked next, and id 2 is expected in the started
        // intent.
        Ui.tap((View) Ui.all(levels, R.id.tv_name).get(1).getParent());
        assertEquals("高级VIP权益", ((TextView) activity.findViewById(R.id.tv_vip_title)).getText().toString());
        Ui.tap(activity, R.id.iv_open_button);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMemberActivity.class.getName(), open.getComponent().getClassName());
        // The default is -1, so a missing VipId extra fails here instead of passing as some valid
        // level.
        assertEquals(2, open.getIntExtra("VipId", -1));
    }

    @Test
    public void anUnpaidMembershipOrderLeavesTheUserOutside() {
        // VipId 2 is the same level the member-center test reaches by picking row 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenMemberActivity.class).putExtra("VipId", 2);
        OpenMemberActivity activity = Robolectric.buildActivity(OpenMemberActivity.class, intent).setup().get();
        TextView pay = activity.findViewById(R.id.tv_pay);
        // The tap waits for the price line to read 立即开通¥3980, so it acts on a loaded order total.
        TestServer.waitUntil(() -> "立即开通¥3980".equals(pay.getText().toString()));
        Ui.tap(pay);
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
