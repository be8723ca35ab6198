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

import java.util.List;

/** J26: finding a company, its patents with their filters and risks, its trademark risks. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    @Before
    public void setUp() {
        SearchTests.start();
    }

    private static Intent company(Class<?> screen, int menuType) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("menuType", menuType)
                .putExtra("status", "").putExtra("riskType", "0").putExtra("enterpriseName", "云葫芦科技有限公司");
    }

    @Test
    public void companySearchPicksTheCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCompanyListActivity.class)
                .putExtra("searchContent", "云葫芦");
        SearchCompanyListActivity activity = Robolectric.buildActivity(SearchCompanyListActivity.class, intent).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("已为您找到2个结果", ((TextView) activity.findViewById(R.id.tv_search_quantity)).getText().toString());
        SearchTests.row(Ui.rows(results, R.id.tv_company_name).get(0)).performClick();
        assertEquals("云葫芦科技有限公司", PreferencesUtils.get("CompanyName", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyPatentsFilterByStatusAndShowRisks() {
        EnterpriseProfilePatent activity = Robolectric.buildActivity(EnterpriseProfilePatent.class,
                company(EnterpriseProfilePatent.class, 0)).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.tv_status).performClick();
        List<View> statuses = Ui.all(Ui.popup(), View.NO_ID);
        for (View row : statuses) {
            if (row instanceof TextView && ((TextView) row).getText().toString().startsWith("无效")) {
                row.performClick();
            }
        }
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.tv_patent_risk).performClick();
        RecyclerView risks = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> risks.getAdapter().getItemCount() == 4);
        assertEquals("年费风险", ((TextView) Ui.rows(risks, R.id.tv_risk_title).get(0)).getText().toString());
    }

    @Test
    public void companyTrademarkRisksOpenTheTrademark() {
        EnterpriseProfileTrademark activity = Robolectric.buildActivity(EnterpriseProfileTrademark.class,
                company(EnterpriseProfileTrademark.class, 1)).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() == 5);
        SearchTests.row(Ui.rows(results, R.id.tv_trade_mark_name).get(0)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeMarkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("25000003", next.getStringExtra("trademarkNo"));
    }
}
