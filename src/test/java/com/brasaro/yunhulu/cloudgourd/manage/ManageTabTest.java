package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * J21: the manage tab shows the user's own patents, claimed enterprise and groups as cards; a card
 * opens its patents, and creating a group asks a non-member to open membership.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    @Test
    public void cardsOpenTheirPatentsAndANewGroupAsksForMembership() {
        Ui.forgetManagePages();
        TestServer.get().reset();
        TestServer.logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        EventBusHelper.post(new Event(Event.CODE_MAIN_2_ITEM));
        View screen = main.getWindow().getDecorView();
        TestServer.waitUntil(() -> !Ui.rows(screen, R.id.vp_manage).isEmpty() && PatentManageFragment.getInstance().getView() != null);
        View cards = PatentManageFragment.getInstance().getView().findViewById(R.id.rv_title);
        TestServer.waitUntil(() -> Ui.cardTexts(cards, R.id.tv_title).size() == 4);
        assertEquals(Arrays.asList("我的专利", "云葫芦科技有限公司", "智能终端分组", "医疗器械分组(审核中)"),
                Ui.cardTexts(cards, R.id.tv_title));

        // the card after the last: a new group, for members only
        Ui.card(cards, 4).findViewById(R.id.rl_layout).performClick();
        TestServer.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Ui.card(cards, 2).findViewById(R.id.rl_3).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PatentManageApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("Id"));
        assertTrue(open.getBooleanExtra("IsVip", false));
        controller.pause().stop().destroy();
    }
}
