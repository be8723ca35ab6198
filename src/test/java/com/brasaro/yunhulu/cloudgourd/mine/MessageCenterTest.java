package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageListActivity;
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
 * J30: the message center (the main screen's 消息 tab) counts the unread messages of each type and
 * shows the latest one, and opens each list (order progress: the list of one type).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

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
        Ui.tap(((CommonTabLayout) host.findViewById(R.id.tab_main)).getTitleView(3));
        TextView systemCount = host.findViewById(R.id.tv_system_message_count);
        TextView systemLast = host.findViewById(R.id.tv_system_message_content);
        TestServer.waitUntil(() -> "3".equals(systemCount.getText().toString()) && systemLast.getText().length() > 0);
        assertEquals(View.VISIBLE, systemCount.getVisibility());
        assertEquals("欢迎使用专利宝", systemLast.getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_red_package_count).getVisibility());
        Ui.tap(host, R.id.rl_system_message);
        assertEquals(SystemMessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Ui.tap(host, R.id.rl_order_schedule);
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(10, orders.getIntExtra("type", 0));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, orders).setup().get();
        View rows = list.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> !Ui.texts(rows, R.id.tv_message_title).isEmpty());
        assertEquals("[订单进度更新]", Ui.texts(rows, R.id.tv_message_title).toString());
    }

}
