/*
 * Checks three search features outside the company screens. A trademark's detail is opened from a
 * report-page link and shows its name and procedure steps. The report request form on
 * EnterpriseApplyReportActivity requires a picked company and a valid phone, and its submitted
 * parameters are read from SearchApi.REQUESTS. The last test calls SearchNetWork's agency methods
 * directly with callbacks and compares their answers.
 */
package com.brasaro.yunhulu.cloudgourd.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.bean.AgentCountBean;
import com.brasaro.yunhulu.cloudgourd.bean.SearchAgentListBean;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EnterpriseApplyReportActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkDetailActivity;
import com.brasaro.yunhulu.server.api.SearchApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A trademark's detail, report requests, agencies (the company screens: CompanyProfileTest). */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    @Before
    public void setUp() {
        SearchTests.start();
    }

    @Test
    public void trademarkDetailShowsRecordAndProcedure() {
        // The link text holds the trademark's name and number, and it opens
        // TradeMarkDetailActivity.
        Intent intent = SearchTests.followReportLink("云葫芦 25000001");
        assertEquals(TradeMarkDetailActivity.class.getName(), intent.getComponent().getClassName());
        TradeMarkDetailActivity activity = Robolectric.buildActivity(TradeMarkDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_trade_mark_name);
        RecyclerView procedure = activity.findViewById(R.id.rv_application_procedure);
        // The procedure adapter is set only once the detail has loaded, so its presence means the
        // name is also filled.
        TestServer.waitUntil(() -> procedure.getAdapter() != null);
        assertEquals("云葫芦", name.getText().toString());
        List<View> steps = Ui.all(procedure, R.id.tv_procedure_name);
        // Four procedure steps are shown, and the fourth is 注册公告.
        assertEquals(4, steps.size());
        assertEquals("注册公告", ((TextView) steps.get(3)).getText().toString());
    }

    @Test
    public void reportRequestNeedsPickedCompanyAndPhone() {
        EnterpriseApplyReportActivity activity = Robolectric.buildActivity(EnterpriseApplyReportActivity.class).setup().get();
        EditText company = activity.findViewById(R.id.et_companyName);
        EditText phone = activity.findViewById(R.id.et_phone);
        View submit = activity.findViewById(R.id.iv_free_report);
        company.setText("云葫芦科技");
        Ui.tap(submit);
        // A typed name that was not picked from the suggestions is refused with a toast.
        assertEquals("暂无匹配的企业，请返回首页联系客服", ShadowToast.getTextOfLatestToast());

        RecyclerView suggestions = activity.findViewById(R.id.rv_search);
        // Typing the name started a suggestion search, and the test waits for its results.
        TestServer.waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        Ui.tap(Ui.all(suggestions, R.id.tv_complement_search).get(0));
        // Picking a suggestion replaces the typed text with the company's full name.
        assertEquals("云葫芦科技有限公司", company.getText().toString());
        // A seven-digit number fails the phone check, so the next submit is refused.
        phone.setText("1380000");
        ((EditText) activity.findViewById(R.id.et_postJob)).setText("经理");
        Ui.tap(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        Ui.tap(submit);
        // The submitted request is recorded in SearchApi.REQUESTS, and its "first" parameter is
        // checked as 3001.
        TestServer.waitUntil(() -> !SearchApi.REQUESTS.isEmpty());
        assertEquals("3001", SearchApi.REQUESTS.get(0).get("first"));
        // The popup appears only after the server answers the request.
        TestServer.waitUntil(() -> Ui.popup() != null);
    }

    @Test
    public void agencyCallsFindAgenciesAndTheirPatents() {
        // Anonymous classes can't assign local variables, so each callback writes its own array
        // slot. Both the success and the failure callbacks fill the slot, so the wait ends either
        // way; a failure then fails the test at the casts below.
        Object[] answers = new Object[2];
        SearchNetWork.AgentList("1", "葫芦", "1", "10", new SuccessCallBack<SearchAgentListBean>() {
            @Override
            public void onSuccess(SearchAgentListBean bean) {
                answers[0] = bean;
            }

            @Override
            public void onFailure(RespondBean bean) {
                answers[0] = bean;
            }
        });
        SearchNetWork.AgentCount("北京葫芦专利代理事务所", new SuccessCallBack<AgentCountBean>() {
            @Override
            public void onSuccess(AgentCountBean bean) {
                answers[1] = bean;
            }

            @Override
            public void onFailure(RespondBean bean) {
                answers[1] = bean;
            }
        });
        TestServer.waitUntil(() -> answers[0] != null && answers[1] != null);
        SearchAgentListBean.DataBean agents = ((SearchAgentListBean) answers[0]).getData();
        // One agency matches and lists 8 patents; AgentCount for that agency returns the same 8.
        assertEquals(1, agents.getTotalRecord());
        assertEquals("北京葫芦专利代理事务所", agents.getPage().get(0).getName());
        assertEquals(8, agents.getPage().get(0).getPatentCount());
        assertEquals(8, ((AgentCountBean) answers[1]).getData());
    }
}
