/*
 * SearchTests.start prepares each test. The first test runs a company search, picks the first
 * result, checks that its name is saved in preferences and that MainActivity starts, and checks
 * that an empty search is refused. The other two follow links on the company's report page through
 * SearchTests.followReportLink, which returns the intent the link starts and leaves the link's
 * text in SearchTests.followed. Each test then builds the target activity from that intent and
 * waits for its list.
 */
package com.brasaro.yunhulu.cloudgourd.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EnterpriseProfilePatent;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EnterpriseProfileTrademark;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchCompanyListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkDetailActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Finding a company; its patents, risks and trademarks and a trademark opened from its report page's links. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    @Before
    public void setUp() {
        SearchTests.start();
    }

    @Test
    public void companySearchPicksTheCompany() {
        // An explicit intent carrying "searchContent", the same extra the order search uses, opens
        // the result list directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCompanyListActivity.class)
                .putExtra("searchContent", "云葫芦");
        SearchCompanyListActivity activity = Robolectric.buildActivity(SearchCompanyListActivity.class, intent).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 2);
        // The count label agrees with the adapter's two results.
        assertEquals("已为您找到2个结果", ((TextView) activity.findViewById(R.id.tv_search_quantity)).getText().toString());
        // Taps the row that holds the first company name.
        Ui.tap(SearchTests.row(Ui.all(results, R.id.tv_company_name).get(0)));
        // The choice is saved under "CompanyName" before MainActivity is started.
        assertEquals("云葫芦科技有限公司", PreferencesUtils.get("CompanyName", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EditText search = activity.findViewById(R.id.et_search);
        // The same activity is reused: clearing its box and searching again is refused with a
        // toast.
        search.setText("");
        Ui.tap(activity.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportLinksOpenTheCompanysPatentsAndRisks() {
        Intent effective = SearchTests.followReportLink("有效专利");
        assertEquals(EnterpriseProfilePatent.class.getName(), effective.getComponent().getClassName());
        EnterpriseProfilePatent activity = Robolectric.buildActivity(EnterpriseProfilePatent.class, effective).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        // as many as the page's link says (有效专利 N件)
        int count = Integer.parseInt(SearchTests.followed.replaceAll("\\D", ""));
        // The adapter is null until the first response, so it is checked before its count.
        TestServer.waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == count);

        // The risk tab reuses the same rv_results list, so the wait below looks for its four risk
        // rows.
        Ui.tap(activity.findViewById(R.id.tv_patent_risk));
        RecyclerView risks = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> risks.getAdapter().getItemCount() == 4);
        assertEquals("年费风险", ((TextView) Ui.all(risks, R.id.tv_risk_title).get(0)).getText().toString());

        Intent lateFee = SearchTests.followReportLink("滞纳金风险");
        // The late-fee link passes menuType 1 and riskType "2" to the screen it opens.
        assertEquals(1, lateFee.getIntExtra("menuType", 0));
        assertEquals("2", lateFee.getStringExtra("riskType"));
    }

    @Test
    public void reportLinksOpenTheCompanysTrademarksAndOneTrademark() {
        Intent effective = SearchTests.followReportLink("有效商标");
        assertEquals(EnterpriseProfileTrademark.class.getName(), effective.getComponent().getClassName());
        EnterpriseProfileTrademark activity = Robolectric.buildActivity(EnterpriseProfileTrademark.class, effective).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        // Waits for at least one trademark row before tapping the first.
        TestServer.waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        Ui.tap(SearchTests.row(Ui.all(results, R.id.tv_trade_mark_name).get(0)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeMarkDetailActivity.class.getName(), next.getComponent().getClassName());
        // The trademark's number is passed on as the "trademarkNo" extra.
        assertEquals("25000001", next.getStringExtra("trademarkNo"));

        Intent risks = SearchTests.followReportLink("疑似闲置商标");
        assertEquals(EnterpriseProfileTrademark.class.getName(), risks.getComponent().getClassName());
        // The idle-trademark link opens the same trademark screen with riskType "4".
        assertEquals("4", risks.getStringExtra("riskType"));
    }
}
