package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.AnnualFeeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J16: the annual-fee tab lists this year's fees of the user's patents, filters them and picks them for paying. */
@RunWith(RobolectricTestRunner.class)
public class AnnualFeeTabTest {

    private FragmentActivity host;
    private View tab;

    private List<View> openTab() {
        TestServer.logIn();
        // the fragment MainActivity shows as its second tab, in a screen of its own
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnnualFeeFragment fragment = AnnualFeeFragment.getInstant();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        tab = fragment.getView();
        View list = tab.findViewById(R.id.irv_ready_pay);
        TestServer.waitUntil(() -> !Ui.rows(list, R.id.rl_layout).isEmpty());
        return Ui.rows(list, R.id.rl_layout);
    }

    @Test
    public void picksTheUnpaidFeesOfThisYearForPaying() {
        // eight patents of the test user have a fee falling due this year, one of them paid
        assertEquals(8, openTab().size());
        tab.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择代缴年费", ShadowToast.getTextOfLatestToast());

        tab.findViewById(R.id.rl_selected_all).performClick();
        List<View> boxes = Ui.rows(tab.findViewById(R.id.irv_ready_pay), R.id.cb_choice);
        int total = 0;
        int payable = 0;
        for (View box : boxes) {
            if (box.getVisibility() == View.VISIBLE) {
                View row = (View) box.getParent();
                String price = ((TextView) row.findViewById(R.id.tv_price)).getText().toString();
                total += Integer.parseInt(price.substring(1));
                payable++;
            }
        }
        assertEquals(7, payable);
        assertEquals("¥" + total, ((TextView) tab.findViewById(R.id.tv_total_price)).getText().toString());

        tab.findViewById(R.id.tv_pay).performClick();
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(AnnualFeePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7, ((List<?>) pay.getSerializableExtra("List")).size());
        assertEquals(7, pay.getStringExtra("Id").split(",").length);
        // the seven fees are ordered together; the payment service takes no money here
        Robolectric.buildActivity(AnnualFeePayActivity.class, pay).setup().get().findViewById(R.id.tv_pay).performClick();
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchKeepsTheFeesOfMatchingPatents() {
        openTab();
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("葫芦");
        tab.findViewById(R.id.tv_search).performClick();
        View list = tab.findViewById(R.id.irv_ready_pay);
        TestServer.waitUntil(() -> Ui.rows(list, R.id.rl_layout).size() == 3);
        for (View name : Ui.rows(list, R.id.tv_patent_name)) {
            assertTrue(((TextView) name).getText().toString().contains("葫芦"));
        }
        Ui.rows(list, R.id.rl_layout).get(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(AnnualFeeDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void patenteeFilterKeepsTheFeesOfAClaimedEnterprise() {
        openTab();
        // the filter lists the claimed enterprises once their request has answered
        View[] enterprise = new View[1];
        TestServer.waitUntil(() -> {
            tab.findViewById(R.id.tv_patent).performClick();
            for (View name : Ui.rows(Ui.popup().findViewById(R.id.rv_patent_unit_filter), R.id.tv_name)) {
                if ("云葫芦科技有限公司".equals(((TextView) name).getText().toString())) {
                    enterprise[0] = (View) name.getParent();
                }
            }
            return enterprise[0] != null;
        });
        enterprise[0].performClick();
        assertEquals("云葫芦科技有限公司", ((TextView) tab.findViewById(R.id.tv_patent)).getText().toString());
        View list = tab.findViewById(R.id.irv_ready_pay);
        TestServer.waitUntil(() -> Ui.rows(list, R.id.rl_layout).size() == 4);
    }
}
