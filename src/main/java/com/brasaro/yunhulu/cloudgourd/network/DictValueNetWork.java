/*
 * Fetches dictionary values for a code by posting a one-key map to the DictValue endpoint through
 * NetworkUtils.POST, and delivers the result to a DictValueBean callback.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.DictValueBean;

import java.util.HashMap;

public class DictValueNetWork {
    public static void DictValue(String code,SuccessCallBack<DictValueBean> callBack){
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        NetworkUtils.POST(Constant.DictValue,params , callBack);
    }
}
