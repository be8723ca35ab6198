/*
 * Pays the seeded order ORDER on PatentServicePayActivity. For online payment the pay screen
 * starts PaymentActivity for a result; payOnline builds that activity from the captured intent and
 * passes its result code and intent back through receiveResult, as the system would on return.
 * PaymentActivity.PAY_RESULT is a static field read by that activity, so a value set in one test
 * would carry over to the next unless @After resets it. A bank transfer is handled by the pay
 * screen and the server alone, and it shows on the order list as in progress. The last test
 * reaches the Madrid and single-country pay screens from rows of My Orders.
 */
package com.brasaro.yunhulu.cloudgourd.orders;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MadridPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SingleCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WaitPayActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's pay screen shows its price and the red packet it may use; paying online, by
 * Alipay or WeChat, goes to the payment service, which cancels (the billing stand-in) unless a
 * test lets it pay, and then PaySuccessActivity opens; a bank transfer shows the account, is
 * recorded and WaitPayActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    /**
     * One seeded unpaid order is used by every test; its number also travels on to each next
     * screen's intent.
     */
    private static final String ORDER = "YH202612010001";

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @After
    public void unpaid() {
        // Static fields outlive the test instance, so a "success" set in payWithRedPacket would
        // otherwise make later online payments succeed.
        PaymentActivity.PAY_RESULT = "cancel";
    }

    /**
     * The red packet text appears only after the order's data has loaded, so after this wait both
     * the price and the packet are on screen.
     */
    private static PatentServicePayActivity openOrder() {
        PatentServicePayActivity pay = Robolectric.buildActivity(PatentServicePayActivity.class,
                new Intent().putExtra("OrderNumber", ORDER)).setup().get();
        TestServer.waitUntil(() -> "可抵用30元".equals(text(pay, R.id.tv_red_package)));
        return pay;
    }

    /** Taps confirm and lets the payment service answer the screen. */
    private static void payOnline(PatentServicePayActivity pay) {
        Ui.tap(pay, R.id.tv_confirm_pay);
        ShadowActivity shadow = shadowOf(pay);
        // A start-for-result is recorded, not run; the test waits until the pay screen has made
        // that request.
        TestServer.waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        PaymentActivity service = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        // Delivering the result triggers the pay screen's result handling, which shows a toast or
        // starts the success screen.
        shadow.receiveResult(started.intent, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
    }

    @Test
    public void payWithRedPacket() {
        PatentServicePayActivity pay = openOrder();
        // The full price is 3000; ticking the red packet subtracts its 30, giving 3000 − 30 =
        // 2970.
        assertTrue(text(pay, R.id.tv_actual_price).contains("3000"));
        Ui.tap(pay, R.id.cb_red_package);
        assertTrue(text(pay, R.id.tv_actual_price).contains("2970"));

        payOnline(pay);
        // With the default result the payment is cancelled, and the pay screen stays open for
        // another try.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        PaymentActivity.PAY_RESULT = "success";
        // The second payment runs on the same screen, which shows that a cancelled payment leaves
        // it usable.
        payOnline(pay);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("OrderNumber"));
    }

    @Test
    public void payByWeChat() {
        PatentServicePayActivity pay = openOrder();
        // Tapping the whole row ticks its checkbox; the payment then takes the same path and is
        // cancelled too.
        Ui.tap(pay, R.id.rl_wx_pay);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wx_pay)).isChecked());
        payOnline(pay);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    /** A bank transfer shows the account, is recorded (the order waits for the money) and opens WaitPayActivity. */
    @Test
    public void payByBankTransfer() {
        PatentServicePayActivity pay = openOrder();
        Ui.tap(pay, R.id.rl_under_line_pay);
        // The copy action opens a popup holding the order number, and it must be dismissed with
        // its button before confirming.
        Ui.tap(pay, R.id.tv_copy_opening_information);
        assertEquals(ORDER, ((TextView) Ui.popup().findViewById(R.id.tv_order_number)).getText().toString());
        Ui.tap(Ui.popup().findViewById(R.id.tv_known));
        Ui.tap(pay, R.id.tv_confirm_pay);
        // The screen finishes itself only after the server answers, so the wait is on isFinishing
        // rather than on the started intent.
        TestServer.waitUntil(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("OrderNumber"));

        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order);
        TestServer.waitUntil(() -> list.getChildCount() > 0);
        // text finds the first status view, so this checks the top row, which now shows the
        // transfer as in progress.
        assertEquals("支付中", text(orders, R.id.tv_order_status));
    }

    /** The row of 我的订单 that shows subject, as laid out in the window. */
    private static View orderRow(MyOrderListActivity orders, String subject) {
        // Returns the subject text view, not the whole row. Each poll scrolls 100 pixels and scans
        // every laid-out subject view, so a row below the visible ones is found after a few polls.
        // The one-element array lets the lambda store the match, because a lambda can't assign a
        // local variable.
        RecyclerView list = orders.findViewById(R.id.rv_order);
        View[] row = new View[1];
        TestServer.waitUntil(() -> {
            list.scrollBy(0, 100);
            for (View shown : Ui.all(list, R.id.tv_order_subject)) {
                // A non-matching view keeps the earlier match, so a row scrolled into view earlier
                // is not lost.
                row[0] = subject.equals(((TextView) shown).getText().toString()) ? shown : row[0];
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Unpaid Madrid and single-country orders open their own pay screens from 我的订单, which show the orders' countries and the Madrid official fee in CHF. */
    @Test
    public void countryOrdersOpenTheirPayScreensFromMyOrders() {
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        Ui.tap(orderRow(orders, "马德里商标国际注册"));
        // The Madrid pay screen is built from the intent that the row tap started.
        MadridPayActivity madrid = Robolectric.buildActivity(MadridPayActivity.class, Ui.nextStarted()).setup().get();
        // Following the note below: 12800 − 3000 = 9800, and 9800 / 7.90 = 1240.506…, which shows
        // as 1240.51 at two places.
        TestServer.waitUntil(() -> "美国、日本".equals(text(madrid, R.id.tv_selected_country)));
        // (¥12800 - 代理费 3000) at 1CHF=7.90元
        assertEquals("官费           1240.51CHF", text(madrid, R.id.tv_office_fee));
        // The same order list is reused; orderRow scrolls on from where it stopped to find the
        // single-country row.
        Ui.tap(orderRow(orders, "单一国家商标注册"));
        SingleCountryPayActivity single = Robolectric.buildActivity(SingleCountryPayActivity.class, Ui.nextStarted()).setup().get();
        TestServer.waitUntil(() -> "德国".equals(text(single, R.id.tv_selected_country)));
    }
}
