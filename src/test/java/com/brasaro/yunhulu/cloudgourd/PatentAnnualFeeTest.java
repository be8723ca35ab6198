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
import com.brasaro.yunhulu.cloudgourd.ui.activity.ClaimActivity;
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

}
