package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeDetailActivity;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.AnnualFeeFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The annual-fee tab lists this year's fees of the user's patents, filters them and picks them for paying. */
@RunWith(RobolectricTestRunner.class)
public class AnnualFeeTabTest {

    private MainActivity main;
    private View tab;

    /** The app's main screen with its 年费 tab tapped; the rows of this year's fees once they are shown. */
    private List<View> openTab() {
        TestServer.logIn();
        Ui.forgetManagePages();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tab_main);
        Ui.tap(tabs.getTitleView(1));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnnualFeeFragment) {
                tab = fragment.getView();
            }
        }
        TestServer.waitUntil(() -> !shown(R.id.rl_layout).isEmpty());
        return shown(R.id.rl_layout);
    }

    /** The views with the id on the tab as laid out in the window. */
    private List<View> shown(int id) {
        ShadowLooper.idleMainLooper();
        List<View> views = new ArrayList<>();
        for (View view : Ui.all(tab, id)) {
            if (view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksTheUnpaidFeesOfThisYearForPaying() {
        // eight patents of the test user have a fee falling due this year, one of them paid
        List<View> rows = openTab();
        Ui.waitForRows(tab, R.id.irv_ready_pay, 8);
        // the year tabs read in the main tab bar's colours: the picked year blue, the others grey
        CommonTabLayout years = tab.findViewById(R.id.ctl_tab_layout);
        assertEquals(main.getResources().getColor(R.color.blue_bg), years.getTitleView(1).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.gray_1), years.getTitleView(0).getCurrentTextColor());
        // an unpaid fee is overdue once its due date has passed, and only then
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (View row : rows) {
            String status = text(row, R.id.tv_status);
            if (!"已缴费".equals(status)) {
                String due = text(row, R.id.tv_date).replace("缴费截止日：", "");
                assertEquals(due, due.compareTo(today) < 0 ? "已逾期" : "待缴费", status);
            }
        }
        Ui.tap(tab.findViewById(R.id.tv_pay));
        assertEquals("请选择代缴年费", ShadowToast.getTextOfLatestToast());

        Ui.tap(tab.findViewById(R.id.rl_selected_all).findViewById(R.id.cb_choice));
        Ui.tap(tab.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(AnnualFeePayActivity.class.getName(), pay.getComponent().getClassName());
        List<AnnualFeeListBean.DataBean.PageBean> picked = (List<AnnualFeeListBean.DataBean.PageBean>) pay.getSerializableExtra("List");
        assertEquals(7, picked.size());
        assertEquals(7, pay.getStringExtra("Id").split(",").length);
        int total = 0;
        for (AnnualFeeListBean.DataBean.PageBean fee : picked) {
            total += (int) fee.getAnnualFee() + (int) fee.getLateFee();
        }
        assertEquals("¥" + total, text(tab, R.id.tv_total_price));
        // the seven fees are ordered together; the payment service takes no money here
        AnnualFeePayActivity payScreen = Robolectric.buildActivity(AnnualFeePayActivity.class, pay).setup().get();
        // 对公转账 shows the bank details and starts no online payment; the button still pays by 支付宝 after
        Ui.tap(payScreen, R.id.rl_under_line_pay);
        Ui.tap(payScreen, R.id.tv_pay);
        TestServer.settle();
        assertEquals("请求中...", ShadowToast.getTextOfLatestToast());
        Ui.tap(payScreen, R.id.rl_ali_pay);
        Ui.tap(payScreen, R.id.tv_pay);
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchKeepsTheFeesOfMatchingPatents() {
        openTab();
        ((EditText) tab.findViewById(R.id.et_search)).setText("葫芦");
        Ui.tap(tab.findViewById(R.id.tv_search));
        TestServer.waitUntil(() -> shown(R.id.rl_layout).size() == 3);
        for (View name : shown(R.id.tv_patent_name)) {
            assertTrue(((TextView) name).getText().toString().contains("葫芦"));
        }
        Ui.tap(shown(R.id.rl_layout).get(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AnnualFeeDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void patenteeFilterKeepsTheFeesOfAClaimedEnterprise() {
        openTab();
        // the filter lists the claimed enterprises once their request has answered
        View[] enterprise = new View[1];
        TestServer.waitUntil(() -> {
            Ui.tap(tab.findViewById(R.id.tv_patent));
            RecyclerView filter = Ui.popup().findViewById(R.id.rv_patent_unit_filter);
            ShadowLooper.idleMainLooper();
            for (View name : Ui.all(filter, R.id.tv_name)) {
                if ("云葫芦科技有限公司".equals(((TextView) name).getText().toString())) {
                    enterprise[0] = name;
                }
            }
            if (enterprise[0] == null) {
                Ui.tap(Ui.popup().findViewById(R.id.tv_view));
            }
            return enterprise[0] != null;
        });
        Ui.tap(enterprise[0]);
        assertEquals("云葫芦科技有限公司", text(tab, R.id.tv_patent));
        TestServer.waitUntil(() -> shown(R.id.rl_layout).size() == 4);
    }
}
