package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;

import java.util.HashMap;

/**
 * Requests of the patent mall.
 */
public class MallNetWork {

    /**
     * 委托购买：asks an adviser to buy this patent for the user.
     */
    public static void PatentEntrustedPurchase(Activity context, String token, String id, String type, String patentNo,
                                               SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("patent_id", id);
        params.put("type", type);
        params.put("patent_no", patentNo);
        NetworkUtils.POST(context, Constant.PatentEntrustedPurchase, params, back);
    }
}
