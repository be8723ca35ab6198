package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeInfoPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeNewPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeePayRecordActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RemindFeeNewPayActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J18: paying picked annual fees (the order is kept unpaid unless the payment service says paid) and the reminder service. */
@RunWith(RobolectricTestRunner.class)
public class AnnualFeePayTest {

    @After
    public void unpaid() {
        PayTask.RESULT_STATUS = "6001";
    }

    /** The pay screen for the 15th (unpaid) fee of the test user's design patent: 3000 and 100 agency fee. */
    private AnnualFeeInfoPayActivity payScreen() {
        TestServer.logIn();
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
        assertTrue(((TextView) pay.findViewById(R.id.tv_price)).getText().toString().contains("3100"));
        pay.findViewById(R.id.cb_invoice).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择发票信息", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.cb_invoice).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        AnnualFeePayRecordActivity records = Robolectric.buildActivity(AnnualFeePayRecordActivity.class).setup().get();
        View list = records.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> !Ui.rows(list, R.id.tv_amount).isEmpty());
        // newest first
        assertEquals("¥3100.0", ((TextView) Ui.rows(list, R.id.tv_amount).get(0)).getText().toString());
        assertEquals("未支付", ((TextView) Ui.rows(list, R.id.tv_statusName).get(0)).getText().toString());
    }

    @Test
    public void paymentTheServiceConfirmsEndsPaid() {
        PayTask.RESULT_STATUS = "9000";
        AnnualFeeInfoPayActivity pay = payScreen();
        pay.findViewById(R.id.tv_pay).performClick();
        TestServer.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reminderServiceOrderIsPaidOnItsOwnScreen() {
        TestServer.logIn();
        Intent order = new Intent(RuntimeEnvironment.getApplication(), AnnualFeeNewPayActivity.class)
                .putExtra("orderId", "1").putExtra("shuzu", "202220345678.1_5");
        AnnualFeeNewPayActivity feeOrder = Robolectric.buildActivity(AnnualFeeNewPayActivity.class, order).setup().get();
        TestServer.waitUntil(() -> ((TextView) feeOrder.findViewById(R.id.tv_quantity)).getText().length() > 0);
        feeOrder.findViewById(R.id.rl_back).performClick();
        Ui.popup().findViewById(R.id.tv_remindfee_gopay).performClick();
        TestServer.waitUntil(() -> shadowOf(feeOrder).peekNextStartedActivity() != null);
        Intent remind = shadowOf(feeOrder).getNextStartedActivity();
        assertEquals(RemindFeeNewPayActivity.class.getName(), remind.getComponent().getClassName());

        RemindFeeNewPayActivity pay = Robolectric.buildActivity(RemindFeeNewPayActivity.class, remind).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        TestServer.waitUntil(() -> price.getText().length() > 0);
        assertEquals("¥30.0", price.getText().toString());
        assertEquals("已选专利1个", ((TextView) pay.findViewById(R.id.tv_quantity)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        TestServer.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
