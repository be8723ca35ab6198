/*
 * All three tests start from QybActivity after a reset and a login. The first follows the single
 * pending contract into ReadySignElectronicSecondActivity. It checks that sending unsigned is
 * refused, and that refusing with a reason typed into the dialog changes the contract's state. The
 * second searches contract models, opens the first hit and collects it twice, expecting the second
 * time to report it as already collected. The third reads the SMS code that TestServer holds for
 * TestServer.PHONE and tries the seal password reset with no code, then a wrong code, then the
 * right one.
 */
package com.brasaro.yunhulu.cloudgourd.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.Ui;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContractModelDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QybActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReadySignElectronicSecondActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchContractModelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The signing service: a contract sent to the user can't be sent back unsigned and can be
 * refused with a reason; contract models are searched, read and collected once; the seal
 * password is reset with the SMS code sent to the user's phone (not with a wrong one).
 */
@RunWith(RobolectricTestRunner.class)
public class SigningServiceTest {

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
    }

    @Test
    public void refuseContractSentToSign() {
        QybActivity qyb = Robolectric.buildActivity(QybActivity.class).setup().get();
        final LinearLayout willDo = qyb.findViewById(R.id.ll_will_do);
        // The will-do list holds exactly one contract awaiting the user.
        TestServer.waitUntil(() -> willDo.getChildCount() == 1);
        Ui.tap(willDo.getChildAt(0));
        Intent open = shadowOf(qyb).getNextStartedActivity();

        ReadySignElectronicSecondActivity contract = Robolectric.buildActivity(ReadySignElectronicSecondActivity.class, open).setup().get();
        final TextView aName = contract.findViewById(R.id.tv_a_name);
        // The party name filled in shows the contract has loaded; tapping send earlier would test
        // an empty screen.
        TestServer.waitUntil(() -> "云端企业".equals(aName.getText().toString()));
        Ui.tap(contract.findViewById(R.id.tv_send));
        // The refusal toast is awaited rather than read at once, because it can follow a server
        // round trip.
        TestServer.waitUntil(() -> "请先签名或用章".equals(ShadowToast.getTextOfLatestToast()));

        Ui.tap(contract.findViewById(R.id.tv_reject));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // AlertDialog places a custom view inside the FrameLayout with id android.R.id.custom; the
        // reason box is its first child.
        EditText reason = (EditText) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        reason.setText("许可费过高");
        Ui.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        final TextView state = contract.findViewById(R.id.tv_content);
        // The state text changes only after the server has recorded the refusal.
        TestServer.waitUntil(() -> "已拒签".equals(state.getText().toString()));
    }

    @Test
    public void searchAndCollectContractModel() {
        QybActivity qyb = Robolectric.buildActivity(QybActivity.class).setup().get();
        Ui.tap(qyb.findViewById(R.id.tv_search_model));
        SearchContractModelActivity search = Robolectric.buildActivity(SearchContractModelActivity.class,
                shadowOf(qyb).getNextStartedActivity()).setup().get();
        Ui.tap(search.findViewById(R.id.tv_search));
        // An empty search is refused at once, before any request is made.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("许可");
        Ui.tap(search.findViewById(R.id.tv_search));
        final RecyclerView list = search.findViewById(R.id.irv_contract_model);
        // The wait ends when any result row exists; findViewById returns the first one, and
        // tapping it opens its detail.
        TestServer.waitUntil(() -> list.findViewById(R.id.rl_layout) != null);
        Ui.tap(list.findViewById(R.id.rl_layout));

        ContractModelDetailActivity model = Robolectric.buildActivity(ContractModelDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        final TextView title = model.findViewById(R.id.tv_contract_title);
        TestServer.waitUntil(() -> "专利实施许可合同".equals(title.getText().toString()));
        Ui.tap(model.findViewById(R.id.tv_collect));
        // The first collect succeeds; the next tap must get a different answer from the server
        // instead of a second copy.
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap(model.findViewById(R.id.tv_collect));
        TestServer.waitUntil(() -> "已收藏该模板".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetSealPasswordBySmsCode() {
        QybActivity qyb = Robolectric.buildActivity(QybActivity.class).setup().get();
        Ui.tap(qyb.findViewById(R.id.tv_send_code));
        // TestServer records sent codes by phone, so polling it shows when the send request has
        // arrived.
        TestServer.waitUntil(() -> TestServer.get().smsCode(TestServer.PHONE) != null);
        String code = TestServer.get().smsCode(TestServer.PHONE);
        ((EditText) qyb.findViewById(R.id.et_new_pwd)).setText("seal456");
        Ui.tap(qyb.findViewById(R.id.tv_forget_pwd));
        // An empty code is refused locally with a prompt, before any request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) qyb.findViewById(R.id.et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        Ui.tap(qyb.findViewById(R.id.tv_forget_pwd));
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) qyb.findViewById(R.id.et_sms_code)).setText(code);
        Ui.tap(qyb.findViewById(R.id.tv_forget_pwd));
        final TextView setPwd = qyb.findViewById(R.id.tv_set_pwd);
        // The label change marks that the server accepted the right code and the reset went
        // through.
        TestServer.waitUntil(() -> "修改印章密码".equals(setPwd.getText().toString()));
    }
}
