/*
 * Builds the pay screens from hand-made intents, taps pay and reads the outcome from toasts and
 * from the record screen. The static PayTask.RESULT_STATUS decides what the payment call returns:
 * the value restored after each test ends as 支付取消, and 9000 ends as 支付成功. payScreen logs in and
 * opens the pay screen for one fee, which two of the three tests start from.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeInfoPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeNewPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayRecordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvoiceInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RemindFeeNewPayActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Paying picked annual fees (the order is kept unpaid unless the payment service says paid) and the reminder service. */
@RunWith(RobolectricTestRunner.class)
public class AnnualFeePayTest {

    /**
     * Restores the cancelling status after every test, so one test setting 9000 cannot change the
     * outcome of a later one.
     */
    @After
    public void unpaid() {
        PayTask.RESULT_STATUS = "6001";
    }

    /** The pay screen for the 15th (unpaid) fee of the test user's design patent: 3000 and 100 agency fee. */
    private AnnualFeeInfoPayActivity payScreen() {
        TestServer.logIn();
        // The fee is parsed from JSON into the same bean the screen gets, carrying an annual fee
        // of 3000 and a service price of 100.
        ArrayList<AnnualFeeInfoBean.DataBean> fees = new ArrayList<>();
        fees.add(new Gson().fromJson("{\"id\":50315,\"payYear\":15,\"annualFee\":3000,\"lateFee\":0,\"servicePrice\":100,\"status\":1}",
                AnnualFeeInfoBean.DataBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnualFeeInfoPayActivity.class)
                .putExtra("List", fees).putExtra("Id", "50315").putExtra("EnterpriseId", "")
                .putExtra("TypeName", "A1").putExtra("PatentName", "葫芦工艺品（福禄）").putExtra("ApplicationNum", "202130765432.X");
        return Robolectric.buildActivity(AnnualFeeInfoPayActivity.class, intent).setup().get();
    }

    @Test
    public void placedOrderStaysUnpaidWhenThePaymentIsCancelled() {
        AnnualFeeInfoPayActivity pay = payScreen();
        // Without an invoice the price is 3000 + 100, shown with two decimals.
        assertEquals("¥3100.00", Ui.text(pay, R.id.tv_price));
        // an invoice adds its delivery and the tax on the fees: 3000 + 180 + 30 + 100
        Ui.tap(pay, R.id.cb_invoice);
        assertEquals("¥3310", Ui.text(pay, R.id.tv_price));
        Ui.tap(pay, R.id.tv_pay);
        // With an invoice ticked but none picked, paying stops at a toast before any order is
        // placed.
        assertEquals("请选择发票信息", ShadowToast.getTextOfLatestToast());
        Ui.tap(pay, R.id.tv_invoice_info);
        Intent pick = shadowOf(pay).getNextStartedActivity();
        InvoiceInfoActivity invoices = Robolectric.buildActivity(InvoiceInfoActivity.class, pick).setup().get();
        View invoiceRoot = invoices.getWindow().getDecorView();
        // The invoice titles appear only after their request answers, so the looper is idled on
        // each poll.
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return !Ui.all(invoiceRoot, R.id.tv_invoice_title).isEmpty();
        });
        Ui.tap(Ui.all(invoiceRoot, R.id.tv_invoice_title).get(0));
        // Robolectric does not route results back, so the picker's result code and intent are
        // handed to the pay screen by hand.
        shadowOf(pay).receiveResult(pick, shadowOf(invoices).getResultCode(), shadowOf(invoices).getResultIntent());
        // Picking the invoice leaves the total as it was with the box ticked.
        assertEquals("¥3310", Ui.text(pay, R.id.tv_price));
        Ui.tap(pay, R.id.tv_pay);
        // The toast comes after the order request and the payment call have answered, so it is
        // awaited instead of read at once.
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        // the order is kept unpaid with the amount the screen asked
        AnnualFeePayRecordActivity records = Robolectric.buildActivity(AnnualFeePayRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        // The records load asynchronously; idling lets the rows bind before they are read.
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return !Ui.all(root, R.id.tv_amount).isEmpty();
        });
        // newest first
        assertEquals("¥3310.0", ((TextView) Ui.all(root, R.id.tv_amount).get(0)).getText().toString());
        assertEquals("未支付", ((TextView) Ui.all(root, R.id.tv_statusName).get(0)).getText().toString());
    }

    @Test
    public void paymentTheServiceConfirmsEndsPaid() {
        // Set before the screen is built, so the payment call returns the status the screen
        // reports as paid.
        PayTask.RESULT_STATUS = "9000";
        AnnualFeeInfoPayActivity pay = payScreen();
        Ui.tap(pay, R.id.tv_pay);
        TestServer.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reminderServiceOrderIsPaidOnItsOwnScreen() {
        TestServer.logIn();
        // The "shuzu" extra is passed as one string; the test only needs the screen to load an
        // order from it.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), AnnualFeeNewPayActivity.class)
                .putExtra("orderId", "1").putExtra("shuzu", "202220345678.1_5");
        AnnualFeeNewPayActivity feeOrder = Robolectric.buildActivity(AnnualFeeNewPayActivity.class, order).setup().get();
        // The quantity text fills only when the order request answers.
        TestServer.waitUntil(() -> ((TextView) feeOrder.findViewById(R.id.tv_quantity)).getText().length() > 0);
        // Back opens a popup offering the reminder service; the next tap takes that offer.
        Ui.tap(feeOrder, R.id.rl_back);
        Ui.tap(Ui.popup().findViewById(R.id.tv_remindfee_gopay));
        TestServer.waitUntil(() -> shadowOf(feeOrder).peekNextStartedActivity() != null);
        Intent remind = shadowOf(feeOrder).getNextStartedActivity();
        assertEquals(RemindFeeNewPayActivity.class.getName(), remind.getComponent().getClassName());

        RemindFeeNewPayActivity pay = Robolectric.buildActivity(RemindFeeNewPayActivity.class, remind).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        TestServer.waitUntil(() -> price.getText().length() > 0);
        // One patent's reminder service costs 30, shown with one decimal.
        assertEquals("¥30.0", price.getText().toString());
        assertEquals("已选专利1个", ((TextView) pay.findViewById(R.id.tv_quantity)).getText().toString());
        Ui.tap(pay, R.id.tv_pay);
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
