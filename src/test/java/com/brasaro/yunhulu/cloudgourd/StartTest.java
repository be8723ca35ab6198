/*
 * Robolectric tests of the first two screens. The welcome pager must reveal its start button only
 * on its third page, and tapping that button must start MainActivity. Main events posted on the
 * event bus must switch the selected tab of MainActivity's tab bar.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WelcomeActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The launcher's intro pager leads to the main screen, whose tabs follow the main events. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void introPagerStartsMainScreen() {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        View start = welcome.findViewById(R.id.tv_start);
        assertEquals(View.GONE, start.getVisibility());
        // The pager is moved through page index 1 to index 2, its third page, before the start
        // view is expected to show.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // The visibility change may be posted to the main looper, so the looper is run before
        // reading it.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, start.getVisibility());
        // Ui.tap fails when the view is hidden, has no size or is covered, so this also proves the
        // button can be tapped.
        Ui.tap(start);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the very intent the welcome screen started, so any extras it
        // carried reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.tab_main));
    }

    @Test
    public void mainEventsSelectTheirTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CommonTabLayout tabs = controller.get().findViewById(R.id.tab_main);
        // The two arrays are paired by index: code i must select tab tabsExpected[i]. For example,
        // CODE_MAIN_3_ITEM selects tab 4. No two neighbours share a tab, so each step must move
        // the selection.
        int[] codes = {Event.CODE_MAIN_3_ITEM, Event.CODE_MAIN_1_ITEM, Event.CODE_MAIN_2_ITEM, Event.CODE_MAIN_0_ITEM};
        int[] tabsExpected = {4, 1, 2, 0};
        for (int i = 0; i < codes.length; i++) {
            EventBusHelper.post(new Event(codes[i]));
            // Running the main looper delivers anything the post queued there before the tab is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(tabsExpected[i], tabs.getCurrentTab());
        }
        // The activity is taken through destroy so its life cycle ends within this test.
        controller.destroy();
    }
}
