/*
 * Robolectric tests of the main screen's message tab at index 3, followed into the screens its
 * entries open. The first test checks the system card's unread count and latest text, the
 * order-progress list of type 10 and the order detail it opens. The second test follows the
 * management reminder into its group's patents. It also follows the annual-fee reminder back to
 * the main screen's tab 1 and its fee list. Rows are picked with MallScreensTest.row, and
 * TestServer.settle runs after each test.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.brasaro.yunhulu.cloudgourd.MallScreensTest;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.GeneratingPriceDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message center (the main screen's 消息 tab) counts the unread messages of each type and
 * shows the latest one, and opens each list (order progress: the list of one type).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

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
        Ui.forgetManagePages();
    }

    @Test
    public void centerCountsUnreadMessagesOfEachType() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The system views below are found on the same main activity, not on a separate screen.
        Ui.tap(((CommonTabLayout) host.findViewById(R.id.tab_main)).getTitleView(3));
        TextView systemCount = host.findViewById(R.id.tv_system_message_count);
        TextView systemLast = host.findViewById(R.id.tv_system_message_content);
        // Both the count 3 and a non-empty latest message are awaited, so neither assertion below
        // reads a half-filled card.
        TestServer.waitUntil(() -> "3".equals(systemCount.getText().toString()) && systemLast.getText().length() > 0);
        assertEquals(View.VISIBLE, systemCount.getVisibility());
        assertEquals("欢迎使用专利宝", systemLast.getText().toString());
        // In this server state the red-packet count is GONE, while the system count is VISIBLE.
        assertEquals(View.GONE, host.findViewById(R.id.tv_red_package_count).getVisibility());
        Ui.tap(host, R.id.rl_system_message);
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Ui.tap(host, R.id.rl_order_schedule);
        Intent orders = shadowOf(host).getNextStartedActivity();
        // 10 is the type extra expected from this entry. The default 0 makes a missing extra fail.
        assertEquals(10, orders.getIntExtra("type", 0));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, orders).setup().get();
        View rows = list.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> !Ui.texts(rows, R.id.tv_message_title).isEmpty());
        assertEquals("[订单进度更新]", Ui.texts(rows, R.id.tv_message_title).toString());
        // Row 0 is the only row, the single 订单进度更新 message. Its order number must reach the detail
        // screen as OrderNumber.
        Ui.tap(MallScreensTest.row(list, R.id.rv_results, 0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GeneratingPriceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("YH202610200003", detail.getStringExtra("OrderNumber"));
    }

    /** 管理提醒 opens its group's patents; 年费提醒 goes back to the main screen's 年费 tab, which lists the fees. */
    @Test
    public void remindersOpenWhatTheyTellOf() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = host.findViewById(R.id.tab_main);
        Ui.tap(tabs.getTitleView(3));
        Ui.tap(host, R.id.rl_manage_message);
        // The management list is built from the intent the host started.
        ManageMessageActivity manage = Robolectric.buildActivity(ManageMessageActivity.class, Ui.nextStarted()).setup().get();
        TestServer.waitUntil(() -> !Ui.texts(manage.findViewById(R.id.irv_system_message), R.id.tv_system_message).isEmpty());
        // Row 1's rl_content is tapped, and the group screen is built from the intent it starts.
        Ui.tap(MallScreensTest.row(manage, R.id.irv_system_message, 1).findViewById(R.id.rl_content));
        PatentManageApplicationActivity group = Robolectric.buildActivity(PatentManageApplicationActivity.class, Ui.nextStarted()).setup().get();
        // Title and rows come from the reminder's extras. Waiting for 3 rows, the returned text
        // must include 一种智能手环数据同步方法.
        assertEquals("智能终端分组", Ui.text(group, R.id.tv_title));
        assertTrue(Ui.waitForRows(group, 3).contains("一种智能手环数据同步方法"));

        // The tap goes to the same host, still on tab 3.
        Ui.tap(host, R.id.rl_annualfee_message);
        AnnualFeeMessageActivity fees = Robolectric.buildActivity(AnnualFeeMessageActivity.class, Ui.nextStarted()).setup().get();
        TestServer.waitUntil(() -> !Ui.texts(fees.findViewById(R.id.irv_system_message), R.id.tv_system_message).isEmpty());
        Ui.tap(MallScreensTest.row(fees, R.id.irv_system_message, 1).findViewById(R.id.rl_content));
        assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        // Although a MainActivity intent is started, the existing host's tab control must now
        // report tab 1.
        assertEquals(1, tabs.getCurrentTab());
        // Fragment index 1 is taken as the 年费 tab. Its irv_ready_pay list must reach 8 rows.
        Ui.waitForRows(host.getSupportFragmentManager().getFragments().get(1).getView(), R.id.irv_ready_pay, 8);
        // the 年费 tab made next (the app's next start) lists the fees under the reminder's filter
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the newly built screen, tab 1 is opened by hand; its list must again reach 8 rows.
        Ui.tap(((CommonTabLayout) next.findViewById(R.id.tab_main)).getTitleView(1));
        Ui.waitForRows(next.getSupportFragmentManager().getFragments().get(1).getView(), R.id.irv_ready_pay, 8);
    }

}
