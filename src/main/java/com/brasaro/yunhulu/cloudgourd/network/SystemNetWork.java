/*
 * Sends system-level requests. The company address lookup posts an empty map with no token, and
 * the system message calls post the token plus either an optional code or a dict_id. Each call
 * builds its own map and returns through its typed callback, so calls share no state.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompanyAddressBean;

import java.util.HashMap;

public class SystemNetWork {
    public static void CompanyAddress(SuccessCallBack<CompanyAddressBean> back) {
        HashMap<String, String> params = new HashMap<>();
        // The map is left empty, so this request carries no token or other field.
        NetworkUtils.POST(Constant.CompanyAddress, params, back);
    }

    /**
     * 显示系统消息
     * @param token
     */
    public static void GetSystemInfo(String token,SuccessCallBack<BaseRequestBean>back){
        HashMap<String,String> params=new HashMap<>();
        params.put("token",token);
        NetworkUtils.POST(Constant.GetSystemInfo,params,back);
    }
    /**
     * 查询系统消息
     * @param token
     * @param code
     */
    public static void GetSystemInfo(String token,String code, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Posts to the same endpoint as the token-only overload; adding code is the only
        // difference, and the other overload leaves that key out entirely.
        params.put("code",code);
        NetworkUtils.POST(Constant.GetSystemInfo, params, back);
    }
    /**
     * 已读系统消息
     * @param token
     * @param dictId
     * @param back
     */
    public static void OpenSystemInfo(String token,String dictId, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("dict_id",dictId);
        // OpenSystemInfo and CloseSystemInfo send the identical token and dict_id pair and differ
        // only in the endpoint constant they post to.
        NetworkUtils.POST(Constant.OpenSystemInfo, params, back);
    }
    /**
     * 未读系统消息
     * @param token
     * @param dictId
     * @param back
     */
    public static void CloseSystemInfo(String token,String dictId, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("dict_id",dictId);
        NetworkUtils.POST(Constant.CloseSystemInfo, params, back);
    }
}
