/*
 * Runs the SMS-code step of phone login for the number passed in by the previous screen. On
 * creation it makes a random serial number and at once asks the server to send a code. If the
 * server answers with res code "verifyCode", a picture-verification popup opens, and the text
 * typed there goes back through the same send method. Closing that popup ends the screen. After a
 * successful send, a countdown runs on the send button, and the serial is marked so the next send
 * gets a new one. Login posts the phone, the current serial and the typed code, stores the result
 * through LoginHelper, then checks whether a password is set to pick between the main screen and
 * password setup.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.PhoneLogin;
import com.brasaro.yunhulu.cloudgourd.helper.BasePopHelper;
import com.brasaro.yunhulu.cloudgourd.helper.CallPhoneHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ImgVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.LoginNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.UUID;

public class PhoneLoginActivity extends GourdBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send_sms_verify_code)
    TextView tvSendSmsVerifyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.atv_verify_help)
    AlphaTextView atvVerifyHelp;
    /**
     * 手机号
     */
    private String mPhoneNumber = "";
    /**
     * 图形验证码弹窗
     */
    private ImgVerifyHelper imgVerifyHelper;
    /**
     * 验证码序列号
     */
    private String serialNo;
    /**
     * 验证码倒计时
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 发送成功后置为 1，下次发送时重新生成序列号
     */
    private int rightCount;

    /**
     * Device id read from the "IMEI" preference; empty when nothing is stored.
     */
    private String IMEI = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        // Views must be bound before getBundle, because the send request it starts later drives
        // the countdown on tvSendSmsVerifyCode.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        getBundle();
        initView();
    }

    private void getBundle() {
        // getStringExtra gives null when the "PhoneNumber" extra is missing.
        // PhoneLoginBeforeActivity always supplies it.
        mPhoneNumber = getIntent().getStringExtra("PhoneNumber");
        IMEI = StringUtils.toString(PreferencesUtils.get("IMEI",""));

        // First serial for this screen. rightCount is still 0, so the first send keeps it.
        serialNo = UUID.randomUUID().toString();

        // A null picture code means the first attempt has no picture verification; the server may
        // answer "verifyCode" to ask for one.
        sendSmsCodeRequest(null);
    }

    private void initView() {
        //绑定监听
        ivBack.setOnClickListener(this);
        tvSendSmsVerifyCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        atvVerifyHelp.setOnClickListener(this);

        // 获取本地的IMEI
        if (!TextUtils.isEmpty(StringUtils.toString(PreferencesUtils.get("IMEI", "")))) {
            IMEI = StringUtils.toString(PreferencesUtils.get("IMEI", ""));
        } else {
            IMEI = "";
        }


    }

    /**
     * 验证码问题弹窗
     */
    private void showVerifyHelpPop() {
        // The anonymous popup overrides showPop to center itself, and does nothing when its window
        // is null or already showing.
        new BasePopHelper(this) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void initView(View view) {
                AlphaTextView atvCallPhone = view.findViewById(R.id.atv_call_phone);
                AlphaTextView atvKnown = view.findViewById(R.id.atv_known);
                // The shown text and the dialed number refer to the same hotline.
                atvCallPhone.setText("请拨打400-000-0000咨询");
                //点击拨打电话
                atvCallPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneHelper.callPhoneSystem(PhoneLoginActivity.this, "400-000-0000");
                    }
                });
                //点击已知晓
                atvKnown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPop();
                    }
                });
            }

            @Override
            public void showPop() {
                if (popupWindow != null && !popupWindow.isShowing()) {
                    PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
                }
            }

            @Override
            protected int getLayoutResId() {
                return R.layout.popup_verify_help;
            }
        }.showPop();

    }


    /**
     * Reports the entered phone as one that got no SMS. The success handler is empty, so the reply
     * has no effect on the screen.
     */
    private void uploadNoSMS() {
        OkGo.<DataResult>post("https://auth.example/consumer/addSendNoSms")
                .params("phone", mPhoneNumber)
                .params("source", "zlb")
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                    }
                });
    }

    /**
     * Each call builds a new picture popup bound to the current phone and serial. Finishing the
     * input resends with the picture code. Closing the popup finishes the whole activity.
     */
    private void showImgVerify() {
        imgVerifyHelper = new ImgVerifyHelper(this);
        imgVerifyHelper.setPhone(mPhoneNumber, serialNo);
        imgVerifyHelper.setOnCompeleteListener(new ImgVerifyHelper.OnCompeleteListener() {
            @Override
            public void onCompleteInput(String verity) {
                sendSmsCodeRequest(verity);
            }
        });
        imgVerifyHelper.setOnCloseListener(new ImgVerifyHelper.OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        imgVerifyHelper.showPop();
    }

    /**
     * 发送验证码
     */
    private void sendSmsCodeRequest(String verity) {
        AuthModel authModel = new AuthModel();
        // Example: the first send succeeds and sets rightCount to 1. The user taps resend, which
        // makes a new UUID and resets rightCount to 0. Retries after a failure or a picture
        // challenge keep the same serial.
        if (rightCount ==1){
            serialNo = UUID.randomUUID().toString();
            rightCount=0;
        }
        authModel.sendSmsCodeOld(mPhoneNumber, serialNo, verity, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if (result != null) {
                    // The picture-challenge code is checked before isSucc, so it opens the popup
                    // whatever the success flag is.
                    if ("verifyCode".equals(result.getResCode())) {
                        showImgVerify();
                    } else {
                        if (result.isSucc()) {
                            showToast(getErrorMsg("发送验证码成功", result));
                            // Closes the picture popup if one was opened for this send.
                            if (imgVerifyHelper != null) {
                                imgVerifyHelper.dismissPop();
                            }
                            rightCount = 1;
                            // The timer is kept in the field so onDestroy can cancel the countdown
                            // running on the send button.
                            mCountDownTimer = new CountDownTimerUtils(tvSendSmsVerifyCode);
                            mCountDownTimer.start();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                } else {
                    showToast(getErrorMsg("发送验证码失败", result));
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                showToast(R.string.request_error);

            }
        });
    }


    /**
     * 刷新图片验证码
     */
    private void refreshVerifyImg() {
        // Passes the current phone and serial to an existing picture popup. Nothing happens if
        // none has been created.
        if (imgVerifyHelper != null) {
            imgVerifyHelper.setPhone(mPhoneNumber, serialNo);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_sms_verify_code:
                //获取验证码
                sendSmsCodeRequest(null);
                break;
            case R.id.tv_login:
                // Only emptiness is checked here; the code itself is judged by the server.
                if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
                    showToast("请输入验证码");
                } else {
                    loginRequest();
                }
                break;
            case R.id.iv_close:
                // FLAG_ACTIVITY_CLEAR_TOP brings back a MainActivity already in the task and
                // closes the activities above it.
                Intent intent1 = new Intent(getApplication(), MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            case R.id.atv_verify_help:
                //统计接收不到短信验证码的手机号
                uploadNoSMS();
                //点击收不到问题
                showVerifyHelpPop();
                break;
        }
    }

    private void loginRequest() {
        // The same stored "IMEI" value is sent as both uuid and imei. String.valueOf turns the
        // stored object into text.
        String tokenUserId = String.valueOf(PreferencesUtils.get("IMEI",""));
        (OkGo.<DataResult<PhoneLogin>>post(Constant.PhoneLogin)
                .params("consumername", mPhoneNumber)
                .params("serialNum", serialNo)
                .params("smsCode", etVerificationCode.getText().toString())
                .params("source", "zlb")
                .params("platform", "0")
                .params("uuid", tokenUserId)
                .params("imei", tokenUserId))
                .execute(new DialogCallback<DataResult<PhoneLogin>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<PhoneLogin> result) {
                        String reply = "登录失败";
                        // Login counts as successful only when data is present. The consumer name
                        // is overwritten with the entered phone before LoginHelper.loginSuccess
                        // receives it.
                        if (result != null && result.getData() != null) {
                            PhoneLogin data = result.getData();
                            data.setConsumername(mPhoneNumber);
                            LoginHelper.loginSuccess(PhoneLoginActivity.this, data);
                            // Starts after loginSuccess and reads the "token" preference at call
                            // time.
                            hasPassWord();
                            reply = "登录成功";
                        }
                        // reply becomes "登录成功" only on the data path, and otherwise stays "登录失败".
                        // Both pass through getErrorMsg with the result.
                        showToast(getErrorMsg(reply,result));
                    }

                    @Override
                    protected void onRequestError(DataResult<PhoneLogin> result) {
                        super.onRequestError(result);
                        showToast(R.string.request_error);
                    }
                });

    }


    /**
     * 判断用户是否已设置密码（返回 "1" 表示已设置）
     */

    private void hasPassWord() {
        // Routing: data "1" opens MainActivity with CLEAR_TOP. Any other value opens
        // SetPassWordActivity with Tag "1". A failed request falls back to MainActivity.
        LoginNetWork.HasPassWord(PhoneLoginActivity.this, StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {
                if (StringUtils.toString(response.getData()).equals("1")) {
                    Intent intent1 = new Intent(getApplication(), MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.in_left, R.anim.out_right);

                } else {
                    Intent intent1 = new Intent(getApplication(), SetPassWordActivity.class);
                    intent1.putExtra("Tag", "1");
                    startActivity(intent1);
                    overridePendingTransition(R.anim.in_left, R.anim.out_right);
                }
            }

            @Override
            public void onFailure(RespondBean error) {
                Intent intent1 = new Intent(getApplication(), MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.in_left, R.anim.out_right);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the send button after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
