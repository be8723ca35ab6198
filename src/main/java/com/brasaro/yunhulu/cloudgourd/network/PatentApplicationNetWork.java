/*
 * Looks up patent application dictionaries. Each static method puts its codes in a new map and
 * posts it to its own Constant endpoint, and both replies are read as PatentTypeBean.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.PatentTypeBean;

import java.util.HashMap;

public class PatentApplicationNetWork {
    /**
     * Sends only code, while PatentSetMeal sends code plus dictId to a different endpoint.
     */
    public static void PatentType(String code, SuccessCallBack<PatentTypeBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        NetworkUtils.POST(Constant.PatentType,hashMap,successCallBack);
    }

    /**
     * 一般可用于查询套餐和优惠
     * @param code
     * @param dictId
     * @param successCallBack
     */
    public static void PatentSetMeal(String code,String dictId, SuccessCallBack<PatentTypeBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        hashMap.put("dictId", dictId);
        NetworkUtils.POST(Constant.PatentSetMeal,hashMap,successCallBack);
    }
}
