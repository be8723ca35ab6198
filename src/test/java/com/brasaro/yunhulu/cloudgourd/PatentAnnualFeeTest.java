package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeInfoPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ClaimActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ExpPatentFeeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentAnnualFeeDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J17: one patent's annual fees, picking them for paying, claiming the patent, a fee group's records. */
@RunWith(RobolectricTestRunner.class)
public class PatentAnnualFeeTest {

    /** An invention of the test user, applied for in 2020, with its first six fees paid. */
    private static QueryPatentInfo patent() {
        QueryPatentInfo patent = new QueryPatentInfo();
        patent.setSource("P1");
        patent.setPatentNo("202010987654.3");
        patent.setPatentName("一种基于图像识别的专利年费提醒方法");
        patent.setTypeName("A3");
        patent.setJh(1);
        patent.setApplicantName("上海云端专利服务有限公司");
        return patent;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void picksAllUnpaidFeesOfThePatentForPaying() {
        TestServer.logIn();
        // the tab opens the detail with its fee row
        AnnualFeeListBean.DataBean.PageBean row = new Gson().fromJson("{\"patentNo\":\"202010987654.3\",\"typeName\":\"A3\","
                + "\"patentName\":\"一种基于图像识别的专利年费提醒方法\",\"applicantName\":\"上海云端专利服务有限公司\",\"jh\":1,\"status\":1}",
                AnnualFeeListBean.DataBean.PageBean.class);
        AnnualFeeDetailActivity detail = Robolectric.buildActivity(AnnualFeeDetailActivity.class,
                intent(AnnualFeeDetailActivity.class).putExtra("Bean", row)).setup().get();
        RecyclerView fees = detail.findViewById(R.id.rv_annual_fee);
        TestServer.waitUntil(() -> fees.getAdapter() != null);
        // twenty fee years, folded to the first three
        assertEquals(3, fees.getAdapter().getItemCount());

        detail.findViewById(R.id.tv_pay_annual_fee).performClick();
        View popup = Ui.popup();
        popup.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择待缴纳年费", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.cb_choice).performClick();
        popup.findViewById(R.id.tv_pay).performClick();

        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(AnnualFeeInfoPayActivity.class.getName(), pay.getComponent().getClassName());
        List<AnnualFeeInfoBean.DataBean> picked = (List<AnnualFeeInfoBean.DataBean>) pay.getSerializableExtra("List");
        assertEquals(14, picked.size());
        int total = 0;
        for (AnnualFeeInfoBean.DataBean fee : picked) {
            assertEquals(1, fee.getStatus());
            total += (int) fee.getAnnualFee() + (int) fee.getLateFee();
        }
        assertEquals("¥" + total, ((TextView) popup.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals(14, pay.getStringExtra("Id").split(",").length);
    }

    @Test
    public void listsEveryFeeYearOfThePatent() {
        TestServer.logIn();
        PatentAnnualFeeDetailsActivity details = Robolectric.buildActivity(PatentAnnualFeeDetailsActivity.class,
                intent(PatentAnnualFeeDetailsActivity.class).putExtra("QueryPatentInfo", patent())).setup().get();
        RecyclerView fees = details.findViewById(R.id.rv_annual_fee);
        TestServer.waitUntil(() -> fees.getAdapter() != null);
        assertEquals(20, fees.getAdapter().getItemCount());
    }

    @Test
    public void claimIsRecordedOnce() {
        TestServer.logIn();
        Intent claim = intent(ClaimActivity.class).putExtra("code", "201810456789.0")
                .putExtra("type", "查专利").putExtra("name", "一种专利数据的检索方法");
        ClaimActivity first = Robolectric.buildActivity(ClaimActivity.class, claim).setup().get();
        first.findViewById(R.id.tv_claim).performClick();
        TestServer.waitUntil(first::isFinishing);
        assertEquals("认领成功，我们将尽快审核", ShadowToast.getTextOfLatestToast());

        ClaimActivity again = Robolectric.buildActivity(ClaimActivity.class, claim).setup().get();
        again.findViewById(R.id.tv_claim).performClick();
        TestServer.waitUntil(() -> "您已认领过该专利".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void exportsThePickedRecordsOfAFeeGroup() {
        TestServer.logIn();
        ExpPatentFeeActivity records = Robolectric.buildActivity(ExpPatentFeeActivity.class,
                intent(ExpPatentFeeActivity.class).putExtra("Id", "102").putExtra("Title", "年费分组")).setup().get();
        View list = records.findViewById(R.id.irv_ready_pay);
        TestServer.waitUntil(() -> !Ui.rows(list, R.id.rl_layout).isEmpty());
        records.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择代缴年费", ShadowToast.getTextOfLatestToast());

        records.findViewById(R.id.rl_selected_all).performClick();
        records.findViewById(R.id.tv_pay).performClick();
        TestServer.waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent browser = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("export/annualFee_"));
    }
}
