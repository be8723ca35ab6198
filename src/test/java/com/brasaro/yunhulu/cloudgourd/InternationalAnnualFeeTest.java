/*
 * Drives the international fee screens, building each one from the intent the last one started and
 * passing activity results back by hand. The first test picks countries and a patent count and
 * reaches the entrust success screen with both in its extras. The second opens one country's fee
 * table, and the third runs the calculator for a utility model.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Entrusting international annual fees for picked countries, a country's fee table, the fee calculator. */
@RunWith(RobolectricTestRunner.class)
public class InternationalAnnualFeeTest {

    @Test
    public void entrustsThePickedCountries() {
        TestServer.logIn();
        InternationalAnnualFeeActivity fees = Robolectric.buildActivity(InternationalAnnualFeeActivity.class).setup().get();
        // With no country picked, paying stops at a toast.
        Ui.tap(fees, R.id.tv_pay);
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        Ui.tap(fees, R.id.iv_add);
        // The count starts at 1 and plus raises it to 2; minus brings it back, so the order later
        // carries "1".
        assertEquals("2", Ui.text(fees, R.id.et_patent_number));
        Ui.tap(fees, R.id.iv_reduce);
        Ui.tap(fees, R.id.rl_country);
        Intent pick = shadowOf(fees).getNextStartedActivity();

        InternationalCountryActivity countries = Robolectric.buildActivity(InternationalCountryActivity.class, pick).setup().get();
        View list = countries.findViewById(R.id.rv_country);
        // The country rows load from the server; four check boxes mean the list is complete.
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return Ui.all(list, R.id.cb_choice).size() == 4;
        });
        Ui.tap(countries, R.id.tv_confirm);
        // Confirming with nothing ticked is refused.
        assertEquals("请选择国家或地区", ShadowToast.getTextOfLatestToast());
        List<View> boxes = Ui.all(list, R.id.cb_choice);
        Ui.tap(boxes.get(0));
        Ui.tap(boxes.get(1));
        assertEquals("已选2个国家/地区", ((TextView) countries.findViewById(R.id.tv_size)).getText().toString());
        Ui.tap(countries, R.id.tv_confirm);
        // Confirm finishes the picker with result code 1, which the next line hands back to the
        // fee screen.
        assertEquals(1, shadowOf(countries).getResultCode());

        shadowOf(fees).receiveResult(pick, 1, shadowOf(countries).getResultIntent());
        Ui.tap(fees, R.id.tv_pay);
        // Paying opens a confirm popup; the entrust request starts only from its button.
        Ui.tap(Ui.popup().findViewById(R.id.tv_confirm));
        TestServer.waitUntil(() -> shadowOf(fees).peekNextStartedActivity() != null);
        Intent success = shadowOf(fees).getNextStartedActivity();
        assertEquals(AnnualFeeEntrustSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The first two listed countries come back as their names joined by a space.
        assertEquals("中国 美国", success.getStringExtra("Country"));
        assertEquals("1", success.getStringExtra("Number"));
    }

    @Test
    public void showsACountrysFeeTable() {
        TestServer.logIn();
        InternationalCountryActivity countries = Robolectric.buildActivity(InternationalCountryActivity.class).setup().get();
        View list = countries.findViewById(R.id.rv_country);
        View[] usa = new View[1];
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            for (View country : Ui.all(list, R.id.tv_country)) {
                if ("美国".equals(((TextView) country).getText().toString())) {
                    usa[0] = country;
                }
            }
            return usa[0] != null;
        });
        // The view link sits in the same row as the country name, so it is found through that
        // name's parent.
        Ui.tap(((View) usa[0].getParent()).findViewById(R.id.tv_view));
        Intent intent = shadowOf(countries).getNextStartedActivity();
        assertEquals("美国", intent.getStringExtra("Country"));
        AnnualFeeContrastDetailActivity table = Robolectric.buildActivity(AnnualFeeContrastDetailActivity.class, intent).setup().get();
        LinearLayout lines = table.findViewById(R.id.ll_fee);
        // a heading and the three maintenance fees
        TestServer.waitUntil(() -> lines.getChildCount() == 4);
    }

    @Test
    public void calculatesTheStandardFeesOfAUtilityModel() {
        // The calculator needs no login, only the running server.
        TestServer.get();
        AnnualFeeCalculatorActivity calculator = Robolectric.buildActivity(AnnualFeeCalculatorActivity.class).setup().get();
        Ui.tap(calculator, R.id.tv_calculate);
        // Calculating without an application date is refused.
        assertEquals("请输入申请日", ShadowToast.getTextOfLatestToast());

        // The second type filter is the one the test takes as utility model.
        Ui.tap(Ui.all(calculator.findViewById(R.id.rv_type), R.id.tv_filter).get(1));
        Ui.type(calculator, R.id.et_application_date, "2020-06-01");
        Ui.tap(calculator, R.id.tv_calculate);
        LinearLayout lines = calculator.findViewById(R.id.ll_fee);
        // The fee lines appear once the request answers.
        TestServer.waitUntil(() -> lines.getChildCount() > 0);
        // ten years: 3 × 600 + 2 × 900 + 3 × 1200 + 2 × 2000
        assertEquals(10, lines.getChildCount());
        // The ten fees sum to 1800 + 1800 + 3600 + 4000 = 11200, shown with one decimal.
        assertEquals("共10年，合计：¥11200.0", ((TextView) calculator.findViewById(R.id.tv_total)).getText().toString());
    }
}
