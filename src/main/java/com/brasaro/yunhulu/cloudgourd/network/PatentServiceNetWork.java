/*
 * Sends patent-service price lookups, order creation and order-detail requests. Each static method
 * fills a new HashMap and posts it to a Constant endpoint. Results come back only through the
 * callback, which is typed with the reply bean.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.CreateOrderBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentServiceOrderBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentServicePriceBean;

import java.util.HashMap;

public class PatentServiceNetWork {
    /**
     * 查询专利服务价格
     * @param order_type
     * @param dict_buz_id
     * @param successCallBack
     */
    public static void GetPrice(String order_type,String dict_buz_id,SuccessCallBack<PatentServicePriceBean> successCallBack){
        // No token is sent here, unlike the two order calls below.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("order_type",order_type);
        hashMap.put("dict_buz_id",dict_buz_id);
        NetworkUtils.POST(Constant.GetPrice,hashMap,successCallBack);
    }

    /**
     * Shares the Constant.CreateOrder endpoint with the CreateOrder and
     * PatentApplicationCreateOrder methods of PayNetWork. What sets this call apart is its key
     * set, patent_name and description, and the ordertype value.
     */
    public static void CreateOrder(String token,String ordertype,String dict_buz_id,String patent_name,String description,SuccessCallBack<CreateOrderBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ordertype",ordertype);
        hashMap.put("dict_buz_id",dict_buz_id);
        hashMap.put("patent_name",patent_name);
        hashMap.put("description",description);
        NetworkUtils.POST(Constant.CreateOrder,hashMap,successCallBack);
    }

    /**
     * Shares Constant.OrderDetail with the detail methods of PayNetWork. The same token and id
     * body is read here as PatentServiceOrderBean.
     */
    public static void OrderDetail(String token, String id, SuccessCallBack<PatentServiceOrderBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }
}
