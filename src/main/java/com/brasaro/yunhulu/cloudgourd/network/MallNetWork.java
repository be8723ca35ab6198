package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.MallAccountBean;
import com.brasaro.yunhulu.cloudgourd.bean.MallPatentDetailBean;

import java.util.HashMap;

/**
 * Static request builders for the first patent mall (annualFeeAgencyPayment endpoints): the
 * user's mall counts, a listing's detail, collecting and buying a listing, and entrusting the
 * purchase of a searched patent.
 */
public class MallNetWork {

    /**
     * 商城账户数量：收藏夹、购买中
     */
    public static void MallPatentNum(String token, SuccessCallBack<MallAccountBean> successCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        NetworkUtils.POST(Constant.MallPatentNum, hashMap, successCallBack);
    }

    /**
     * 商城专利详情
     */
    public static void MallPatentDetail(Activity context, String token, String id, SuccessCallBack<MallPatentDetailBean> successCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(context, Constant.MallPatentDetail, hashMap, successCallBack);
    }

    /**
     * 收藏商城专利
     */
    public static void PatentCollection(Activity context, String token, String id, SuccessCallBack<BaseRequestBean> successCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(context, Constant.PatentCollection, hashMap, successCallBack);
    }

    /**
     * 申请购买
     * @param month 几个月内购买
     * @param expectPrice 预算资金
     * @param purposeType 专利用途
     */
    public static void BuyPatent(Activity context, String token, String id, String month, String expectPrice, String purposeType,
                                 SuccessCallBack<BaseRequestBean> successCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        hashMap.put("month", month);
        hashMap.put("expectPrice", expectPrice);
        hashMap.put("purpose_type", purposeType);
        NetworkUtils.POST(context, Constant.BuyPatent, hashMap, successCallBack);
    }

    /**
     * 委托采购：asks an adviser to buy this patent for the user.
     * @param type 专利类型
     * @param patentNo 专利号
     */
    public static void PatentEntrustedPurchase(Activity context, String token, String id, String type, String patentNo,
                                               SuccessCallBack<BaseRequestBean> successCallBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("patent_id", id);
        hashMap.put("type", type);
        hashMap.put("patent_no", patentNo);
        NetworkUtils.POST(context, Constant.PatentEntrustedPurchase, hashMap, successCallBack);
    }
}
