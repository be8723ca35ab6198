/*
 * Issues patent-demand requests. It lists a user's own plans, clues and demands, browses public
 * demands, adds a demand, clue or solution, reads dictionary entries, and posts a demand id to the
 * view endpoint. Each static method builds a new HashMap from its arguments and hands it to
 * NetworkUtils.POST with a Constant endpoint and a typed SuccessCallBack, and no state is shared.
 * Methods without a token parameter send no token key at all.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.MyPatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.bean.MyResponsePatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentDemandBean;

import java.util.HashMap;

public class DemandNetWork {
    //我的专利需求/专利计划列表-我的响应需求（专利计划）
    public static void MyResponsePatentPlanList(String token, String type, String status, String page, String rows, SuccessCallBack<MyResponsePatentDemandBean> callBack){
        // Builds the same five keys as MyResponsePatentClue and MyPatentDemand. Only the endpoint,
        // here ResponseDemand, tells the three apart, and the first two share a result bean.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("status", status);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.ResponseDemand, params, callBack);
    }
    //我的专利需求/专利计划列表-我的线索（专利需求：高价值专利）
    public static void MyResponsePatentClue(String token, String type, String status, String page, String rows, SuccessCallBack<MyResponsePatentDemandBean> callBack){
        // Same keys as the plan list above, but sent to the ClueDemand endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("status", status);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.ClueDemand, params, callBack);
    }
    public static void MyPatentDemand(String token, String type, String status, String page, String rows, SuccessCallBack<MyPatentDemandBean> callBack) {
        // The result is MyPatentDemandBean rather than the response bean used by the two methods
        // above.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("status", status);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.MyPatentDemand, params, callBack);
    }

    public static void AddPatent(String token, String id, String type, String patent_number, String domain, String price, String content, String demand, SuccessCallBack<BaseRequestBean> callBack) {
        // Each argument goes under the key paired with it here, in order: id as type_id, type as
        // type, patent_number as authorization_type, domain as transfer_type, price as industry,
        // content as price and demand as content. Callers must pass values in that order.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type_id", id);
        params.put("type", type);
        params.put("authorization_type", patent_number);
        params.put("transfer_type", domain);
        params.put("industry", price);
        params.put("price", content);
        params.put("content", demand);
        NetworkUtils.POST(Constant.AddPatentDemand, params, callBack);
    }

    public static void GetDictInfo(String dict_code,String field_code,SuccessCallBack<DictInfoBean> callBack){
        // Sends dict_code and field_code with no token to the DictInfo endpoint.
        HashMap<String,String> params = new HashMap<>();
        params.put("dict_code", dict_code);
        params.put("field_code", field_code);
        NetworkUtils.POST(Constant.DictInfo, params, callBack);
    }


    public static void PatentDemand(String keywords, String type, String page, String rows, SuccessCallBack<PatentDemandBean> callBack) {
        // A public listing that sends no token. It is filtered by keywords and type and paged by
        // page and rows.
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.PatentDemand, params, callBack);
    }

    public static void AddClue(String token, String demand_id, String content, SuccessCallBack<BaseRequestBean> callBack) {
        // demand_id is sent under the key id. AddSolve below builds the identical map and differs
        // only in its endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", demand_id);
        params.put("content", content);
        NetworkUtils.POST(Constant.AddClue, params, callBack);
    }

    public static void AddSolve(String token, String demand_id, String content, SuccessCallBack<BaseRequestBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", demand_id);
        params.put("content", content);
        NetworkUtils.POST(Constant.AddSolve, params, callBack);
    }

    public static void addView(String Demand_id, SuccessCallBack<BaseRequestBean> callBack){

        // Sends only the demand id under the key id, with no token.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Demand_id);
        NetworkUtils.POST(Constant.AddDemandView, params, callBack);
    }

}
