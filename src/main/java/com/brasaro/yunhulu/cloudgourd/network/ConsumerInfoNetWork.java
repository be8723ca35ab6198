/*
 * Wraps the account endpoints for profile lookup, single-field profile edits, password changes and
 * the red package query. Each one is a static call that fills a new HashMap and posts it through
 * NetworkUtils.POST to a Constant endpoint. Results arrive through the caller's SuccessCallBack,
 * and nothing is stored between calls.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;

import java.util.HashMap;

public class ConsumerInfoNetWork {
    /**
     * Posts the caller's map as it is, so the caller must put in token and any other keys itself.
     * The overload below builds a map that holds only token.
     */
    public static void ConsumerInfo(HashMap<String, String> params, SuccessCallBack<MineInfoBean> callBack) {
        NetworkUtils.POST(Constant.ConsumerInfo, params, callBack);
    }

    public static void ConsumerInfo(String token, SuccessCallBack<MineInfoBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(Constant.ConsumerInfo, params, callBack);
    }

    public static void ModifyInfo(String token, String consumerField, String consumerValue, SuccessCallBack<BaseRequestBean> callBack){
        // Each request carries one field name and one value, so changing two fields takes two
        // calls.
        HashMap<String,String> params = new HashMap<>();
        params.put("token", token);
        params.put("consumerField", consumerField);
        params.put("consumerValue", consumerValue);
        NetworkUtils.POST(Constant.ModifyInfo, params, callBack);
    }

    public static void ModifyPassword(Activity activity, String token, String newpassword, String repassword, String oldpassword, SuccessCallBack<BaseRequestBean> callBack){
        // newpassword, repassword and oldpassword are all sent unchanged. No check that
        // newpassword equals repassword is made here.
        HashMap<String,String> params = new HashMap<>();
        params.put("token", token);
        params.put("newpassword", newpassword);
        params.put("repassword", repassword);
        params.put("oldpassword", oldpassword);
        NetworkUtils.POST(activity, Constant.ModifyPassword, params, callBack);
    }

    public static void RedPackage(String token,SuccessCallBack<RedPackageBean> callBack){
        // Sends only token.
        HashMap<String,String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(Constant.RedPackage, params, callBack);
    }
}
