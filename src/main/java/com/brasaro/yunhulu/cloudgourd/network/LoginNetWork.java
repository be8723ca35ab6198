/*
 * Sends password-related requests: asking whether the account has a password, setting one, and
 * resetting a forgotten one. Each static method builds a fresh HashMap and posts it through
 * NetworkUtils.POST. The first two pass an Activity through and send the token, while ForgotPwd
 * sends no token.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.WebResult;

import java.util.HashMap;

public class LoginNetWork {
    public static void HasPassWord(Activity activity,String token,SuccessCallBack<BaseRequestBean> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(activity,Constant.HasPassWord,params , callBack);
    }

    public static void SetPassWord(Activity activity,String token,String newpassword,String repassword,String inviteCode,SuccessCallBack<BaseRequestBean> callBack){
        // inviteCode is sent alongside the two password fields. Both passwords go out unchanged,
        // and no comparison between them is made here.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("newpassword", newpassword);
        params.put("repassword", repassword);
        params.put("inviteCode", inviteCode);
        NetworkUtils.POST(activity,Constant.SetPassWord, params , callBack);
    }

    public static void ForgotPwd(String consumername,String serialNum,String newPassword,String confirmPassword,String smscode,SuccessCallBack<WebResult> callBack){
        // The argument smscode is sent under the key smsCode, and the other keys match their
        // argument names. The result is a WebResult rather than BaseRequestBean.
        HashMap<String, String> params = new HashMap<>();
        params.put("consumername", consumername);
        params.put("serialNum", serialNum);
        params.put("newPassword", newPassword);
        params.put("confirmPassword", confirmPassword);
        params.put("smsCode", smscode);
        NetworkUtils.POST(Constant.NEW_FORGET_PWD_URL, params , callBack);
    }
}
