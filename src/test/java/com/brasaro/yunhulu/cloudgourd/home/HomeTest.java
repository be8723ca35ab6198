/*
 * Robolectric tests of MainActivity's home tab. They check the banners, the hot patents and the
 * entry points against the test server, the registration tip shown while logged out, and customer
 * service before and after a password login. Each test starts with a reset server, cleared manage
 * pages and no chat session. Every tap goes through Ui.tap, which fails when something covers the
 * view. The started screen is then read, and consumed, from the activity's shadow.
 */
package com.brasaro.yunhulu.cloudgourd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.mine.ChatTest;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeIntroduceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewLoginActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentReviewActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.ServiceFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.hyphenate.chat.ChatClient;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The home tab inside MainActivity shows the server's banners, the mall's hot patents and
 * its entries, each of which opens its screen when tapped; the office-fee reduction keeps one kind
 * picked. While nobody is logged in it shows the registration tip, which opens registration, and
 * customer service asks to log in; after a password login customer service opens the chat, where
 * a typed message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * MainActivity is built afresh in each test, so stale static pages are cleared first.
     * Resetting the server gives each test the seeded data, whatever an earlier test changed.
     */
    @Before
    public void server() {
        Ui.forgetManagePages();
        TestServer.get().reset();
    }

    /**
     * The logout runs both before and after each test, so a chat session opened by a login test
     * never reaches the next one.
     */
    @Before
    @After
    public void chatLogout() {
        ChatClient.getInstance().logout(true, ChatTest.IGNORE);
    }

    /**
     * The first fragment in the manager is expected to be the home tab; the assertion fails
     * otherwise. The tab's root view is returned.
     */
    private static View home(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof ServiceFragment);
        return tab.getView();
    }

    /**
     * Each call takes the recorded intent off the shadow's queue. Consecutive checks therefore
     * each see only the screen started by the tap just before.
     */
    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTab() {
        // Logging in before MainActivity is built means the tab finds the token as it starts.
        TestServer.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        Banner banner = home.findViewById(R.id.banner_homepage_title);
        RecyclerView hot = home.findViewById(R.id.rv_hot_patent);
        // Answers arrive on the main looper, so the test polls until all three banner pages and at
        // least one hot row are bound.
        TestServer.waitUntil(() -> banner.getRealCount() == 3 && hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.rl_reg_tip).getVisibility());

        // Only the page that is actually on show should take the tap; a page scrolled out of the
        // banner would fail Ui.tap.
        Ui.tap(shownPage(banner));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("专利年费免费提醒", web.getStringExtra("title"));

        Ui.tap(home.findViewById(R.id.tv_search));
        assertEquals(SearchEntranceActivity.class.getName(), next(main));
        Ui.tap(home.findViewById(R.id.tv_gjzlsq));
        assertEquals(InternationalPatentActivity.class.getName(), next(main));
        Ui.tap(home.findViewById(R.id.tv_zlnf));
        assertEquals(AnnualFeeIntroduceActivity.class.getName(), next(main));

        Ui.tap(home.findViewById(R.id.tv_zlfw));
        // The services tap opens an AlertDialog with eight list entries. Clicking position 3, the
        // fourth entry, must start the patent review screen.
        ListView services = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        assertEquals(8, services.getCount());
        shadowOf(services).performItemClick(3);
        assertEquals(PatentReviewActivity.class.getName(), next(main));

        Ui.tap(home.findViewById(R.id.tv_enter_mall));
        assertEquals(NewMallActivity.class.getName(), next(main));
        // Picking the appearance kind must check ctl_appearance and leave the invention kind
        // unchecked, so only one kind stays picked.
        Ui.tap(home.findViewById(R.id.cil_appearance));
        assertTrue(((Checkable) home.findViewById(R.id.ctl_appearance)).isChecked());
        assertFalse(((Checkable) home.findViewById(R.id.cil_invention_patent)).isChecked());
    }

    /** The annual-fee introduction shows its title and text and goes back. */
    @Test
    public void annualFeeIntroduction() {
        // This screen needs no login and no server answer, so it is checked right after setup.
        AnnualFeeIntroduceActivity intro = Robolectric.buildActivity(AnnualFeeIntroduceActivity.class).setup().get();
        assertTrue(shows(intro.getWindow().getDecorView(), "专利年费是"));
        Ui.tap(intro, R.id.iv_back);
        assertTrue(intro.isFinishing());
    }

    /** Logged out, the home tab shows the registration tip; customer service asks for a login. */
    @Test
    public void registrationTipLoggedOut() {
        // Nothing stores a token here, so the tab sees nobody logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = home(main);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_reg_tip).getVisibility());
        Ui.tap(home.findViewById(R.id.rl_reg_tip));
        assertTrue(next(main).endsWith(".NewRegisterActivity"));

        // Logged out, both customer service entries send the user to the login screen instead of
        // the chat.
        Ui.tap(home.findViewById(R.id.iv_kf));
        assertEquals(PhoneLoginBeforeActivity.class.getName(), next(main));
        Ui.tap(home.findViewById(R.id.tv_fmsyzl));
        assertEquals(PhoneLoginBeforeActivity.class.getName(), next(main));
    }

    /** The banner's picture on show: the clickable page that takes a tap at the banner's centre. */
    private static View shownPage(View view) {
        // The search descends only into children that are shown, visible on screen, and that cover
        // the fixed x of 360 at their own vertical centre. Banner pages scrolled off screen fail
        // this test, so the descent follows the page on show.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) view).getChildAt(i);
                android.graphics.Rect rect = new android.graphics.Rect();
                // getGlobalVisibleRect returns false for a child that is clipped away entirely,
                // which also skips it.
                if (child.isShown() && child.getGlobalVisibleRect(rect) && rect.contains(360, rect.centerY())) {
                    View found = shownPage(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // A deeper clickable match wins. Otherwise the view itself is returned if it is clickable,
        // else null.
        return view.isClickable() ? view : null;
    }

    /**
     * This is a depth-first search that is true as soon as any shown TextView's text starts with
     * the prefix.
     */
    private static boolean shows(View view, String start) {
        if (view instanceof android.widget.TextView && view.isShown()
                && ((android.widget.TextView) view).getText().toString().startsWith(start)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), start)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * After a password login the chat account the server names is known to the chat service:
     * customer service on the home tab (外观设计专利) opens the chat, and a typed message shows in it.
     */
    @Test
    public void customerServiceLoggedIn() {
        // This test logs in through the real login screen rather than TestServer.logIn. That way
        // the server's login answer stores the chat account name the app later uses.
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Ui.type(login, R.id.et_phone_number, "13900000002");
        Ui.type(login, R.id.et_pass_word, "gourd456");
        Ui.tap(login, R.id.cb_check);
        Ui.tap(login, R.id.tv_login);
        // Polling stops once the preferences hold the chat name the server gave this user. Until
        // then the lookup falls back to the empty default.
        TestServer.waitUntil(() -> "gourd_1002".equals(PreferencesUtils.get("pref_ease_mob_name", "")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tap(home(main).findViewById(R.id.tv_wgsjzl));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatIntentActivity.class.getName(), chat.getComponent().getClassName());

        // The chat screen is built from the started intent, so it gets whatever extras customer
        // service put in it.
        ChatIntentActivity activity = Robolectric.buildActivity(ChatIntentActivity.class, chat).setup().get();
        android.widget.LinearLayout messages = activity.findViewById(R.id.ll_messages);
        // The child count is taken before sending. The message must then add exactly one child, at
        // the old end of the list.
        int before = messages.getChildCount();
        Ui.type(activity, R.id.et_message, "年费怎么缴？");
        Ui.tap(activity, R.id.tv_send);
        assertEquals(before + 1, messages.getChildCount());
        assertTrue(((android.widget.TextView) messages.getChildAt(before)).getText().toString().contains("年费怎么缴？"));
    }
}
