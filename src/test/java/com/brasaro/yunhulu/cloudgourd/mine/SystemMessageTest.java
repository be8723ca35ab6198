package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageReplyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J30: the system messages are read, and deleted one by one or all at once.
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
        assertEquals("[欢迎使用专利宝, 会员服务上线, 直播留言回复]", Ui.texts(list, R.id.tv_system_message).toString());

        // The reply to a live question opens in full.
        ((View) Ui.find(list, R.id.tv_system_message, "直播留言回复").getParent()).performClick();
        assertEquals(MessageReplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        list.findViewById(R.id.tv_delete).performClick();
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_system_message).size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_title_right).performClick();
        TestServer.waitUntil(() -> activity.findViewById(R.id.rl_null_layout).getVisibility() == View.VISIBLE);
        assertEquals("没有最新的系统通知消息", ((TextView) activity.findViewById(R.id.tv_null)).getText().toString());

        activity.findViewById(R.id.iv_title_right).performClick();
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }
}
