/*
 * Posts the requests behind international patent filing: dictionary values, PCT and Paris country
 * lists, a PCT price lookup, and order creation for each route. Every static method builds a fresh
 * HashMap and sends it through NetworkUtils.POST to a Constant endpoint, and no state persists
 * between calls. Both order methods use the same CreateOrder endpoint. The PCT variant adds
 * fieldKey and isPct to the keys that the Paris variant sends.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;
import com.brasaro.yunhulu.cloudgourd.bean.PCTCountryBean;
import com.brasaro.yunhulu.cloudgourd.bean.ParisCountryBean;

import java.util.HashMap;

public class InternationalPatentNetWork {

    public static void DictValue(String code,SuccessCallBack<DictValueBean> callBack){
        // Builds the same request as DictValueNetWork.DictValue.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        NetworkUtils.POST(Constant.DictValue,params , callBack);
    }

    public static void PCTCountryList(String patentTypeId,SuccessCallBack<PCTCountryBean> callBack){
        // Both country-list methods send only patentTypeId and differ only in their endpoint and
        // result bean.
        HashMap<String, String> params = new HashMap<>();
        params.put("patentTypeId", patentTypeId);
        NetworkUtils.POST(Constant.PCTCountryList,params , callBack);
    }

    public static void ParisCountryList(String patentTypeId,SuccessCallBack<ParisCountryBean> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("patentTypeId", patentTypeId);
        NetworkUtils.POST(Constant.ParisCountryList,params , callBack);
    }

    public static void PCTInternationalPrice(String field_key,SuccessCallBack<BaseRequestBean> callBack){
        // The argument field_key is sent under the camel-case key fieldKey, the same key
        // PCTCreateOrder uses.
        HashMap<String, String> params = new HashMap<>();
        params.put("fieldKey", field_key);
        NetworkUtils.POST(Constant.PCTInternationalPrice,params , callBack);
    }

    //PCT专利申请--创建订单
    public static void PCTCreateOrder(String token,String ordertype,String ids,String patentTypeId,String fieldKey,String isPct,String isApply, String isAuthorize,SuccessCallBack<BaseRequestBean> callBack){
        // Sends eight keys, including ordertype and the flags isPct, isApply and isAuthorize, all
        // passed as strings exactly as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ordertype", ordertype);
        params.put("ids", ids);
        params.put("patentTypeId", patentTypeId);
        params.put("fieldKey", fieldKey);
        params.put("isPct", isPct);
        params.put("isApply", isApply);
        params.put("isAuthorize", isAuthorize);
        NetworkUtils.POST(Constant.CreateOrder,params , callBack);
    }

    //巴黎专利申请--创建订单
    public static void ParisCreateOrder(String token,String ordertype,String ids,String patentTypeId,String isApply, String isAuthorize,SuccessCallBack<BaseRequestBean> callBack){
        // Leaves out fieldKey and isPct, which is what sets this request apart from PCTCreateOrder
        // at the same endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ordertype", ordertype);
        params.put("ids", ids);
        params.put("patentTypeId", patentTypeId);
        params.put("isApply", isApply);
        params.put("isAuthorize", isAuthorize);
        NetworkUtils.POST(Constant.CreateOrder,params , callBack);
    }

}
