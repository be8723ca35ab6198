package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentManageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J21: the manage tab shows the user's own patents, claimed enterprise and groups as cards; a card
 * opens its patents, and creating a group asks non-members to open membership.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    private MainActivity main;
    private View cards;

    @Before
    public void openTab() {
        TestServer.get().reset();
        TestServer.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
        cards = PatentManageFragment.getInstance().getView().findViewById(R.id.rv_title);
        TestServer.waitUntil(() -> Views.texts(cards, R.id.tv_title).size() == 4);
    }

    @Test
    public void aGroupCardOpensItsPatents() {
        assertEquals(Arrays.asList("我的专利", "云葫芦科技有限公司", "智能终端分组", "医疗器械分组(审核中)"),
                Views.texts(cards, R.id.tv_title));
        Views.rows(cards, R.id.rl_3).get(2).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PatentManageApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("Id"));
        assertTrue(open.getBooleanExtra("IsVip", false));
    }

    @Test
    public void creatingAGroupAsksToOpenMembership() {
        List<View> layouts = Views.rows(cards, R.id.rl_layout);
        layouts.get(layouts.size() - 1).performClick();
        TestServer.waitUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && OpenMemberActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
