/*
 * Drives the main screen's account tab against the test server: it opens the tab, waits for the
 * profile, balance and unread mark to load, then taps each entry and checks which screen's intent
 * was started. Some expected values are fixed strings and one is read from the server with the
 * login token, so the balance check follows whatever the server holds. The last part logs out from
 * the settings screen and returns, to show the tab drops the old account. Each started-activity
 * check consumes the intent it reads, so taps and checks must stay paired and in order.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeCalculatorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeContrastDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContactUsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvoiceInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyEnterpriseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QybActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignIn1Activity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TechnicalDisclosureActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MineInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab shows the profile, the red-packet balance, the unread-message mark and the
 * membership state, and routes each entry to its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    /**
     * Login token kept from setUp so the test can ask the server about the same account the screen
     * shows.
     */
    private String token;

    @Before
    public void setUp() {
        // Reset comes before the login so the login is not undone; each test starts from the same
        // server data with one signed-in account.
        TestServer.get().reset();
        token = TestServer.logIn();
        Ui.forgetManagePages();
    }

    @Test
    public void mineTabShowsTheAccountAndRoutesItsEntries() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The event is handled on the main looper, so the idle call below lets the switch to this
        // tab finish before any view is looked up.
        EventBusHelper.post(new Event(Event.CODE_MAIN_3_ITEM));
        ShadowLooper.idleMainLooper();
        TextView nickName = main.findViewById(R.id.tv_nick_name);
        // the mine tab's own views (the 消息 tab has views of the same ids)
        View mine = main.getSupportFragmentManager().getFragments().get(4).getView();
        TextView balance = mine.findViewById(R.id.tv_red_package);
        // Both texts fill in asynchronously; reading them before they are non-empty would compare
        // against blanks.
        TestServer.waitUntil(() -> nickName.getText().length() > 0 && balance.getText().length() > 0);
        assertEquals("葫芦测试", nickName.getText().toString());
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // The expected balance comes from the server's own reply: the regex keeps the digits after
        // "data": in the JSON, so a reply like {"code":0,"data":15} gives "15" and the view must
        // read "¥15". A reply without a numeric data field is left whole by replaceAll and the
        // check fails.
        assertEquals("¥" + TestServer.post("/redPacket/getConsumerPacketNum", "token=" + token).replaceAll(".*\"data\":(\\d+).*", "$1"), balance.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rl_vip_remind).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_logoff_status).getVisibility());
        ImageView message = main.findViewById(R.id.iv_message);
        // The unread mark is a drawable swap, checked by the resource the drawable was created
        // from; it is awaited since it may be set after the texts above.
        TestServer.waitUntil(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.mipmap.message_remind);

        // getNextStartedActivity removes the intent it returns, so each check reads exactly the
        // intent its own tap started; dropping one check would shift every later one.
        Ui.tap(main, R.id.tv_nick_name);
        assertEquals(MineInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(main, R.id.iv_message);
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(main, R.id.iv_vip);
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // every entry below the header opens its screen
        Object[][] entries = {{R.id.tv_my_order, MyOrderListActivity.class}, {R.id.tv_bill, InvoiceInfoActivity.class},
                {R.id.tv_sign, QybActivity.class}, {R.id.tv_my_enterprise, MyEnterpriseActivity.class},
                {R.id.tv_jsjds, TechnicalDisclosureActivity.class}, {R.id.tv_annual_fee_calculator, AnnualFeeCalculatorActivity.class},
                {R.id.tv_annual_fee_table, AnnualFeeContrastDetailActivity.class}, {R.id.tv_custom_service, ChatIntentActivity.class},
                {R.id.tv_contract, ContactUsActivity.class}, {R.id.tv_sign_in, SignIn1Activity.class}};
        // Each pair holds a view id and the activity class it must start; the casts hold only
        // while every row keeps the id first and the class second.
        for (Object[] entry : entries) {
            Ui.tap(main, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Ui.tap(main, R.id.lin_live);
        // The live entry starts no screen here; it answers with a toast, so the test waits for
        // that text instead of reading a started intent.
        TestServer.waitUntil(() -> "直播计划不存在，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));

        // 操作指南: three pages and a close button
        Ui.tap(main, R.id.tv_operation_guide);
        View guide = Ui.popup();
        ViewPager pages = guide.findViewById(R.id.vp_operation_guiude);
        assertEquals(3, pages.getAdapter().getCount());
        // A positive height shows the pager was laid out inside the popup, not just given an
        // adapter.
        assertTrue(pages.getHeight() > 0);
        Ui.tap(guide.findViewById(R.id.iv_close));
        // After the close tap, the application's latest popup is the guide, and it must no longer
        // be showing.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // logging out in the settings: back on the tab, the old account no longer shows
        Ui.tap(mine.findViewById(R.id.tv_system));
        // Robolectric starts nothing by itself; the settings screen is built from the intent the
        // tab's tap queued, so it gets the same extras.
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Pausing before the logout and resuming after walks the main screen through the lifecycle
        // of a real return from settings, so a refresh done on resume sees the logged-out state;
        // the idle call then runs the queued UI work.
        controller.pause();
        Ui.tap(settings, R.id.tv_safety_exit);
        controller.resume();
        ShadowLooper.idleMainLooper();
        // Only the absence of the old name is checked, since what replaces it is not fixed here;
        // the phone text must be empty.
        assertNotEquals("葫芦测试", nickName.getText().toString());
        assertEquals("", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
    }
}
