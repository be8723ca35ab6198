/*
 * Drives the service-order and international-application screens under Robolectric against the
 * test server, which is reset before each test so that one test's orders and state cannot change
 * another's counts. Most tests log in, build an activity, wait for views that the server fills,
 * tap as a user would, and check the intent the page started. The order helper taps the order
 * button and then the popup's confirm button, and it returns the pay intent. countryPay replays a
 * country-order intent into its pay screen and waits for the picked countries to show. The PCT
 * test places its order before it opens the order list, because that list is expected to reopen
 * the same order.
 */
package com.brasaro.yunhulu.cloudgourd.home;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EvaluateReportActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ExamineReplyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvalidAnswerActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvalidDeclareActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PCTActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentAssignmentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentReviewActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PhoneLoginBeforeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ProjectChangeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RightRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each service page shows the price of the picked option and, for a logged-in user, creates
 * the order, named after the service, and opens its pay screen; a logged-out user is sent to log
 * in; the international routes open the PCT and Paris applications; the PCT application adds the
 * picked countries to the international phase, wants a country before ordering, and its order's
 * pay screen lists the picked countries, as a Paris order's does.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    @Before
    public void server() {
        // Runs before each test, so that orders placed by another test cannot change item counts
        // that are checked later, such as the six orders in pctPriceAndOrder.
        TestServer.get().reset();
    }

    /** Orders on the page by touch and returns the pay screen it opens. */
    private static Intent order(Activity page) {
        // Ordering takes two taps: the page's order button shows a popup, and the popup's confirm
        // button is tapped next.
        Ui.tap(page, R.id.tv_immediately_order);
        Ui.tap(Ui.popup().findViewById(R.id.tv_confirm));
        // The pay screen starts only after the server answers. The intent is therefore peeked
        // without being consumed while the test waits, and it is taken once it is present.
        TestServer.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        // Every service page checked here opens the same pay activity. The OrderNumber extra must
        // be set, and pctPriceAndOrder compares it with the extra of the order reopened from the
        // order list.
        assertEquals(PatentServicePayActivity.class.getName(), pay.getComponent().getClassName());
        assertNotNull(pay.getStringExtra("OrderNumber"));
        return pay;
    }

    @Test
    public void pickPriceAndOrder() {
        // Logged in, so ordering reaches the pay screen instead of the login screen seen in
        // orderWantsLogin.
        TestServer.logIn();
        InvalidAnswerActivity page = Robolectric.buildActivity(InvalidAnswerActivity.class).setup().get();
        // Waiting for 10000 first proves that the default price has loaded. The later 6000 then
        // comes from the option tap and not from a late load; endsWith skips any currency sign in
        // front.
        TestServer.waitUntil(() -> text(page, R.id.tv_price).endsWith("10000"));
        Ui.tap(page, R.id.cbt_practical_appearance);
        TestServer.waitUntil(() -> text(page, R.id.tv_price).endsWith("6000"));
        order(page);
    }

    /** Every service page prices its option and places an order named after its service. */
    @Test
    public void everyServiceOrdersUnderItsName() {
        TestServer.logIn();
        // pages and names are parallel arrays: names[i] is the business name that the pay screen
        // of pages[i] must end with. Adding a service therefore means adding an entry to both
        // arrays at the same index.
        Class<?>[] pages = {EvaluateReportActivity.class, InvalidDeclareActivity.class, InvalidAnswerActivity.class,
                PatentReviewActivity.class, ExamineReplyActivity.class, RightRecoveryActivity.class,
                ProjectChangeActivity.class, PatentAssignmentActivity.class};
        String[] names = {"专利评估报告", "专利无效宣告", "专利无效答辩", "专利复审", "审查意见答复", "专利权恢复",
                "著录项目变更", "专利转让"};
        for (int i = 0; i < pages.length; i++) {
            // asSubclass turns the Class<?> element into a Class of an Activity subtype, which
            // buildActivity requires.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class)).setup().get();
            // Prices differ from page to page, so the wait accepts any price text longer than one
            // character as loaded.
            TestServer.waitUntil(() -> text(page, R.id.tv_price).length() > 1);
            // The intent that order returns is replayed into a real pay activity, so the business
            // name it shows for that order can be checked.
            PatentServicePayActivity pay = Robolectric.buildActivity(PatentServicePayActivity.class, order(page)).setup().get();
            // Copied into a local variable because the lambda below needs an effectively final
            // value, and i changes on each pass.
            String name = names[i];
            TestServer.waitUntil(() -> text(pay, R.id.tv_business_name).endsWith(name));
        }
    }

    @Test
    public void orderWantsLogin() {
        // There is no logIn here, so tapping order must start the login screen at once, with no
        // popup and no server wait.
        InvalidAnswerActivity page = Robolectric.buildActivity(InvalidAnswerActivity.class).setup().get();
        Ui.tap(page, R.id.tv_immediately_order);
        assertEquals(PhoneLoginBeforeActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // going back needs none
        ParisActivity paris = Robolectric.buildActivity(ParisActivity.class).setup().get();
        // Going back finishes the Paris page and starts no activity, not even login.
        Ui.tap(paris, R.id.iv_back);
        assertTrue(paris.isFinishing());
        assertNull(shadowOf(paris).getNextStartedActivity());
    }

    @Test
    public void internationalRoutes() {
        TestServer.logIn();
        InternationalPatentActivity routes = Robolectric.buildActivity(InternationalPatentActivity.class).setup().get();
        // getNextStartedActivity consumes the intent it returns, so the second assertion sees the
        // Paris intent and not the PCT intent again.
        Ui.tap(routes, R.id.rl_pct);
        assertEquals(PCTActivity.class.getName(), shadowOf(routes).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(routes, R.id.rl_paris);
        assertEquals(ParisActivity.class.getName(), shadowOf(routes).getNextStartedActivity().getComponent().getClassName());

        // On the Paris page, the order button opens the application form directly, with no pay
        // step.
        ParisActivity paris = Robolectric.buildActivity(ParisActivity.class).setup().get();
        Ui.tap(paris, R.id.tv_immediately_order);
        assertEquals(ParisApplicationActivity.class.getName(), shadowOf(paris).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pay screen of a country order, once it shows its countries. */
    private static ParisCountryPayActivity countryPay(Intent intent, String countries) {
        // The wait needs an exact match of the comma-joined names in the order they were picked,
        // for example 美国,日本 after picking the first two country rows.
        ParisCountryPayActivity pay = Robolectric.buildActivity(ParisCountryPayActivity.class, intent).setup().get();
        TestServer.waitUntil(() -> countries.equals(text(pay, R.id.tv_selected_country)));
        return pay;
    }

    @Test
    public void pctPriceAndOrder() {
        TestServer.logIn();
        PCTActivity pct = Robolectric.buildActivity(PCTActivity.class).setup().get();
        RadioGroup types = pct.findViewById(R.id.rg_patent_type);
        // The three patent types arrive from the server. The first is picked, and the pay screen
        // later shows it as 发明专利.
        TestServer.waitUntil(() -> types.getChildCount() == 3);
        Ui.tap(types.getChildAt(0));
        // The country list is reached as the first child of ll_countries.
        RecyclerView countries = (RecyclerView) ((LinearLayout) pct.findViewById(R.id.ll_countries)).getChildAt(0);
        // Four country rows and a price ending in 9800 mean that the picked type's data has loaded
        // while no country is picked yet.
        TestServer.waitUntil(() -> countries.getChildCount() == 4 && text(pct, R.id.tv_price).endsWith("9800"));

        // With no country picked, ordering is refused with a toast and starts nothing.
        Ui.tap(pct, R.id.tv_immediately_order);
        assertEquals("请选择申请国家", ShadowToast.getTextOfLatestToast());

        // Picking the first two rows and then cb_authorize raises the shown price to ¥60800. Those
        // rows reach the pay screen as 美国,日本.
        Ui.tap(countries.getChildAt(0).findViewById(R.id.cb_choice));
        Ui.tap(countries.getChildAt(1).findViewById(R.id.cb_choice));
        Ui.tap(pct, R.id.cb_authorize);
        assertEquals("¥60800", text(pct, R.id.tv_price));
        Ui.tap(pct, R.id.tv_immediately_order);
        // Even from the PCT route, a country order is paid on ParisCountryPayActivity.
        TestServer.waitUntil(() -> shadowOf(pct).peekNextStartedActivity() != null);
        Intent pay = shadowOf(pct).getNextStartedActivity();
        assertEquals(ParisCountryPayActivity.class.getName(), pay.getComponent().getClassName());
        ParisCountryPayActivity payScreen = countryPay(pay, "美国,日本");
        // The pay screen repeats the picked type and shows the same total with two decimals:
        // ¥60800 becomes ¥60800.00.
        assertEquals("类型已选    发明专利", text(payScreen, R.id.tv_selected_type));
        assertEquals("¥60800.00", text(payScreen, R.id.tv_actual_price));

        // left unpaid, the order opens the same pay screen from my orders, named after its route
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // The count of six depends on the data reset before this test. The tap below expects this
        // test's new order at row 0.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        Ui.tap(list.getChildAt(0));
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals(ParisCountryPayActivity.class.getName(), again.getComponent().getClassName());
        // An equal OrderNumber shows that the row reopened the order just placed and not some
        // other unpaid order.
        assertEquals(pay.getStringExtra("OrderNumber"), again.getStringExtra("OrderNumber"));
        assertEquals("PCT途径国际专利申请", text(orders, R.id.tv_order_subject));
    }

    @Test
    public void parisOrder() {
        TestServer.logIn();
        ParisApplicationActivity paris = Robolectric.buildActivity(ParisApplicationActivity.class).setup().get();
        RadioGroup types = paris.findViewById(R.id.rg_patent_type);
        TestServer.waitUntil(() -> types.getChildCount() == 3);
        // The third type is picked and is later shown as 外观设计. Here the countries are direct
        // children of ll_countries, not a RecyclerView as on the PCT page.
        Ui.tap(types.getChildAt(2));
        LinearLayout countries = paris.findViewById(R.id.ll_countries);
        TestServer.waitUntil(() -> countries.getChildCount() == 3);
        // The third country alone prices the order at ¥10000 and reaches the pay screen as 德国.
        Ui.tap(countries.getChildAt(2));
        assertEquals("¥10000", text(paris, R.id.tv_price));
        Ui.tap(paris, R.id.tv_immediately_order);
        TestServer.waitUntil(() -> shadowOf(paris).peekNextStartedActivity() != null);
        ParisCountryPayActivity pay = countryPay(shadowOf(paris).getNextStartedActivity(), "德国");
        assertEquals("类型已选    外观设计", text(pay, R.id.tv_selected_type));
    }
}
