/*
 * Sends an SMS code to the account's phone and submits the cancellation with it, tying both
 * requests to one serial number. A send tap calls sendSmsCode with no picture code; a "verifyCode"
 * reply opens the picture check, and the code entered there calls sendSmsCode again. Submit posts
 * the token, the serial number and the typed code, and onDestroy stops the countdown and cancels
 * requests tagged with this activity.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.widget.CountDownTimerUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.ImgVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.AuthModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.UUID;

/**
 * Applying to cancel the account: the tip, an SMS code sent to the account's phone
 * (AuthModel.sendSmsCodeLogoff, with the picture check when the server asks for it) and the
 * application itself (Constant.LOG_OFF). The application then stays pending until decided.
 */
public class LogoffTipActivity extends GourdBaseActivity {

    private EditText etSmsCode;
    private TextView tvSendCode;
    /**
     * Made once per activity instance and sent with every code request, picture check and submit;
     * a recreated activity starts with a new one.
     */
    private String serialNum = UUID.randomUUID().toString();
    private ImgVerifyHelper imgVerifyHelper;
    private CountDownTimerUtils mCountDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoff_tip);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        showBackBtn();
        setTitle("申请注销");
        etSmsCode = findViewById(R.id.et_sms_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send_code) {
            sendSmsCode(null);
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Reads the stored phone each time, falling back to the default empty string when none is
     * stored.
     */
    private String getPhone() {
        return String.valueOf(PreferencesUtils.get("user_phone", ""));
    }

    private void sendSmsCode(String verifyCode) {
        new AuthModel().sendSmsCodeLogoff(getPhone(), serialNum, verifyCode, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult data) {
                // No data counts as a failed send.
                if (data == null) {
                    showToast("发送验证码失败");
                } else if ("verifyCode".equals(data.getResCode())) {
                    showImgVerify();
                } else if (data.isSucc()) {
                    showToast("发送验证码成功");
                    // The picture check exists only if it was needed earlier, hence the null
                    // check.
                    if (imgVerifyHelper != null) {
                        imgVerifyHelper.dismissPop();
                    }
                    // Each successful send starts a new countdown on the send button; the field
                    // keeps the latest one for onDestroy.
                    mCountDownTimer = new CountDownTimerUtils(tvSendCode);
                    mCountDownTimer.start();
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    private void showImgVerify() {
        // The helper and its listener are made once; later calls only refresh the phone and serial
        // number and show it again.
        if (imgVerifyHelper == null) {
            imgVerifyHelper = new ImgVerifyHelper(this);
            imgVerifyHelper.setOnCompeleteListener(new ImgVerifyHelper.OnCompeleteListener() {
                @Override
                public void onCompleteInput(String code) {
                    sendSmsCode(code);
                }
            });
        }
        imgVerifyHelper.setPhone(getPhone(), serialNum);
        imgVerifyHelper.showPop();
    }

    private void submit() {
        // Tagged with this activity so onDestroy can cancel it; the typed code is trimmed and sent
        // even if empty, leaving the check to the server.
        OkGo.<DataResult>post(Constant.LOG_OFF).tag(this)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("serialNum", serialNum)
                .params("smsCode", etSmsCode.getText().toString().trim())
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        if (data != null && data.isSucc()) {
                            showToast("注销申请已提交");
                            finish();
                        } else {
                            // Falls back to a fixed message when there is no reply or the reply
                            // has no message.
                            showToast(data == null || data.getMsg() == null ? "注销申请提交失败" : data.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Cancels pending requests tagged with this activity, which includes the submit.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
