package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeCalculatorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeContrastDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeEntrustSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalAnnualFeeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J20: entrusting international annual fees for picked countries, a country's fee table, the fee calculator. */
@RunWith(RobolectricTestRunner.class)
public class InternationalAnnualFeeTest {

    @Test
    public void entrustsThePickedCountries() {
        TestServer.logIn();
        InternationalAnnualFeeActivity fees = Robolectric.buildActivity(InternationalAnnualFeeActivity.class).setup().get();
        fees.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        fees.findViewById(R.id.rl_country).performClick();
        Intent pick = shadowOf(fees).getNextStartedActivity();

        InternationalCountryActivity countries = Robolectric.buildActivity(InternationalCountryActivity.class, pick).setup().get();
        View list = countries.findViewById(R.id.rv_country);
        TestServer.waitUntil(() -> Ui.rows(list, R.id.cb_choice).size() == 4);
        countries.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择国家或地区", ShadowToast.getTextOfLatestToast());
        List<View> boxes = Ui.rows(list, R.id.cb_choice);
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        assertEquals("已选2个国家/地区", ((TextView) countries.findViewById(R.id.tv_size)).getText().toString());
        countries.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, shadowOf(countries).getResultCode());

        shadowOf(fees).receiveResult(pick, 1, shadowOf(countries).getResultIntent());
        fees.findViewById(R.id.tv_pay).performClick();
        Ui.popup().findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(() -> shadowOf(fees).peekNextStartedActivity() != null);
        Intent success = shadowOf(fees).getNextStartedActivity();
        assertEquals(AnnualFeeEntrustSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("中国 美国", success.getStringExtra("Country"));
        assertEquals("1", success.getStringExtra("Number"));
    }

    @Test
    public void showsACountrysFeeTable() {
        TestServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnualFeeContrastDetailActivity.class)
                .putExtra("Country", "美国");
        AnnualFeeContrastDetailActivity table = Robolectric.buildActivity(AnnualFeeContrastDetailActivity.class, intent).setup().get();
        LinearLayout lines = table.findViewById(R.id.ll_fee);
        // a heading and the three maintenance fees
        TestServer.waitUntil(() -> lines.getChildCount() == 4);
    }

    @Test
    public void calculatesTheStandardFeesOfAUtilityModel() {
        TestServer.get();
        AnnualFeeCalculatorActivity calculator = Robolectric.buildActivity(AnnualFeeCalculatorActivity.class).setup().get();
        calculator.findViewById(R.id.tv_calculate).performClick();
        assertEquals("请输入申请日", ShadowToast.getTextOfLatestToast());

        Ui.rows(calculator.findViewById(R.id.rv_type), R.id.tv_filter).get(1).performClick();
        ((EditText) calculator.findViewById(R.id.et_application_date)).setText("2020-06-01");
        calculator.findViewById(R.id.tv_calculate).performClick();
        LinearLayout lines = calculator.findViewById(R.id.ll_fee);
        TestServer.waitUntil(() -> lines.getChildCount() > 0);
        // ten years: 3 × 600 + 2 × 900 + 3 × 1200 + 2 × 2000
        assertEquals(10, lines.getChildCount());
        assertEquals("共10年，合计：¥11200.0", ((TextView) calculator.findViewById(R.id.tv_total)).getText().toString());
    }
}
