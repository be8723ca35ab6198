/*
 * Walks an order's contract through the signing screen against the test server. The first test
 * opens that screen from the pay screen for a result, checks that submitting without a signature
 * and confirming a blank pad are refused, draws a stroke, submits, and hands the result back to
 * the pay screen so it shows the order signed and lists one contract. The second sets a seal
 * password on the seal screen, then seals the same order's contract, first with a wrong password
 * and then the right one. clickInLatestPopup and seal act on whichever popup was shown last, so
 * their calls must follow the taps that open those popups.
 */
package com.brasaro.yunhulu.cloudgourd.orders;

import static com.brasaro.yunhulu.cloudgourd.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContractDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServiceElectronicContractActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QybActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignElectronicContractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The contract of an unpaid order, opened from its pay screen, is signed by hand (not before
 * a signature is given), and the order then shows as signed, its contract listed; with a seal
 * password set in the signing service it can be sealed instead (not with a wrong password).
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSignTest {
    /**
     * One order number serves both tests; the first test waits for its not-signed label, so the
     * reset server must hold it unsigned.
     */
    private static final String ORDER = "YH202612010001";

    @Before
    public void logIn() {
        // Reset comes before login so each test starts from the unsigned order and the seal screen
        // offering to set a password.
        TestServer.get().reset();
        TestServer.logIn();
    }

    /**
     * Looks the id up in the most recently shown popup; called before the wanted popup opens, it
     * would search an older one.
     */
    private static void clickInLatestPopup(int id) {
        Ui.tap(Ui.popup().findViewById(id));
    }

    private static PatentServiceElectronicContractActivity openContract(Intent intent) {
        PatentServiceElectronicContractActivity sign = Robolectric.buildActivity(PatentServiceElectronicContractActivity.class, intent).setup().get();
        // Returns only after the contract text loads, so later taps act on a filled screen.
        TestServer.waitUntil(() -> !text(sign, R.id.tv_content).isEmpty());
        return sign;
    }

    @Test
    public void signContractByHandFromPayScreen() {
        PatentServicePayActivity pay = Robolectric.buildActivity(PatentServicePayActivity.class,
                new Intent().putExtra("OrderNumber", ORDER)).setup().get();
        TestServer.waitUntil(() -> "未签署".equals(text(pay, R.id.tv_signed)));
        Ui.tap(pay.findViewById(R.id.rl_line_contract));
        // The pay screen starts the contract screen for a result; this same intent is passed back
        // with the result below so the request matches.
        Intent signIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(PatentServiceElectronicContractActivity.class.getName(), signIntent.getComponent().getClassName());

        PatentServiceElectronicContractActivity sign = openContract(signIntent);
        assertEquals("葫芦测试", text(sign, R.id.et_contacts));
        Ui.tap(sign.findViewById(R.id.tv_submit));
        // Submitting before any signature is refused with a toast.
        assertEquals("请先签名或用章", ShadowToast.getTextOfLatestToast());

        Ui.tap(sign.findViewById(R.id.tv_sign));
        clickInLatestPopup(R.id.rl_sign);
        View pad = Ui.popup().findViewById(R.id.iv_draw_sign);
        // A down then an up at one point makes a tap with no stroke, so confirming must report an
        // empty signature; times are offsets from t so each event is later than the last.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        clickInLatestPopup(R.id.tv_confirm);
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        // A down at (10,10) then a move to (80,60) draws a line, which confirm accepts; the sign
        // label then reads signed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 80, 60, 0));
        clickInLatestPopup(R.id.tv_confirm);
        TestServer.waitUntil(() -> "已签名".equals(text(sign, R.id.tv_sign)));
        Ui.tap(sign.findViewById(R.id.tv_submit));
        TestServer.waitUntil(sign::isFinishing);
        assertEquals(SignElectronicContractActivity.RESULT_CODE, shadowOf(sign).getResultCode());

        // Robolectric does not pass results between activities built separately, so the pay screen
        // is handed the contract screen's code and data directly.
        shadowOf(pay).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        TestServer.waitUntil(() -> "已签署".equals(text(pay, R.id.tv_signed)));
        Ui.tap(pay.findViewById(R.id.rl_line_contract));
        Intent detailIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ContractDetailActivity detail = Robolectric.buildActivity(ContractDetailActivity.class, detailIntent).setup().get();
        final LinearLayout contracts = detail.findViewById(R.id.ll_contract);
        // Exactly one contract must be listed for the order.
        TestServer.waitUntil(() -> contracts.getChildCount() == 1);
        assertEquals("专利无效宣告服务合同", ((TextView) contracts.getChildAt(0).findViewById(R.id.tv_contract_title)).getText().toString());
    }

    @Test
    public void sealContractWithSealPassword() {
        // The seal screen first offers to set a password; after saving, its button turns to the
        // modify label, showing the password was stored.
        QybActivity qyb = Robolectric.buildActivity(QybActivity.class).setup().get();
        TestServer.waitUntil(() -> "设置印章密码".equals(text(qyb, R.id.tv_set_pwd)));
        ((EditText) qyb.findViewById(R.id.et_new_pwd)).setText("seal123");
        Ui.tap(qyb.findViewById(R.id.tv_set_pwd));
        TestServer.waitUntil(() -> "修改印章密码".equals(text(qyb, R.id.tv_set_pwd)));

        PatentServiceElectronicContractActivity sign = openContract(new Intent().putExtra("OrderNumber", ORDER));
        // The wrong password is refused with a toast, and the same screen is then used for the
        // right one, so a failed attempt must leave it usable.
        seal(sign, "wrong1");
        TestServer.waitUntil(() -> "印章密码错误".equals(ShadowToast.getTextOfLatestToast()));
        seal(sign, "seal123");
        TestServer.waitUntil(() -> "已用章".equals(text(sign, R.id.tv_sign)));
        Ui.tap(sign.findViewById(R.id.tv_submit));
        TestServer.waitUntil(sign::isFinishing);
        assertEquals(SignElectronicContractActivity.RESULT_CODE, shadowOf(sign).getResultCode());
    }

    /**
     * Opens the sign popup, picks the seal option to open the password popup, types the password
     * there and confirms. Each step reads the newest popup, so these calls must run in this order.
     */
    private static void seal(PatentServiceElectronicContractActivity sign, String password) {
        Ui.tap(sign.findViewById(R.id.tv_sign));
        clickInLatestPopup(R.id.rl_seal);
        ((EditText) Ui.popup().findViewById(R.id.et_seal_password)).setText(password);
        clickInLatestPopup(R.id.tv_confirm_submit);
    }
}
