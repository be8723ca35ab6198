/*
 * These tests show that the search, management, monitoring and fee screens all read from one
 * server. A patent claimed from a search later appears on the annual fee list, managed and
 * field-monitored patents open with their abstract and IPC class, and a description screen shows
 * its text. The row and next helpers poll with TestServer.waitUntil, because list rows and started
 * activities appear only after the server replies. search runs from the entry to the built query
 * screen.
 */
package com.brasaro.yunhulu.cloudgourd.search;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDescActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentNewDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.VipMonitorPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.AnnualFeeFragment;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * One store of patents for search, management and annual fees: a patent claimed from search is on
 * the fee tab; managed and field-monitored patents open with their abstract and IPC classes; a
 * patent's description is served as text.
 */
@RunWith(RobolectricTestRunner.class)
public class PatentStoreTest {

    @Before
    public void setUp() {
        // Each test starts with a fresh server and token, so a claim made in one test is not
        // already present in another.
        SearchTests.start();
    }

    /** The view with the id in row index of the list, once the screen has laid that row out in its window. */
    private static View row(Activity activity, int listId, int id, int index) {
        // The one-slot array lets the lambda hand the found view back out of the wait.
        View[] found = new View[1];
        TestServer.waitUntil(() -> {
            List<View> views = Ui.all(activity.findViewById(listId), id);
            // The size check runs first, so get(index) is never out of range. The assignment
            // inside the condition records the view the moment it exists.
            return views.size() > index && (found[0] = views.get(index)) != null;
        });
        return found[0];
    }

    /** Builds the screen that activity started (waiting for it). */
    private static <T extends Activity> T next(Activity activity, Class<T> screen) {
        Intent[] next = new Intent[1];
        // Polling covers screens that start only after a server reply, not right at the tap.
        TestServer.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // A wrong target screen fails here, before it is built.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    private static SearchPatent1Activity search(String text) {
        SearchEntranceActivity entrance = Robolectric.buildActivity(SearchEntranceActivity.class).setup().get();
        Ui.type(entrance, R.id.et_search, text);
        Ui.tap(entrance, R.id.tv_search);
        // No field is picked, so the entry searches by its default field.
        return next(entrance, SearchPatent1Activity.class);
    }

    @Test
    public void aPatentClaimedFromSearchIsOnTheFeeTab() {
        SearchPatent1Activity query = search("星河智能");
        // This claims the first result. The toast then confirms that the claim went through.
        Ui.tap(row(query, R.id.rv_results, R.id.tv_add_to_mine, 0));
        Ui.waitForToast("已加入我的专利");

        // A bare FragmentActivity hosts the fee fragment on its own, without the main screen
        // around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AnnualFeeFragment.getInstant()).commitNow();
        View list = host.findViewById(R.id.irv_ready_pay);
        // The fee list fills from the server, so the wait ends once the claimed patent's name is
        // among its rows.
        TestServer.waitUntil(() -> Ui.texts(list, R.id.tv_patent_name).contains("一种可折叠无线充电支架"));
    }

    @Test
    public void managedAndMonitoredPatentsOpenWithTheirAbstract() {
        // Group 101 is opened with the enterprise's title. Its first patent row must open with its
        // title and abstract.
        Intent group = new Intent(RuntimeEnvironment.getApplication(), PatentManageApplicationActivity.class)
                .putExtra("Id", "101").putExtra("Title", "云葫芦科技有限公司").putExtra("type_patent", "2");
        PatentManageApplicationActivity managed = Robolectric.buildActivity(PatentManageApplicationActivity.class, group).setup().get();
        Ui.tap(row(managed, R.id.irv_list, R.id.tv_patent_title, 0));
        PatentNewDetailActivity detail = next(managed, PatentNewDetailActivity.class);
        assertEquals("一种专利数据检索方法", text(detail, R.id.tv_invention_title));
        assertEquals("本发明涉及一种专利数据检索方法。", text(detail, R.id.tv_info));

        // a patent of the monitored field (behind membership: started with the row the field's list is given)
        String rows = TestServer.post("/vip/ipcr/monitoring/patentNewList", "id=301&token=" + PreferencesUtils.get("token", ""));
        Intent field = new Intent(RuntimeEnvironment.getApplication(), VipMonitorPatentDetailActivity.class)
                .putExtra("Bean", new Gson().fromJson(rows, CompetitorsPatentListBean.class).getData().getPage().get(2));
        VipMonitorPatentDetailActivity patent = Robolectric.buildActivity(VipMonitorPatentDetailActivity.class, field).setup().get();
        // The detail of that third entry must show its IPC class and include its abstract.
        assertEquals("G06F16/30", text(patent, R.id.tv_ipcr_value));
        assertTrue(text(patent, R.id.tv_info).contains("本发明涉及一种专利检索系统及方法。"));
    }

    @Test
    public void theDescriptionShowsItsText() {
        SearchPatent1Activity query = search("云葫芦");
        // This opens the first 云葫芦 result, whose instruction tab leads to the description.
        Ui.tap(row(query, R.id.rv_results, R.id.rl_layout, 0));
        PatentNewDetailActivity detail = next(query, PatentNewDetailActivity.class);
        Ui.tap(detail, R.id.tv_instruction);
        PatentDescActivity description = next(detail, PatentDescActivity.class);
        // The description text arrives after setup, so the wait checks its opening title and the
        // first section heading.
        TestServer.waitUntil(() -> text(description, R.id.tv_content).startsWith("一种葫芦形节水灌溉装置\n技术领域"));
        // its pages are the description's one picture, not the claims' two
        assertEquals(1, ((ProgressBar) description.findViewById(R.id.pb_progress)).getMax());
    }
}
