/*
 * These Robolectric tests drive the patent search screens against the reset test server. Most of
 * them start at the search entry through searchFromEntrance, which picks a field, types the text,
 * taps search and builds the query screen from the intent the entry started. They then use
 * TestServer.waitUntil to wait on adapters, counts, visibility or toasts, because results arrive
 * from the server after setup. Finally they check which activity a tap starts. Counts such as 19
 * results for 云葫芦, pages of 10, 5 of type A1 and 6 for 星河智能 are what the server returns for these
 * searches.
 */
package com.brasaro.yunhulu.cloudgourd.search;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OperationSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDescActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentNewDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatentActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Searching patents from the search entry, their pages, the advanced query and a patent's detail. */
@RunWith(RobolectricTestRunner.class)
public class PatentSearchTest {

    @Before
    public void setUp() {
        // Every test needs the reset server and a stored token, so that searches and claims from
        // one test do not carry into the next.
        SearchTests.start();
    }

    /** Types the text on the search entry and taps search: the query screen it starts, built. */
    private SearchPatent1Activity searchFromEntrance(String text) {
        // This passes a null field, so the type popup is never opened and the entry's own default
        // field is used.
        return searchFromEntrance(null, text);
    }

    /** The same, searching by the field picked on the entry (申请人 when null). */
    private SearchPatent1Activity searchFromEntrance(String field, String text) {
        // Each call builds a fresh entry screen and reads the intent from that screen's own
        // shadow, so repeated calls within one test do not see each other's intents.
        SearchEntranceActivity entrance = Robolectric.buildActivity(SearchEntranceActivity.class).setup().get();
        if (field != null) {
            // Tapping the field label opens a popup of field names, and each tv_name is matched
            // against the wanted field by its text.
            Ui.tap(entrance.findViewById(R.id.tv_search_type));
            for (View name : Ui.all(Ui.popup(), R.id.tv_name)) {
                if (field.equals(((TextView) name).getText().toString())) {
                    // The tap goes to the row that holds the name, because only the row reaches
                    // the list's click listener. The loop stops at the first match.
                    Ui.tap(SearchTests.row(name));
                    break;
                }
            }
            // Checking the label means a field name missing from the popup fails here, instead of
            // silently searching by the wrong field.
            assertEquals(field, text(entrance, R.id.tv_search_type));
        }
        ((EditText) entrance.findViewById(R.id.et_search)).setText(text);
        // Tapping search records an intent on the entry's shadow. It is asserted to target the
        // query screen, which is then built from that intent so it runs with the extras the entry
        // put in.
        Ui.tap(entrance.findViewById(R.id.tv_search));
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertEquals(SearchPatent1Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SearchPatent1Activity.class, next).setup().get();
    }

    @Test
    public void searchByNumberTitleAndInventor() {
        // Each row holds a field name, the text to search, and the id of the result view whose
        // text must contain that search text.
        Object[][] searches = {{"专利号", "201610112341.1", R.id.tv_patent_number},
                {"专利名称", "茶具", R.id.tv_invention_title}, {"发明人", "张伟", R.id.tv_inventor}};
        for (Object[] search : searches) {
            SearchPatent1Activity query = searchFromEntrance((String) search[0], (String) search[1]);
            RecyclerView results = query.findViewById(R.id.rv_results);
            // The wait ends only once at least one result view of that kind exists, so the loop
            // below cannot pass on an empty list.
            TestServer.waitUntil(() -> !Ui.all(results, (Integer) search[2]).isEmpty());
            for (View found : Ui.all(results, (Integer) search[2])) {
                // Every shown result must contain the searched text, for example 茶具 in each
                // invention title.
                assertTrue(((TextView) found).getText().toString().contains((String) search[1]));
            }
        }
    }

    @Test
    public void searchFromEntranceOpensPatentDetailAndDescription() {
        SearchPatent1Activity query = searchFromEntrance("云葫芦");
        RecyclerView results = query.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() > 0);
        // The quantity line reports the server's total of 19, while the adapter holds only the
        // first page of 10.
        assertEquals("已为您找到19个结果", text(query, R.id.tv_search_quantity));
        assertEquals(10, results.getAdapter().getItemCount());

        Ui.tap(Ui.all(results, R.id.rl_layout).get(0));
        Intent[] detail = new Intent[1];
        // The detail activity may start only after the tap's work finishes, so the next intent is
        // polled. The one-slot array lets the lambda hand the intent out.
        TestServer.waitUntil(() -> (detail[0] = shadowOf(query).getNextStartedActivity()) != null);
        assertEquals(PatentNewDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        PatentNewDetailActivity patent = Robolectric.buildActivity(PatentNewDetailActivity.class, detail[0]).setup().get();
        assertEquals("一种葫芦形节水灌溉装置", text(patent, R.id.tv_invention_title));

        // The claims tab starts the description screen, and that screen's title must name the
        // claims.
        Ui.tap(patent.findViewById(R.id.tv_claims));
        Intent descIntent = shadowOf(patent).getNextStartedActivity();
        PatentDescActivity desc = Robolectric.buildActivity(PatentDescActivity.class, descIntent).setup().get();
        assertEquals("权利要求书", text(desc, R.id.tv_desc_title));
    }

    @Test
    public void recentSearchIsKeptAndEmptyKeywordRefused() {
        SearchEntranceActivity empty = Robolectric.buildActivity(SearchEntranceActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.et_search)).setText("");
        // With an empty keyword, the tap must show the refusal toast and start no screen at all.
        Ui.tap(empty.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // Three searches are made in order. The entry built afterwards is expected to list them
        // newest first.
        searchFromEntrance("葫芦");
        searchFromEntrance("灌溉");
        searchFromEntrance("云葫芦");
        SearchEntranceActivity entrance = Robolectric.buildActivity(SearchEntranceActivity.class).setup().get();
        RecyclerView recent = entrance.findViewById(R.id.rv_recent_search);
        // newest first
        assertEquals("[云葫芦, 灌溉, 葫芦]", Ui.texts(recent, R.id.tv_recent_search).toString());
    }

    @Test
    public void loadMoreBringsTheNextPageUntilAllAreShown() {
        SearchPatent1Activity query = searchFromEntrance("云葫芦");
        RecyclerView results = query.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 10);
        // Laying out the refresh layout gives it a size, so pullUp's drag from y 900 up to 300
        // falls inside it.
        Ui.layout(query.findViewById(R.id.refresh_layout));
        SearchTests.pullUp(query.findViewById(R.id.refresh_layout));
        // The count grows from 10 to 19, because the second page brings the remaining 9 of the 19
        // reported.
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 19);
        // This checks the rows themselves as well as the adapter's count.
        assertEquals(19, Ui.rows(results, R.id.rl_layout).size());
    }

    @Test
    public void noResultOffersDeepQuery() {
        SearchPatent1Activity query = searchFromEntrance("云葫芦");
        // The test waits for the first search's 10 results before searching again, so the second
        // reply is not confused with the first.
        TestServer.waitUntil(() -> ((RecyclerView) query.findViewById(R.id.rv_results)).getAdapter().getItemCount() == 10);
        // This applicant matches nothing, so the expected outcome is the empty layout and a count
        // of 0.
        Ui.type(query, R.id.et_search, "没有这样的申请人");
        Ui.tap(query, R.id.tv_search);
        View empty = query.findViewById(R.id.rl_null_layout);
        TestServer.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("已为您找到0个结果", text(query, R.id.tv_search_quantity));
        // The deep-query button on the empty layout submits a request, and its success shows up
        // only as a toast.
        Ui.tap(query.findViewById(R.id.tv_depth_query));
        TestServer.waitUntil(() -> "提交成功，我们将尽快为您查询".equals(ShadowToast.getTextOfLatestToast()));
        // 已提交深度查询 lies over the earlier search's rows
        Ui.tap(query, R.id.rl_custom_service);
    }

    @Test
    public void advancedQueryFiltersByPatentType() {
        SearchPatent1Activity query = searchFromEntrance("云葫芦");
        RecyclerView results = query.findViewById(R.id.rv_results);
        // The advanced-query button is waited for, since it becomes visible only after setup.
        View high = query.findViewById(R.id.atv_high_search);
        TestServer.waitUntil(() -> high.getVisibility() == View.VISIBLE);
        Ui.tap(high);
        View pop = Ui.popup();
        // Choosing type A1 and tapping retrieval narrows the 云葫芦 results from 19 to 5.
        Ui.tap(pop.findViewById(R.id.rb_type_a1));
        Ui.tap(pop.findViewById(R.id.tv_retrieval));
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 5);
        assertEquals("已为您找到5个结果", text(query, R.id.tv_search_quantity));
    }

    @Test
    public void searchScreenListsPatentsAndOpensTheirDetail() {
        SearchPatentActivity search = Robolectric.buildActivity(SearchPatentActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("云葫芦科技有限公司");
        Ui.tap(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.irv_list);
        TestServer.waitUntil(() -> "已为您找到19个结果".equals(text(search, R.id.tv_search_quantity)));
        Ui.tap(SearchTests.row(Ui.all(list, R.id.tv_invention_title).get(0)));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PatentDetailActivity.class.getName(), next.getComponent().getClassName());
        PatentDetailActivity detail = Robolectric.buildActivity(PatentDetailActivity.class, next).setup().get();
        assertEquals("一种葫芦形节水灌溉装置", text(detail, R.id.tv_invention_title));
        // the title bar's 消息 menu leads back to the main screen
        Ui.tap(detail, R.id.rl_message);
        Ui.tap(Ui.popup().findViewById(R.id.tv_home));
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usedUpQuotaShowsMembershipPrompt() throws Exception {
        // These are ten searches posted straight to the server's search endpoint with the stored
        // token. The screen's own search after them is expected to show the membership prompt
        // instead of results.
        String url = TestServer.get().url() + "/search/new_patent/index";
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < 10; i++) {
            // The form carries the same token the app stored at login, so these posts count for
            // the logged-in test user.
            FormBody form = new FormBody.Builder().add("token", (String) PreferencesUtils.get("token", ""))
                    .add("type", "5").add("value", "葫芦").build();
            // Try-with-resources closes each response. Asserting 200 makes a failed post fail the
            // test here, not later.
            try (Response response = client.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
                assertEquals(200, response.code());
            }
        }
        SearchPatent1Activity query = searchFromEntrance("云葫芦");
        View prompt = query.findViewById(R.id.rl_vip_layout);
        TestServer.waitUntil(() -> prompt.getVisibility() == View.VISIBLE);
        // The prompt's submit button must lead to the membership screen.
        Ui.tap(query.findViewById(R.id.tv_vip_submit));
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queryOpenedFromATabSearchesByApplicant() {
        // Built with no intent extras, the query screen has nothing to search, and it shows the
        // empty-content toast straight away.
        SearchPatent1Activity query = Robolectric.buildActivity(SearchPatent1Activity.class).setup().get();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) query.findViewById(R.id.et_search)).setText("北京知识产权");
        Ui.tap(query.findViewById(R.id.tv_search));
        // Typing and searching on this screen uses its default applicant field, and the server
        // finds 2 results for this text.
        TestServer.waitUntil(() -> "已为您找到2个结果".equals(text(query, R.id.tv_search_quantity)));
    }

    @Test
    public void addedPatentLeadsToSuccessScreen() {
        // 星河智能 gives 6 results. The add button on the first one claims it.
        SearchPatent1Activity query = searchFromEntrance("星河智能");
        RecyclerView results = query.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 6);
        Ui.tap(Ui.all(results, R.id.tv_add_to_mine).get(0));
        Intent[] next = new Intent[1];
        // The success screen starts only once the claim's reply arrives, so its intent is polled.
        TestServer.waitUntil(() -> (next[0] = shadowOf(query).getNextStartedActivity()) != null);
        assertEquals(OperationSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        OperationSuccessActivity success = Robolectric.buildActivity(OperationSuccessActivity.class, next[0]).setup().get();
        assertEquals("加入成功", text(success, R.id.tv_success));
    }
}
