/*
 * Posts a token, an order number and paging values to Constant.OrderProcess, and delivers the
 * parsed OrderProcessBean for that order's service flow through the callback.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProcessBean;

import java.util.HashMap;

public class OrderNetWork {
    /**
     * 服务流程
     * @param token
     * @param orderno 商品编码
     * @param page 第几页(不传默认为1)
     * @param rows 每页数量(不穿默认为1)
     * @param successCallBack
     */
    public static void OrderFlow(String token,String orderno,String rows,String page, SuccessCallBack<OrderProcessBean> successCallBack){
        // The signature takes rows before page, the reverse of the doc tags above, so callers
        // passing arguments by position must follow the signature.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("orderno",orderno);
        hashMap.put("rows",rows);
        hashMap.put("page",page);
        NetworkUtils.POST(Constant.OrderProcess,hashMap,successCallBack);
    }
}
