/*
 * Runs the system message list against three messages from the test server: it checks titles and
 * relative times in list order, that two rows open their target screens, then deletes one row and
 * clears the rest. Each step waits on the list's text count or on the empty layout, since the list
 * changes asynchronously. The final tap on the empty list checks that clearing again only gives a
 * toast.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.MallScreensTest;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageReplyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The system messages show their dates and open their targets, and are deleted one by one
 * or all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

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
    public void systemMessagesAreDeletedOneByOneOrAll() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        View list = activity.findViewById(R.id.irv_system_message);
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_system_message).size() == 3);
        // Idling runs queued main-thread work so every row's texts are bound before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("[欢迎使用专利宝, 会员服务上线, 直播留言回复]", Ui.texts(list, R.id.tv_system_message).toString());
        // These relative times must match the ages the server gives the three messages, in list
        // order.
        assertEquals("[30分钟前, 2小时前, 10小时前]", Ui.texts(list, R.id.tv_system_message_time).toString());

        // The membership news opens the member center; the reply to a live question opens in full.
        Ui.tap(MallScreensTest.row(activity, R.id.irv_system_message, 2).findViewById(R.id.tv_view));
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the content area of the reply row, not a button, is what opens the full reply.
        Ui.tap(MallScreensTest.row(activity, R.id.irv_system_message, 3).findViewById(R.id.rl_content));
        assertEquals(MessageReplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Deleting the first row leaves two; the toast is read only after the list has shrunk.
        Ui.tap(MallScreensTest.row(activity, R.id.irv_system_message, 1).findViewById(R.id.tv_delete));
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_system_message).size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The title-bar right icon removes all remaining messages at once; the empty layout and
        // its text take the list's place.
        Ui.tap(activity, R.id.iv_title_right);
        TestServer.waitUntil(() -> activity.findViewById(R.id.rl_null_layout).getVisibility() == View.VISIBLE);
        assertEquals("没有最新的系统通知消息", ((TextView) activity.findViewById(R.id.tv_null)).getText().toString());

        // With nothing left, a second tap only shows a toast.
        Ui.tap(activity, R.id.iv_title_right);
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }
}
