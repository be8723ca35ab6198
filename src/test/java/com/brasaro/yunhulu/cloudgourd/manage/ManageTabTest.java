package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundSquareText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipMonitorPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PatentManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The manage tab, reached from the main screen's tab bar, shows the user's own patents,
 * claimed enterprise and groups as cards with their charts; a card opens its patents, and creating
 * a group asks a non-member to open membership; its field and competitor pages open their patents.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    /** The card at position of the strip, scrolled to as a finger does. */
    static View card(RecyclerView strip, int position) {
        strip.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return strip.getLayoutManager().findViewByPosition(position);
    }

    /** The view with the id on the page the pager shows. */
    private static View onPage(View pages, int id) {
        // the pager slides to the page as the screen is drawn
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = pages.getRootView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        View[] shown = new View[1];
        TestServer.waitUntil(() -> {
            for (View view : Ui.all(pages, id)) {
                if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    shown[0] = view;
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    @Test
    public void cardsOpenTheirPatentsAndANewGroupAsksForMembership() {
        Ui.forgetManagePages();
        TestServer.get().reset();
        TestServer.logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        Ui.tap(tabs.getChildAt(2));
        TestServer.waitUntil(() -> PatentManageFragment.getInstance().getView() != null);
        View page = PatentManageFragment.getInstance().getView();
        RecyclerView cards = page.findViewById(R.id.rv_title);
        TestServer.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 5);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) card(cards, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList("我的专利", "云葫芦科技有限公司", "智能终端分组", "医疗器械分组(审核中)"), titles);

        // the charts' period: ten years instead of five
        Ui.tap(page.findViewById(R.id.cbt_ten));
        assertTrue(((ChoiceBackgroundSquareText) page.findViewById(R.id.cbt_ten)).isChecked());

        // the card after the last: a new group, for members only
        Ui.tap(card(cards, 4).findViewById(R.id.rl_layout));
        TestServer.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a finger swipes the cards to their end, onto the card after the last; the period
        // buttons keep to the card selected before
        Ui.swipeToEnd(cards);
        Ui.tap(page.findViewById(R.id.cbt_five));
        assertTrue(((ChoiceBackgroundSquareText) page.findViewById(R.id.cbt_five)).isChecked());

        Ui.tap(card(cards, 2).findViewById(R.id.rl_3));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PatentManageApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("Id"));
        assertTrue(open.getBooleanExtra("IsVip", false));

        // the tab strip's 领域监控 and 竞争对手 pages list and open their patents
        RecyclerView strip = main.findViewById(R.id.rv_tab_title);
        Ui.tap(strip.getChildAt(1));
        View pages = main.findViewById(R.id.vp_manage);
        RecyclerView fieldList = (RecyclerView) onPage(pages, R.id.irv_list);
        TestServer.waitUntil(() -> CompetitorsTest.rows(fieldList) == 10);
        Ui.tap(CompetitorsTest.row(fieldList, 0));
        assertEquals(VipMonitorPatentDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(strip.getChildAt(2));
        RecyclerView competitors = (RecyclerView) onPage(pages, R.id.rv_title);
        TestServer.waitUntil(() -> competitors.getAdapter() != null && competitors.getAdapter().getItemCount() == 2);
        Ui.tap(card(competitors, 0).findViewById(R.id.rl_3));
        assertEquals(CompetitorApplicationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the same on the competitors' cards
        Ui.swipeToEnd(competitors);
        Ui.tap(onPage(pages, R.id.cbt_ten));
        controller.pause().stop().destroy();
    }
}
