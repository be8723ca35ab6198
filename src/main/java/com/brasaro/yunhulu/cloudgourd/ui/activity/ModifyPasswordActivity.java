/*
 * Changes the account password in one of two modes, fixed once in onCreate by the forget flag. The
 * flag decides which input rows show and which request submit sends. In forget mode an SMS code
 * comes first. The send button validates the phone and calls sendSmsCodeRequest. If the server
 * asks for an image code, an ImgVerifyHelper popup collects one and resends with it. A successful
 * send starts a countdown on the button. serialNo and codeSent tie each SMS send to the later
 * ForgotPwd call. Both modes send MD5 hashes of the passwords, and a success toasts and closes the
 * screen.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.WebResult;
import com.brasaro.yunhulu.cloudgourd.helper.ImgVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.LoginNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.UUID;

/**
 * Changes the password: from the system settings with the old one
 * (ConsumerInfoNetWork.ModifyPassword); from the login screen's "forgot password" (extra
 * EXTRA_FORGET = 1) with an SMS code sent to the account's phone instead (LoginNetWork.ForgotPwd).
 */
public class ModifyPasswordActivity extends GourdBaseActivity {

    /** Int extra: 1 opens the screen for a forgotten password. */
    public static final String EXTRA_FORGET = "forget";

    private EditText etOldPassWord;
    private EditText etPhoneNumber;
    private EditText etVerificationCode;
    private TextView tvSendSmsVerifyCode;
    private EditText etPassWord;
    private EditText etConfirmPassWord;
    /**
     * Set once in onCreate; submit reads it to pick the checks and the request.
     */
    private boolean forget;
    /** Pairs an SMS code with the ForgotPwd call; renewed for each send after a successful one. */
    private String serialNo = UUID.randomUUID().toString();
    /**
     * True after a successful send. The next send then takes a fresh serialNo. Retries after an
     * image check or a failed send keep the current one.
     */
    private boolean codeSent;
    private ImgVerifyHelper imgVerifyHelper;
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // A missing extra reads as 0, and any value other than 1 opens change mode.
        forget = getIntent().getIntExtra(EXTRA_FORGET, 0) == 1;
        setTitle(forget ? "忘记密码" : "修改密码");
        showBackBtn();
        etOldPassWord = findViewById(R.id.et_old_pass_word);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        etVerificationCode = findViewById(R.id.et_verification_code);
        tvSendSmsVerifyCode = findViewById(R.id.tv_send_sms_verify_code);
        etPassWord = findViewById(R.id.et_pass_word);
        etConfirmPassWord = findViewById(R.id.et_confirm_pass_word);
        // Exactly one of the old-password row and the SMS row is visible, matching the fields that
        // submit checks.
        findViewById(R.id.ll_old_pass_word).setVisibility(forget ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_sms_code).setVisibility(forget ? View.VISIBLE : View.GONE);
        tvSendSmsVerifyCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send_sms_verify_code) {
            String phone = etPhoneNumber.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.pls_enter_phone_number));
            } else if (!PhoneFormatCheckUtils.isChinaPhoneLegal(phone)) {
                showToast(getString(R.string.wrong_phone_number));
            } else {
                // null means no image code yet; a server request for one brings back a second call
                // with the code.
                sendSmsCodeRequest(null);
            }
        } else if (view.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String password = etPassWord.getText().toString();
        String rePassword = etConfirmPassWord.getText().toString();
        // The checks run in order, and only the first failing one is shown; phone and code apply
        // only in forget mode, the old password only in change mode.
        if (forget && TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            showToast(getString(R.string.pls_enter_phone_number));
        } else if (forget && TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            showToast(getString(R.string.pls_enter_verification_code));
        } else if (!forget && TextUtils.isEmpty(etOldPassWord.getText().toString())) {
            showToast("请输入原密码");
        } else if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.pls_enter_pass_word));
        } else if (TextUtils.isEmpty(rePassword)) {
            showToast(getString(R.string.pls_confirm_pass_word_again));
        } else if (!password.equals(rePassword)) {
            showToast(getString(R.string.pass_word_different));
        } else if (password.length() < 4 || password.length() > 20) {
            showToast("密码长度必须大于4位且小于20位");
        } else if (forget) {
            // Sends the serialNo of the last send, so the code matches that request; both new
            // passwords go as MD5 hashes.
            LoginNetWork.ForgotPwd(etPhoneNumber.getText().toString(), serialNo, MD5Utils.getMd5Value(password),
                    MD5Utils.getMd5Value(rePassword), etVerificationCode.getText().toString(), new SuccessCallBack<WebResult>() {
                        @Override
                        public void onSuccess(WebResult result) {
                            answer(result, "密码重置成功");
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {
                            showToast(getErrorMsg(getString(R.string.request_error), respondBean));
                        }
                    });
        } else {
            String token = StringUtils.toString(PreferencesUtils.get("token", ""));
            // The old password is hashed the same way, so the server compares hashes.
            ConsumerInfoNetWork.ModifyPassword(this, token, MD5Utils.getMd5Value(password), MD5Utils.getMd5Value(rePassword),
                    MD5Utils.getMd5Value(etOldPassWord.getText().toString()), new SuccessCallBack<BaseRequestBean>() {
                        @Override
                        public void onSuccess(BaseRequestBean result) {
                            answer(result, "密码修改成功");
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {
                            showToast(getErrorMsg(getString(R.string.request_error), respondBean));
                        }
                    });
        }
    }

    /** Shows the server's answer to a granted change and closes the screen. */
    private void answer(DataResult result, String done) {
        // The text that reaches getErrorMsg is either the server's answer or done, as in the other
        // calls that pass a default text. The screen closes whatever the toast shows.
        showToast(getErrorMsg(done, result));
        finish();
    }

    private void sendSmsCodeRequest(String verifyCode) {
        // A new serial goes only with a send after a successful one. A first send, or a resend
        // after an image check, reuses the serial the helper was given.
        if (codeSent) {
            serialNo = UUID.randomUUID().toString();
            codeSent = false;
        }
        new AuthModel().sendForgetPwdSmsCode(etPhoneNumber.getText().toString(), serialNo, verifyCode, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult data) {
                // The resCode "verifyCode" means the server wants an image code; codeSent stays
                // false, so the resend keeps this serialNo.
                if (data != null && "verifyCode".equals(data.getResCode())) {
                    showImgVerify();
                } else if (data != null && data.isSucc()) {
                    showToast(getErrorMsg("发送验证码成功", data));
                    // Closes the image popup if this send came from it.
                    if (imgVerifyHelper != null) {
                        imgVerifyHelper.dismissPop();
                    }
                    codeSent = true;
                    // A new countdown per successful send, held so onDestroy can cancel it.
                    mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                    mCountDownTimer.start();
                } else {
                    showToast(getErrorMsg("发送验证码失败", data));
                }
            }

            @Override
            protected void onRequestError(DataResult data) {
                // The superclass handling runs first, then the generic request-error toast.
                super.onRequestError(data);
                showToast(R.string.request_error);
            }
        });
    }

    private void showImgVerify() {
        // A new helper each time; it gets the phone and the current serialNo, so the image check
        // belongs to the same send.
        imgVerifyHelper = new ImgVerifyHelper(this);
        imgVerifyHelper.setPhone(etPhoneNumber.getText().toString(), serialNo);
        imgVerifyHelper.setOnCompeleteListener(new ImgVerifyHelper.OnCompeleteListener() {
            @Override
            public void onCompleteInput(String code) {
                sendSmsCodeRequest(code);
            }
        });
        imgVerifyHelper.showPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the countdown from updating the send button after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
