/*
 * Registers a new account with a phone number, an SMS code and a password. Sending a code calls
 * AuthModel.sendSmsCode with a serial number. If the server answers with the "verifyCode" result
 * code, an image-code popup collects a code and the send is repeated with it; a successful send
 * starts a countdown on the send button. Submitting validates the form, requires the agreement
 * checkbox, and passes the same serial number to NewLoginPresenter.register, whose success
 * callback opens MainActivity and posts an event. Other taps close the screen, return to
 * MainActivity or offer a support call.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ImgVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.LoginContract;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.mvp.presenter.NewLoginPresenter;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.UUID;

public class NewRegisterActivity extends GourdBaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_send_sms_verify_code)
    TextView tvSendSmsVerifyCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_cannot_getcode)
    TextView tvCannotGetCode;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.et_confirm_pass_word)
    EditText etConfirmPassWord;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.atv_login_call)
    AlphaTextView atvLoginCall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_user_service_agreement)
    TextView tvUserServiceAgreement;
    /**
     * Identifies the SMS send to the server. It is created in initView, replaced only on the send
     * that follows a successful one, and passed to register so the code is checked under the same
     * serial.
     */
    private String serialNo;
    private PopupWindow mPopupWindow;
    /**
     * Set to 1 after a successful send and reset to 0 when sendSmsCodeRequest consumes it; it acts
     * as a flag, not a count.
     */
    private int rightCount;
    private ImgVerifyHelper imgVerifyHelper;
    /**
     * Holds the latest countdown so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        setStatusBarColor(getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSendSmsVerifyCode.setOnClickListener(this);
        serialNo = UUID.randomUUID().toString();
        atvLoginCall.setOnClickListener(this);
        tvCannotGetCode.setOnClickListener(this);

        //提醒
        String remind = "如登录有问题，" + "请拨打400-000-0000咨询";
        // The second argument is the part of remind that is coloured blue.
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(this,remind, "请拨打400-000-0000咨询", R.color.blue_bg);
        atvLoginCall.setText(stringChangeColorUtils.fillColor().getResult());

        UserPolicy.setUserWithPrivatePolicy(this,tvUserServiceAgreement,getResources().getString(R.string.user_service_agreement));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Checks stop at the first failure, in this order: empty phone, code, password and
                // confirmation, then a mismatch, then length. Length is inclusive from 4 to 20, so
                // a 4-character password passes and a 21-character one is rejected. The phone
                // format is checked only when a code is sent, not here.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                } else if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
                    showToast(getString(R.string.pls_enter_verification_code));
                } else if (TextUtils.isEmpty(etPassWord.getText().toString())) {
                    showToast(getString(R.string.pls_enter_pass_word));
                } else if (TextUtils.isEmpty(etConfirmPassWord.getText().toString())) {
                    showToast(getString(R.string.pls_confirm_pass_word_again));
                } else if (!etPassWord.getText().toString().equals(etConfirmPassWord.getText().toString())) {
                    showToast(getString(R.string.pass_word_different));
                } else if (!(etPassWord.getText().toString().length() >= 4 && etPassWord.getText().toString().length() <= 20) || !(etConfirmPassWord.getText().toString().length() >= 4 && etConfirmPassWord.getText().toString().length() <= 20)) {
                    showToast("密码长度必须大于4位且小于20位");
                } else submit();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_sms_verify_code:
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.pls_enter_phone_number));
                } else if (!PhoneFormatCheckUtils.isChinaPhoneLegal(etPhoneNumber.getText().toString())) {
                    showToast(getString(R.string.wrong_phone_number));
                } else {
                    sendSmsCodeRequest(null);
                }
                break;
            case R.id.iv_close:
                Intent intent = new Intent(getApplication(), MainActivity.class);
                // With CLEAR_TOP, if a MainActivity is already in the task, the activities above
                // it are closed, this one included; this screen does not call finish itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.tv_cannot_getcode:
                reminder();
                break;
            case R.id.atv_login_call:
                CallPhoneHelper.callPhoneSystem(this,"400-000-0000");
                break;
        }
    }

    private void showImgVerify() {
        // A new helper is built each time the server asks for an image code. It gets the phone and
        // the current serialNo, and its listener repeats the send with the typed code.
        imgVerifyHelper = new ImgVerifyHelper(this);
        imgVerifyHelper.setPhone(etPhoneNumber.getText().toString(), serialNo);
        imgVerifyHelper.setOnCompeleteListener(new ImgVerifyHelper.OnCompeleteListener() {
            @Override
            public void onCompleteInput(String inputVericode) {
                sendSmsCodeRequest(inputVericode);
            }
        });
        imgVerifyHelper.showPop();
    }

    private void sendSmsCodeRequest(String inputVericode) {
        AuthModel authModel = new AuthModel();
        // after a successful send, the next request uses a new serial number
        if (rightCount==1){
            serialNo=UUID.randomUUID().toString();
            rightCount=0;
        }

        // Example: the first send uses the serialNo from initView and succeeds, so rightCount
        // becomes 1, and the next send creates a fresh UUID first. A reply asking for an image
        // code leaves rightCount at 0, so the retry from the popup keeps the same serialNo.
        authModel.sendSmsCode(etPhoneNumber.getText().toString(), serialNo, inputVericode, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult data) {
                if (data != null) {
                    // The image-code check comes before isSucc, so a "verifyCode" reply opens the
                    // popup instead of reporting success or failure.
                    if ("verifyCode".equals(data.getResCode())) {
                        showImgVerify();
                    } else if (data.isSucc()) {
                        showToast(getErrorMsg("发送验证码成功", data));
                        // Null when no image code was ever requested; otherwise the popup closes
                        // after a successful retry.
                        if (imgVerifyHelper != null) {
                            imgVerifyHelper.dismissPop();
                        }
                        rightCount=1;
                        // Each successful send creates and starts a new timer on the send button;
                        // the field keeps only the newest one.
                        mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                        mCountDownTimer.start();

                    } else {
                        showToast(data.getMsg());
                    }
                } else {
                    showToast(getErrorMsg("发送验证码失败", data));
                }

            }

            @Override
            protected void onRequestError(DataResult data) {
                super.onRequestError(data);
                showToast(R.string.request_error);
            }
        });

    }

    private void submit() {
        // The agreement checkbox is checked only here, after the form checks in onClick have
        // passed.
        if (!cbCheck.isChecked()) {
            showToast("请先仔细阅读并同意"+getResources().getString(R.string.user_service_agreement));
        }else {
            String phone = etPhoneNumber.getText().toString();
            String code = etVerificationCode.getText().toString();
            String password = etPassWord.getText().toString();
            String rePassword = etConfirmPassWord.getText().toString();

            NewLoginPresenter presenter = new NewLoginPresenter(new LoginContract.View() {
                @Override
                public void showMessage(String message) {
                    // Messages that arrive on a thread other than the main thread are dropped, not
                    // shown.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ToastUtil.shortToast(message);
                    }
                }

                @Override
                public void loginSuccess() {

                    //登录
                    Constant.NEED_RELOGIN = false;

                    ActivityUtils.launchActivity(NewRegisterActivity.this, MainActivity.class,
                            Intent.FLAG_ACTIVITY_CLEAR_TOP, R.anim.in_left,
                            R.anim.out_right);
                    EventBusHelper.post(new Event(Event.CODE_MAIN_0_ITEM));
                }

            });

            // The serialNo sent here is the one the last SMS code was sent under, so the code and
            // serial match unless a later send replaced it.
            presenter.register(this, phone, code, password, rePassword, serialNo,true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no code was ever sent successfully; cancelling stops the latest countdown once
        // the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 提示
     */
    private void reminder() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.popup_call_service, null);
        // Each tap on the cannot-get-code text builds a new centred popup. Confirm places the
        // support call and closes the popup; cancel only closes it.
        mPopupWindow = new PopupWindow(popView);
        PopupWindowUtils.showPopupWindowCenter(popView, mPopupWindow, this);
        TextView title = popView.findViewById(R.id.tv_title);
        TextView content = popView.findViewById(R.id.tv_remind);
        title.setText("温馨提示");
        content.setText("验证码已发送，可能存在延迟，如果长时间未收到请拨打400-000-0000咨询");
        View confirm = popView.findViewById(R.id.tv_confirm);
        View cancel = popView.findViewById(R.id.tv_cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallPhoneHelper.callPhoneSystem(NewRegisterActivity.this,"400-000-0000");
                mPopupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }
}
