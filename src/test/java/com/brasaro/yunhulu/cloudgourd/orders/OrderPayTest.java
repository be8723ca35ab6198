package com.brasaro.yunhulu.cloudgourd.orders;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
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
 * J12: an order's pay screen shows its price and the red packet it may use; paying online goes
 * to the payment service, which cancels (the billing stand-in) unless a test lets it pay, and
 * then PaySuccessActivity opens; a bank transfer is accepted and WaitPayActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private static final String ORDER = "YH202612010001";

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @After
    public void unpaid() {
        PaymentActivity.PAY_RESULT = "cancel";
    }

    private static PatentServicePayActivity openOrder() {
        PatentServicePayActivity pay = Robolectric.buildActivity(PatentServicePayActivity.class,
                new Intent().putExtra("OrderNumber", ORDER)).setup().get();
        TestServer.waitUntil(() -> "可抵用30元".equals(text(pay, R.id.tv_red_package)));
        return pay;
    }

    /** Taps confirm and lets the payment service answer the screen. */
    private static void payOnline(PatentServicePayActivity pay) {
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        ShadowActivity shadow = shadowOf(pay);
        TestServer.waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        PaymentActivity service = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        shadow.receiveResult(started.intent, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
    }

    @Test
    public void payWithRedPacket() {
        PatentServicePayActivity pay = openOrder();
        assertTrue(text(pay, R.id.tv_actual_price).contains("3000"));
        pay.findViewById(R.id.cb_red_package).performClick();
        assertTrue(text(pay, R.id.tv_actual_price).contains("2970"));

        payOnline(pay);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        PaymentActivity.PAY_RESULT = "success";
        payOnline(pay);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("OrderNumber"));
    }

    @Test
    public void payByBankTransfer() {
        PatentServicePayActivity pay = openOrder();
        pay.findViewById(R.id.rl_under_line_pay).performClick();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        TestServer.waitUntil(pay::isFinishing);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(WaitPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("OrderNumber"));
    }
}
