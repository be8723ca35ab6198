/*
 * Robolectric tests of the mine tab's entries. For most of them an input is refused first and then
 * accepted. The refused cases are an empty nickname, member details with one field and a wrong SMS
 * code. Each refusal leaves the screen open with its toast, and the valid input finishes it. The
 * server is kept in a field so the tests can read the stored profile and the issued SMS code. The
 * cancellation test also opens a second screen to check that a repeated application is refused.
 */
package com.brasaro.yunhulu.cloudgourd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompleteInformationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContactUsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.LogoffTipActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MineInfoActivity;
import com.brasaro.yunhulu.server.GourdServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The entries of the mine tab: the profile, a member's details, contact us, and
 * applying to cancel the account with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    @After
    public void tearDown() {
        TestServer.settle();
    }

    /**
     * Set in setUp before reset; the tests read stored data from it after the screens act.
     */
    private GourdServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        server.reset();
        TestServer.logIn();
    }

    @Test
    public void profileSavesTheNewNickname() {
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        EditText nickName = activity.findViewById(R.id.et_nick_name);
        TestServer.waitUntil(() -> "葫芦测试".equals(nickName.getText().toString()));
        // The phone is shown masked as 138****0001.
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        nickName.setText("");
        Ui.tap(activity, R.id.tv_save);
        TestServer.waitUntil(() -> "请填写要修改的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        nickName.setText("新昵称");
        Ui.tap(activity, R.id.tv_save);
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the nickname stored on the server for TestServer.PHONE must now be
        // 新昵称.
        assertEquals("新昵称", server.userByPhone(TestServer.PHONE).profile.get("nickname").getAsString());
    }

    @Test
    public void memberDetailsNeedAllThreeFields() {
        CompleteInformationActivity activity = Robolectric.buildActivity(CompleteInformationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_full_name)).setText("张三");
        // With only the full name filled, submitting is refused with 请填写姓名、公司和地址.
        Ui.tap(activity, R.id.tv_submit);
        TestServer.waitUntil(() -> "请填写姓名、公司和地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_company)).setText("云葫芦科技有限公司");
        ((EditText) activity.findViewById(R.id.et_address)).setText("北京市海淀区");
        Ui.tap(activity, R.id.tv_submit);
        // With all three fields filled the screen finishes, and 保存成功 is the latest toast.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsListsTheOffices() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        LinearLayout offices = activity.findViewById(R.id.ll_address);
        // The list must hold two office rows; the first starts with 北京总部.
        TestServer.waitUntil(() -> offices.getChildCount() == 2);
        assertTrue(((TextView) offices.getChildAt(0)).getText().toString().startsWith("北京总部"));
    }

    @Test
    public void cancellationNeedsTheSmsCodeAndIsAppliedOnce() {
        LogoffTipActivity activity = Robolectric.buildActivity(LogoffTipActivity.class).setup().get();
        Ui.tap(activity, R.id.tv_send_code);
        // A non-null smsCode shows that the send request reached the server.
        TestServer.waitUntil(() -> server.smsCode(TestServer.PHONE) != null);
        String code = server.smsCode(TestServer.PHONE);

        EditText smsCode = activity.findViewById(R.id.et_sms_code);
        // The wrong code always differs from the real one. It is 111111 if the issued code is
        // 000000, and 000000 otherwise.
        smsCode.setText(code.equals("000000") ? "111111" : "000000");
        Ui.tap(activity, R.id.tv_submit);
        TestServer.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The same screen, now given the real code, finishes with 注销申请已提交.
        smsCode.setText(code);
        Ui.tap(activity, R.id.tv_submit);
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());

        // A new screen given the same code is refused with 您已提交申请，请勿重复提交, so only one application
        // is accepted.
        LogoffTipActivity again = Robolectric.buildActivity(LogoffTipActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_sms_code)).setText(code);
        Ui.tap(again, R.id.tv_submit);
        TestServer.waitUntil(() -> "您已提交申请，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
    }
}
