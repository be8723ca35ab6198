/*
 * Builds request parameter maps for patent annual-fee operations and posts each one to a fixed
 * Constant endpoint through NetworkUtils.POST. The parsed response goes to the caller's
 * SuccessCallBack, which is typed by the expected bean. Every method is static and keeps no state:
 * it creates a fresh HashMap, fills it from its arguments and sends it, so calls are independent
 * and can come in any order. Methods that take an Activity pass it on to the Activity overload of
 * NetworkUtils.POST, and the rest use the overload without one. Paging values such as page and
 * rows travel as strings, not numbers.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeContrastBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeePatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentNumberBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentSearchIndexBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentStandFeeBean;

import java.util.HashMap;

public class AnnualFeeNetWork {

    /**
     * Sends only token and keywords. A null keywords is still put into the map, because HashMap
     * accepts null values.
     */
    public static void PatentNumber(String token, String keywords, SuccessCallBack<PatentNumberBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keywords", keywords);
        NetworkUtils.POST(Constant.PatentNumber, params, callBack);
    }

    /**
     * Seven fields go to the AnnualFeePatentList endpoint, and the callback is typed to
     * AnnualFeePatentListBean rather than to a bean named after this method.
     */
    public static void MyPatentList(String token, String keywords, String enterprise_id, String page, String rows, String patent_type, String patent_status, SuccessCallBack<AnnualFeePatentListBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("keywords", keywords);
        params.put("enterprise_id", enterprise_id);
        params.put("page", page);
        params.put("rows", rows);
        params.put("patent_type", patent_type);
        params.put("patent_status", patent_status);
        NetworkUtils.POST(Constant.AnnualFeePatentList, params, callBack);
    }


    /**
     * Builds the same seven keys as the overload below; the only difference is that the Activity
     * is passed through to NetworkUtils.POST.
     */
    public static void AnnualFeeList(Activity activity, String token, String year, String keywords, String enterprise_id, String page, String rows, String type, SuccessCallBack<AnnualFeeListBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("year", year);
        params.put("keywords", keywords);
        params.put("enterprise_id", enterprise_id);
        params.put("page", page);
        params.put("rows", rows);
        params.put("type", type);
        NetworkUtils.POST(activity, Constant.AnnualFeeList, params, callBack);
    }

    public static void AnnualFeeList(String token, String year, String keywords, String enterprise_id, String page, String rows, String type, SuccessCallBack<AnnualFeeListBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("year", year);
        params.put("keywords", keywords);
        params.put("enterprise_id", enterprise_id);
        params.put("page", page);
        params.put("rows", rows);
        params.put("type", type);
        NetworkUtils.POST(Constant.AnnualFeeList, params, callBack);
    }

    //专利年费续费 --- 创建订单（提交续费申请）
    public static void AnnualFeeAdd(Activity activity, String token, String annual_num, String city_ids, SuccessCallBack<BaseRequestBean> callBack) {
        // The request goes to the InternationalAnnualFee endpoint with annual_num and city_ids
        // sent as given. city_ids is a single string, so the caller has to pack several cities
        // into that one value.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("annual_num", annual_num);
        params.put("city_ids", city_ids);
        NetworkUtils.POST(activity, Constant.InternationalAnnualFee, params, callBack);
    }

    //专利相关费用缴纳付款
    public static void ZLBPay(Activity activity, String Token, String ids, String invoice_type,  String channel,
                                    String invoice, String agence, String enterprise_id,String type, SuccessCallBack<BaseRequestBean> callBack) {
        // Several arguments are sent under keys that differ from their names: enterprise_id as id,
        // type as type_patent, invoice_type as is_invoice, invoice as invoice_id and agence as
        // agent_amount. Match the server contract by these keys, not by the parameter names.
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("id", enterprise_id);
        params.put("ids",ids);
        params.put("token", Token);
        params.put("type_patent", type);
        params.put("is_invoice", invoice_type);
        params.put("invoice_id", invoice);
        params.put("agent_amount", agence);
        NetworkUtils.POST(activity, Constant.NEW_PATENT_FEE_PAY, params, callBack);
    }

    public static void PatentStandFee(String publication_date, String patent_no, String type, String jh, String application_date, String pay_year, String reduce_year,SuccessCallBack<PatentStandFeeBean> callBack){
        // Sends no token. All seven date, number and year fields are strings, so any formatting of
        // dates and years is left to the caller.
        HashMap<String,String> params = new HashMap<>();
        params.put("publication_date", publication_date);
        params.put("patent_no", patent_no);
        params.put("type", type);
        params.put("jh", jh);
        params.put("application_date", application_date);

        params.put("pay_year", pay_year);
        params.put("reduce_year", reduce_year);
        NetworkUtils.POST(Constant.PatentStandYearFee, params, callBack);
    }


    public static void AnnualFeeInfo(String token, String enterprise_id,String patent_no,SuccessCallBack<AnnualFeeInfoBean> callBack){
        // Sends token, enterprise_id and patent_no, so a single patent number is scoped to the
        // given enterprise.
        HashMap<String,String> params = new HashMap<>();
        params.put("token", token);
        params.put("enterprise_id", enterprise_id);
        params.put("patent_no", patent_no);
        NetworkUtils.POST(Constant.AnnualFeeInfo, params, callBack);
    }


    public static void PatentSearchIndex(String type, String value, String page,String rows,SuccessCallBack<PatentSearchIndexBean> callBack){
        // Sends no token. type and value are passed through unchanged, with page and rows for
        // paging.
        HashMap<String,String> params = new HashMap<>();
        params.put("type", type);
        params.put("value", value);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.PatentSearchIndex, params, callBack);
    }

    public static void GetAnnualFeeContrast(String countryName, SuccessCallBack<AnnualFeeContrastBean> callBack){
        // The only key is countryName, written in camel case, unlike the snake_case keys used by
        // most other methods here.
        HashMap<String,String> params = new HashMap<>();
        params.put("countryName", countryName);
        NetworkUtils.POST(Constant.AnnualFeeContrast, params, callBack);
    }
}
