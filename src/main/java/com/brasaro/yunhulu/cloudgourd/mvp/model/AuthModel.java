/*
 * Builds and sends the auth service requests for captcha images and the various SMS verification
 * codes. Each request goes straight to the caller's callback, and nothing here reads the reply.
 * Captcha requests are GETs answered with a bitmap, and the SMS requests are POSTs that carry
 * source "zlb". Each SMS sender adds the optional captcha answer only when it is non-empty. The
 * forgot-password and logoff senders also attach the token stored under "token" in preferences.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.GourdApplication;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.ViewUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class AuthModel {

    /**
     * 获取图片验证码
     */
    public void getVerifyImgCode(String phone, String serialNum, BitmapCallback callback) {
        // The image size is sent in pixels. ViewUtils.dp2px converts it from 190 by 80 dp, so the
        // image follows screen density.
        GetRequest request = OkGo.get("https://auth.service.example/consumer/getVerifyImage")
                .params("phone", phone)
                .params("width", ViewUtils.dp2px(GourdApplication.getContext(), 190))
                .params("height", ViewUtils.dp2px(GourdApplication.getContext(), 80))
                .params("serialNum", serialNum);
        request.execute(callback);
    }

    /**
     * 获取图片验证码
     */
    public void getFeeVerifyImgCode(String token, String serialNum, BitmapCallback callback) {
        // Works like getVerifyImgCode, but the request is keyed by the stored token instead of a
        // phone number and sized 100 by 40 dp. The endpoint comes from Constant.GetNewVerifyImage.
        GetRequest request = OkGo.get(Constant.GetNewVerifyImage)
                .params("token", token)
                .params("width", ViewUtils.dp2px(GourdApplication.getContext(), 100))
                .params("height", ViewUtils.dp2px(GourdApplication.getContext(), 40))
                .params("serialNum", serialNum);
        request.execute(callback);
    }

    /**
     * 发送登录验证码
     */
    public void sendSmsCode(String phone, String serialNum, String verifyCode, JsonCallback<DataResult> callback) {
        PostRequest request = OkGo.post("https://auth.service.example/consumer/sendLoginSmsCode")
                .params("phone", phone)
                .params("serialNum", serialNum)
                .params("source", "zlb");
        // TextUtils.isEmpty counts both null and "" as empty, so a missing captcha answer leaves
        // the verifyCode parameter out instead of sending a blank one.
        if (!TextUtils.isEmpty(verifyCode)) {
            request.params("verifyCode", verifyCode);
        }
        request.execute(callback);
    }

    /**
     * 发送短信验证码（旧接口）
     */
    public void sendSmsCodeOld(String phone, String serialNum, String verifyCode, JsonCallback<DataResult> callback) {
        // Takes the same parameters and optional verifyCode as sendSmsCode; only the endpoint
        // differs.
        PostRequest request = OkGo.post("https://auth.service.example/consumer/sendNewSmsVerifyCode")
                .params("phone", phone)
                .params("serialNum", serialNum)
                .params("source", "zlb");
        if (!TextUtils.isEmpty(verifyCode)) {
            request.params("verifyCode", verifyCode);
        }
        request.execute(callback);
    }

    /**
     * 发送忘记密码验证码
     */
    public void sendForgetPwdSmsCode(String phone, String serialNum, String verifyCode, JsonCallback<DataResult> callback) {
        // The token is read from preferences, defaulting to "" when nothing is stored, and is sent
        // with the phone number.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest request = OkGo.post("https://auth.service.example/consumer/sendForgetSmsCode")
                .params("token", token)
                .params("phone", phone)
                .params("serialNum", serialNum)
                .params("source", "zlb");
        if (!TextUtils.isEmpty(verifyCode)) {
            request.params("verifyCode", verifyCode);
        }
        request.execute(callback);
    }

    /**
     * 发送注销账户得验证码
     */
    public void sendSmsCodeLogoff(String phone, String serialNum, String verifyCode, JsonCallback<DataResult> callback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Unlike the other senders, this one sends no phone. The account is identified only by the
        // stored token, serialNum and the optional captcha answer.
        PostRequest request = OkGo.post("https://auth.service.example/consumer/sendCancellationVerifyCode")
                .params("token", token)
                .params("serialNum", serialNum)
                .params("source", "zlb");
        if (!TextUtils.isEmpty(verifyCode)) {
            request.params("verifyCode", verifyCode);
        }
        request.execute(callback);
    }

}
