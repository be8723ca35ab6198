/*
 * Drives the mall's screens under Robolectric against the test server, which is reset before each
 * test and logged into. A test taps a view, reads the intent that tap started through nextStarted,
 * and builds the next activity from that intent. The static helpers row, withText and myMall are
 * also used by MallTest. openFirstHotListing is the shared start for the buy, collect and
 * empty-budget tests, which then look for the first listing's title in the user's own lists.
 */
package com.brasaro.yunhulu.cloudgourd;

import static com.brasaro.yunhulu.cloudgourd.Ui.nextStarted;
import static com.brasaro.yunhulu.cloudgourd.Ui.type;
import static com.brasaro.yunhulu.cloudgourd.Ui.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.ui.activity.BuyMallSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallEntrustedPurchaseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewBuyerPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentCollectActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentMallSearchActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentSellActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReleasePatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * From the mall's own screens, by touch: browsing, filtering and searching the mall,
 * a listing's detail, collecting and buying it, then finding it in the user's mall, whose entries
 * open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MallScreensTest {

    /**
     * Runs before every test so each one starts from the same server data with a logged-in user;
     * the "1" counters read later on the 我的 page rely on this reset.
     */
    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** The row at position of the list listId, as laid out on the screen. */
    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        // Scrolling and then idling lets the list lay out the wanted position; without the idle
        // the layout pass has not run, and findViewByPosition gives null for a row that was off
        // screen.
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The shown text view under root reading text (a tab, a filter), or null. */
    public static View withText(View root, String text) {
        // A depth-first search in child order that returns the first match. isShown is false when
        // the view or any ancestor is not visible, so text on a hidden tab or page is never
        // returned.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The mall with its 我的 tab tapped. */
    static NewMallActivity myMall() {
        // Each call builds a fresh mall activity, so counts on the 我的 page reflect what the
        // current test has just done.
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        Ui.tap(withText(mall.findViewById(R.id.ctl_tab_layout), "我的"));
        // the pager slides to the page, frame by frame as the screen draws
        View screen = mall.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms give 960 ms of main-looper time, with one draw into an off-screen
        // bitmap the size of the window after each step; the page is read only after this loop
        // returns.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(frame);
        }
        return mall;
    }

    /** Opens the mall, taps the first hot listing and returns its detail screen. */
    private NewMallPatentDetailActivity openFirstHotListing() {
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        // Waits for at least four hot rows. The default list holds the first listing's title but
        // not 多功能厨房刀架, which mallIsFilteredAndSearched finds only under the 未下证 filter.
        String rows = waitForRows(mall.getWindow().getDecorView(), R.id.rv_trade_mark, 4);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法") && !rows.contains("多功能厨房刀架"));
        // Position 0 is the listing the buy, collect and refusal tests act on, and its title is
        // the one they later expect in the user's lists.
        Ui.tap(row(mall, R.id.rv_trade_mark, 0));
        Intent detail = nextStarted();
        assertEquals(NewMallPatentDetailActivity.class.getName(), detail.getComponent().getClassName());
        NewMallPatentDetailActivity activity = Robolectric.buildActivity(NewMallPatentDetailActivity.class, detail).setup().get();
        // the collected-or-not check answers first
        TestServer.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_add_collection)).getCompoundDrawables()[1] != null);
        return activity;
    }

    /**
     * Returns the root of the budget popup; the budget field and submit button are looked up
     * inside it.
     */
    private static View openBuyPopup(NewMallPatentDetailActivity detail) {
        Ui.tap(detail, R.id.tv_buy);
        return Ui.popup();
    }

    @Test
    public void mallIsFilteredAndSearched() {
        NewMallActivity mall = Robolectric.buildActivity(NewMallActivity.class).setup().get();
        View page = mall.getWindow().getDecorView();
        waitForRows(page, R.id.rv_trade_mark, 4);
        Ui.tap(withText(mall.findViewById(R.id.rv_tab_title), "未下证"));
        // The filter counts as applied only once the first listing's title is gone; rows read
        // right after the tap could still be the unfiltered list.
        TestServer.waitUntil(() -> !waitForRows(page, R.id.rv_trade_mark, 1).contains("基于图像识别的垃圾分类方法"));
        String rows = waitForRows(page, R.id.rv_trade_mark, 1);
        assertTrue(rows, rows.contains("多功能厨房刀架") && rows.contains("中药材烘干设备"));

        Ui.tap(mall, R.id.iv_search);
        NewPatentMallSearchActivity search = Robolectric.buildActivity(NewPatentMallSearchActivity.class, nextStarted()).setup().get();
        type(search, R.id.et_search, "锂电池");
        Ui.tap(search, R.id.tv_search);
        TestServer.waitUntil(() -> waitForRows(search, 1).startsWith("锂电池极片涂布装置"));
        // Exactly one result: only that listing matches the query.
        assertEquals(1, Ui.firstList(search.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void listingBoughtFromTheMallShowsInMyPurchases() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        View buy = openBuyPopup(detail);
        ((EditText) buy.findViewById(R.id.et_budget_fund)).setText("50000");
        Ui.tap(buy.findViewById(R.id.tv_submit));
        assertEquals(BuyMallSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        NewMallActivity mine = myMall();
        // The bought counter reads "1" because logIn reset the server before this single purchase.
        TestServer.waitUntil(() -> "1".equals(Ui.text(mine, R.id.tv_patent_buy)));
        Ui.tap(mine, R.id.ll_patent_buy);
        NewBuyerPatentActivity bought = Robolectric.buildActivity(NewBuyerPatentActivity.class, nextStarted()).setup().get();
        String rows = waitForRows(bought, 1);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法"));
    }

    @Test
    public void collectedListingShowsInMyMall() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        Ui.tap(detail, R.id.tv_add_collection);
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        NewMallActivity mine = myMall();
        TestServer.waitUntil(() -> "1".equals(Ui.text(mine, R.id.tv_patent_collection)));
        Ui.tap(mine, R.id.ll_patent_collection);
        Intent next = nextStarted();
        assertEquals(NewPatentCollectActivity.class.getName(), next.getComponent().getClassName());
        NewPatentCollectActivity collection = Robolectric.buildActivity(NewPatentCollectActivity.class, next).setup().get();
        String rows = waitForRows(collection, 1);
        assertTrue(rows, rows.contains("基于图像识别的垃圾分类方法"));
    }

    @Test
    public void myMallEntriesOpenTheirScreens() {
        NewMallActivity mine = myMall();
        // Entries and screens are paired by index and must stay the same length; each nextStarted
        // call is checked right after its own tap, so every pair is matched to the screen that tap
        // opened.
        int[] entries = {R.id.ll_sell_patent, R.id.iv_release_requirements, R.id.tv_entrusted_purchase, R.id.tv_search_patent};
        Class<?>[] screens = {PatentSellActivity.class, ReleasePatentActivity.class, MallEntrustedPurchaseActivity.class,
                SearchPatent1Activity.class};
        for (int i = 0; i < entries.length; i++) {
            Ui.tap(mine, entries[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void buyingWithoutBudgetIsRefused() {
        NewMallPatentDetailActivity detail = openFirstHotListing();
        Ui.tap(openBuyPopup(detail).findViewById(R.id.tv_submit));
        assertEquals("预算资金不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mallWithoutLoginCloses() {
        // An empty token counts as logged out; create alone is enough, as the mall is already
        // finishing after creation.
        PreferencesUtils.put("token", "");
        assertTrue(Robolectric.buildActivity(NewMallActivity.class).create().get().isFinishing());
    }
}
