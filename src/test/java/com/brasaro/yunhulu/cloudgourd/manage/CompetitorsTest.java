/*
 * Checks the competitor-monitoring screens under Robolectric, each test starting from reset server
 * data with a logged-in user. The rows and row helpers read pull-to-refresh lists that wrap the
 * data in one header and two footers. Data index i therefore sits at adapter position i + 1, and
 * the data count is the item count minus three; FieldMonitorTest and ManageTabTest reuse both
 * helpers. Tests open a page, wait for server data, tap as a user would, and check toasts, popups
 * and started intents.
 */
package com.brasaro.yunhulu.cloudgourd.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorsConditionsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentCompetitorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentNewDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipReleaseSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The monitored competitors with their patent counts, adding one, and one's patents with their filters. */
@RunWith(RobolectricTestRunner.class)
public class CompetitorsTest {

    @Before
    public void setUp() {
        // Every test here starts logged in on reset data, so no test depends on state left by
        // another.
        TestServer.get().reset();
        TestServer.logIn();
    }

    /** The rows a pull-to-refresh list holds (less its header and two footers). */
    static int rows(RecyclerView list) {
        // A missing adapter counts as zero rows, so waits can poll before the first load. For
        // example, 9 items hold 6 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 3;
    }

    /** Row i of a pull-to-refresh list, scrolled to as a finger does. */
    static View row(RecyclerView list, int i) {
        // Scrolling first makes the layout manager create the row's view, because
        // findViewByPosition gives null for a position that has not been laid out. Idling the main
        // looper runs the layout pass of the scroll.
        list.scrollToPosition(i + 1);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(i + 1);
    }

    @Test
    public void aCompetitorCardCountsItsPatentsAndAddingOneAsksForMembership() {
        PatentCompetitorActivity activity = Robolectric.buildActivity(PatentCompetitorActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.rv_title);
        // Waits until both cards exist and the first card's tv_3 count has been filled, because a
        // card can be present before its counts are.
        TestServer.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2
                && !((TextView) ManageTabTest.card(cards, 0).findViewById(R.id.tv_3)).getText().toString().isEmpty());
        // ManageTabTest.card scrolls the strip to the position first, so card 1 can also be
        // reached later.
        View card = ManageTabTest.card(cards, 0);
        assertEquals("星河智能", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // the last five years' new filings and grants, and all six patents of the applicant
        assertEquals(Arrays.asList("2", "2", "6"), Arrays.asList(((TextView) card.findViewById(R.id.tv_1)).getText().toString(),
                ((TextView) card.findViewById(R.id.tv_2)).getText().toString(), ((TextView) card.findViewById(R.id.tv_3)).getText().toString()));
        // nobody is a member: the page says so
        TestServer.waitUntil(() -> activity.findViewById(R.id.rl_not_vip).getVisibility() == View.VISIBLE);
        assertEquals("升级VIP会员", ((TextView) activity.findViewById(R.id.tv_vip)).getText().toString());

        // Tapping rl_3, the total-count block, opens the applicant's patents with the competitor's
        // Id extra, 201.
        Ui.tap(card.findViewById(R.id.rl_3));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompetitorApplicationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("Id"));

        // Card 1 is the add card. For a non-member it shows the limit popup instead of the add
        // form, and the popup's tv_buy leads to the member center.
        Ui.tap(ManageTabTest.card(cards, 1).findViewById(R.id.rl_layout));
        TestServer.waitUntil(() -> Ui.popup() != null && Ui.popup().findViewById(R.id.tv_buy) != null);
        assertEquals("您的监控领域已达上限", ((TextView) Ui.popup().findViewById(R.id.tv_1)).getText().toString());
        Ui.tap(Ui.popup().findViewById(R.id.tv_buy));
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCompetitorNeedsANameAndAnApplicantOrAgent() {
        CompetitorsConditionsActivity activity = Robolectric.buildActivity(CompetitorsConditionsActivity.class).setup().get();
        // The name is checked before the applicant and the agent, so an empty form reports only
        // the missing name.
        Ui.tap(activity, R.id.tv_submit);
        assertEquals("请输入监控名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_conditions_name)).setText("康宁");
        Ui.tap(activity, R.id.tv_submit);
        // Either field is enough, so only the applicant is filled below and the agent stays empty.
        assertEquals("申请人或代理公司至少填写一个", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_applicant)).setText("康宁医疗器械有限公司");
        Ui.tap(activity, R.id.tv_submit);
        // The page finishes only after the server accepts the competitor, and then it starts the
        // success screen.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals(VipReleaseSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCompetitorsPatentsAreListedFilteredSearchedAndOpened() {
        // The list page is started with the competitor's Id and Title extras; the Id is the same
        // one the card passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitorApplicationActivity.class)
                .putExtra("Id", "201").putExtra("Title", "星河智能");
        CompetitorApplicationActivity activity = Robolectric.buildActivity(CompetitorApplicationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.irv_list);
        // Six rows, matching the total of 6 shown on competitor 201's card.
        TestServer.waitUntil(() -> rows(list) == 6);

        Ui.tap(activity, R.id.rl_type);
        // The type popup lists 全部 at index 0 and 外观专利 at index 1, and picking one reloads the
        // list.
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(1)); // 外观专利
        // Any count below six passes, because the test fixes no exact number for that type.
        TestServer.waitUntil(() -> rows(list) < 6);
        Ui.tap(activity, R.id.rl_type);
        Ui.tap(Ui.all(Ui.popup(), R.id.tv_name).get(0)); // 全部
        TestServer.waitUntil(() -> rows(list) == 6);

        Ui.tap(activity, R.id.iv_search);
        // An empty search box is refused with a toast before any load.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_search)).setText("充电");
        Ui.tap(activity, R.id.iv_search);
        // Searching for 充电 leaves two of the six patents.
        TestServer.waitUntil(() -> rows(list) == 2);
        assertTrue(PatentManageTest.shown(list, R.id.tv_patent_title).contains("一种可折叠无线充电支架"));

        // row(list, 0) is the first data row, after the header.
        Ui.tap(row(list, 0));
        assertEquals(PatentNewDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
