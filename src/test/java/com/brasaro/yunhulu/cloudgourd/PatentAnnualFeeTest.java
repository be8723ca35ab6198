/*
 * Checks the annual-fee screens against the logged-in test server. Covered are the fee tab's list
 * leading to one patent's detail, picking years and totals in the pay popup, claiming a patent
 * once, the full fee-year list for a built query, and exporting a fee group's records. A screen
 * started by a tap is read from the shadow's started-activity record and built from that intent.
 * The pay test reads totals from the popup and checks them against the beans handed to the pay
 * screen.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeInfoPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ClaimActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ExpPatentFeeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentAnnualFeeDetailsActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** One patent's annual fees from the fee tab, picking them for paying, claiming the patent, a fee group's records. */
@RunWith(RobolectricTestRunner.class)
public class PatentAnnualFeeTest {

    /** An invention of the test user, applied for in 2020, with its first six fees paid. */
    private static QueryPatentInfo patent() {
        // P1, A3 and jh 1 are passed as they stand; the screen receives this object as the
        // "QueryPatentInfo" extra.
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
        // An explicit intent within the Robolectric application, so its component names the
        // screen's class.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A view with the id under root showing the text, as laid out in its window, or null. */
    private static View shown(View root, int id, String text) {
        // Idles the main looper first so pending layout and scrolling are applied. Every view with
        // the id is cast to TextView, and the first shown one whose text is an exact match is
        // returned.
        ShadowLooper.idleMainLooper();
        for (View view : Ui.all(root, id)) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void picksOneYearThenAllYearsOfThePatentForPaying() {
        TestServer.logIn();
        Ui.forgetManagePages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Title view 1, the second tab, is the fee tab.
        Ui.tap(((CommonTabLayout) main.findViewById(R.id.tab_main)).getTitleView(1));
        // the design patent's fee row on the tab (fees 1 to 5 paid, 85 % reduction)
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.irv_ready_pay);
        TestServer.waitUntil(() -> {
            // scrolled down as a finger does until the row shows
            list.scrollBy(0, 200);
            return shown(root, R.id.tv_patent_name, "葫芦工艺品（福禄）") != null;
        });
        Ui.tap(shown(root, R.id.tv_patent_name, "葫芦工艺品（福禄）"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AnnualFeeDetailActivity.class.getName(), opened.getComponent().getClassName());
        AnnualFeeDetailActivity detail = Robolectric.buildActivity(AnnualFeeDetailActivity.class, opened).setup().get();
        RecyclerView fees = detail.findViewById(R.id.rv_annual_fee);
        TestServer.waitUntil(() -> fees.getAdapter() != null);
        // fifteen fee years, folded to the first three
        assertEquals(3, fees.getAdapter().getItemCount());
        assertEquals("85%减缴", Ui.text(detail, R.id.tv_reduction));

        // 认领 claims the patent by its number and name
        Ui.tap(detail, R.id.iv_claim);
        Intent claim = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClaimActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("202130765432.X", claim.getStringExtra("code"));
        assertEquals("葫芦工艺品（福禄）", claim.getStringExtra("name"));

        // monitoring is for members: a non-member is offered the upgrade
        Ui.tap(detail, R.id.iv_vip_monitor);
        assertEquals("该服务属于VIP专享服务", ((TextView) Ui.popup().findViewById(R.id.tv_1)).getText().toString());
        Ui.tap(Ui.popup().findViewById(R.id.iv_close));

        Ui.tap(detail, R.id.tv_pay_annual_fee);
        View popup = Ui.popup();
        Ui.tap(popup.findViewById(R.id.tv_pay));
        // Paying with nothing picked is refused before any screen starts.
        assertEquals("请选择待缴纳年费", ShadowToast.getTextOfLatestToast());
        // one year: the sixth, the first unpaid one
        RecyclerView years = popup.findViewById(R.id.rv_list);
        // Position 5 is the sixth year, zero-based; the scroll and idle lay it out for
        // findViewByPosition.
        years.scrollToPosition(5);
        ShadowLooper.idleMainLooper();
        View sixth = years.getLayoutManager().findViewByPosition(5);
        assertEquals("年费￥：180.0", ((TextView) sixth.findViewById(R.id.tv_fee)).getText().toString());
        String late = ((TextView) sixth.findViewById(R.id.tv_late_fee)).getText().toString().replace("滞纳金￥：", "");
        // "-" means no late fee. Otherwise the amount is parsed and cut to an int, so a text of
        // 12.5 adds 12 and the total must read ¥192.
        int lateFee = "-".equals(late) ? 0 : (int) Double.parseDouble(late);
        Ui.tap(sixth);
        assertEquals("¥" + (180 + lateFee), ((TextView) popup.findViewById(R.id.tv_total_price)).getText().toString());
        // then every year
        Ui.tap(shown(popup, R.id.cb_choice, "全选"));
        Ui.tap(popup.findViewById(R.id.tv_pay));

        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(AnnualFeeInfoPayActivity.class.getName(), pay.getComponent().getClassName());
        List<AnnualFeeInfoBean.DataBean> picked = (List<AnnualFeeInfoBean.DataBean>) pay.getSerializableExtra("List");
        // Ten years are picked, the fifteen fee years less the five already paid, and each has
        // status 1.
        assertEquals(10, picked.size());
        int total = 0;
        for (AnnualFeeInfoBean.DataBean year : picked) {
            assertEquals(1, year.getStatus());
            // Each year's fee and late fee are cut to int before adding, as for the single-year
            // total; the popup total must equal this sum.
            total += (int) year.getAnnualFee() + (int) year.getLateFee();
        }
        assertEquals("¥" + total, ((TextView) popup.findViewById(R.id.tv_total_price)).getText().toString());
        // One id for each picked year, joined by commas.
        assertEquals(10, pay.getStringExtra("Id").split(",").length);
        // the pay screen keeps the reduction
        AnnualFeeInfoPayActivity payScreen = Robolectric.buildActivity(AnnualFeeInfoPayActivity.class, pay).setup().get();
        assertEquals("85%减缓", Ui.text(payScreen, R.id.tv_jh));
        // the popup opened again has nothing picked, and pays nothing
        ShadowToast.reset();
        Ui.tap(detail, R.id.tv_pay_annual_fee);
        Ui.tap(Ui.popup().findViewById(R.id.tv_pay));
        assertEquals("请选择待缴纳年费", ShadowToast.getTextOfLatestToast());
        // The earlier getNextStartedActivity emptied the record, so null here means the second pay
        // tap started nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void listsEveryFeeYearOfThePatent() {
        TestServer.logIn();
        PatentAnnualFeeDetailsActivity details = Robolectric.buildActivity(PatentAnnualFeeDetailsActivity.class,
                intent(PatentAnnualFeeDetailsActivity.class).putExtra("QueryPatentInfo", patent())).setup().get();
        RecyclerView fees = details.findViewById(R.id.rv_annual_fee);
        TestServer.waitUntil(() -> fees.getAdapter() != null);
        // Twenty rows for the patent from patent(), with every fee year listed, unlike the
        // three-row folded list on the detail screen.
        assertEquals(20, fees.getAdapter().getItemCount());
    }

    @Test
    public void claimIsRecordedOnce() {
        TestServer.logIn();
        // The same intent serves both attempts, so the second claim is for the same number.
        Intent claim = intent(ClaimActivity.class).putExtra("code", "201810456789.0")
                .putExtra("type", "查专利").putExtra("name", "一种专利数据的检索方法");
        ClaimActivity first = Robolectric.buildActivity(ClaimActivity.class, claim).setup().get();
        Ui.tap(first, R.id.tv_claim);
        TestServer.waitUntil(first::isFinishing);
        assertEquals("认领成功，我们将尽快审核", ShadowToast.getTextOfLatestToast());

        ClaimActivity again = Robolectric.buildActivity(ClaimActivity.class, claim).setup().get();
        Ui.tap(again, R.id.tv_claim);
        TestServer.waitUntil(() -> "您已认领过该专利".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void exportsThePickedRecordsOfAFeeGroup() {
        TestServer.logIn();
        ExpPatentFeeActivity records = Robolectric.buildActivity(ExpPatentFeeActivity.class,
                intent(ExpPatentFeeActivity.class).putExtra("Id", "102").putExtra("Title", "年费分组")).setup().get();
        View root = records.getWindow().getDecorView();
        // Idles inside the check so rows bound after the response are laid out; at least one
        // rl_layout row must exist before picking.
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return !Ui.all(root, R.id.rl_layout).isEmpty();
        });
        Ui.tap(records, R.id.tv_pay);
        assertEquals("请选择代缴年费", ShadowToast.getTextOfLatestToast());

        // The select-all box is looked up inside rl_selected_all.
        Ui.tap(records.findViewById(R.id.rl_selected_all).findViewById(R.id.cb_choice));
        Ui.tap(records, R.id.tv_pay);
        // peek leaves the start in place for the get that follows; the export opens as a VIEW
        // intent whose data holds the export path.
        TestServer.waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent browser = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("export/annualFee_"));
    }
}
