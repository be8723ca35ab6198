/*
 * Builds form parameters for the patent-monitoring requests and sends each one as a POST through
 * NetworkUtils, with one static method per server call. Every method creates a new HashMap of
 * string keys and values and fills it from its arguments, starting with the token. It then passes
 * the map, a Constant endpoint and the caller's SuccessCallBack, whose type parameter fixes the
 * bean the response is read into. The class holds no fields, so calls share no state and need no
 * set order. Overloads differ only in which optional keys they add and in whether an Activity is
 * handed to the POST overload that accepts one.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsTitleBean;
import com.brasaro.yunhulu.cloudgourd.bean.LineBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentFieldTitleBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentManageBean;
import com.brasaro.yunhulu.cloudgourd.bean.PieBean;

import java.util.HashMap;

public class VipMonitorNetWork {

    //新增竞争对手监控
    public static void CompetitorsAdd(Activity activity,String token, String name, String applicant_name, String agent, String type_name, String classification_ipcr, String inventor, String address, SuccessCallBack<BaseRequestBean> successCallBack){
        // Every criterion key is put even when its argument is null, since HashMap accepts null
        // values; how such a key is then sent depends on NetworkUtils.POST.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("name",name);
        map.put("applicant_name",applicant_name);
        map.put("agent",agent);
        map.put("type_name",type_name);
        map.put("classification_ipcr",classification_ipcr);
        map.put("inventor",inventor);
        map.put("address",address);
        // Uses the POST overload that takes the Activity, unlike the title list overload below,
        // which posts without one.
        NetworkUtils.POST(activity, Constant.CompetitorsAdd,map,successCallBack);
    }

    //竞争对手监控列表
    public static void CompetitorsAdd(String token, String page, String rows, SuccessCallBack<CompetitorsTitleBean> successCallBack){
        // Although it shares the name of the add call, this overload fetches a page of monitored
        // competitors. It sends only token, page and rows to Constant.CompetitorsTitleList and is
        // typed as CompetitorsTitleBean. Java picks it by its four-argument signature: three
        // Strings and a callback.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("page",page);
        map.put("rows",rows);
        NetworkUtils.POST(Constant.CompetitorsTitleList,map,successCallBack);
    }

    //竞争对手监控专利列表
    public static void CompetitorsPatent(String token,String id ,String page,String rows, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        // page and rows are strings, so a numeric request such as page 2 with 20 rows must be
        // turned into "2" and "20" by the caller before the call.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("page",page);
        map.put("rows",rows);
        NetworkUtils.POST(Constant.CompetitorsPatentList,map,successCallBack);
    }

    //竞争对手监控专利列表 - 初始化传值
    public static void CompetitorsPatent(String token,String id ,String page,String rows, String year_type, String status, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        // Same as the four-key version but also sends year_type and status. Every
        // CompetitorsPatent overload posts to Constant.CompetitorsPatentList and differs only in
        // the keys it includes.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("year_type",year_type);
        map.put("status",status);
        NetworkUtils.POST(Constant.CompetitorsPatentList,map,successCallBack);
    }

    //竞争对手监控专利列表 - 初始化传值
    public static void CompetitorsPatent(Activity activity,String token,String id ,String page,String rows, String year_type, String status, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("year_type",year_type);
        map.put("status",status);
        // The map is identical to the previous overload; the only difference is that the Activity
        // is passed through to NetworkUtils.POST.
        NetworkUtils.POST(activity, Constant.CompetitorsPatentList,map,successCallBack);
    }

    //竞争对手监控专利列表
    public static void CompetitorsPatent(String token, String id, String keywords, String page, String rows,String year_type, String type,String status, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        // Adds keywords and type to the year_type and status filters. The order of the puts has no
        // meaning, since HashMap keeps no insertion order.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("keywords",keywords);
        map.put("page",page);
        map.put("rows",rows);
        map.put("year_type",year_type);
        map.put("type",type);
        map.put("status",status);
        NetworkUtils.POST(Constant.CompetitorsPatentList,map,successCallBack);
    }

    //竞争对手监控专利列表
    public static void CompetitorsPatent(String token, String id, String keywords, String page, String rows,String year_type, String type,String status, String is_new, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("keywords",keywords);
        map.put("page",page);
        map.put("rows",rows);
        map.put("year_type",year_type);
        map.put("type",type);
        map.put("status",status);
        // is_new is the one key this overload adds to the eight-key version above.
        map.put("is_new",is_new);
        NetworkUtils.POST(Constant.CompetitorsPatentList,map,successCallBack);
    }

    //是否已经设置了专利监控权限
    public static void CheckPatentMonitoring(String token, SuccessCallBack<BaseRequestBean> successCallBack){
        // Sends only the token; the answer is read into a BaseRequestBean rather than a dedicated
        // bean.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        NetworkUtils.POST(Constant.CheckPatentMonitoring,map,successCallBack);
    }

    //专利领域监控列表
    public static void PatentFieldTitleList(String token, String page, String rows, SuccessCallBack<PatentFieldTitleBean> successCallBack){
        // Paged like the competitor title list, with token, page and rows, but the result is read
        // into PatentFieldTitleBean.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("page",page);
        map.put("rows",rows);
        NetworkUtils.POST(Constant.PatentFieldTitleList,map,successCallBack);
    }

    //专利领域监控专利列表
    public static void PatentFieldList(String token, String id, String page, String rows, String type,String status,String keywords,String is_new, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        // Reads into the same CompetitorsPatentListBean as the competitor patent list, so one
        // result bean serves both kinds of monitoring. Unlike those overloads, it sends no
        // year_type key.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("type",type);
        map.put("status",status);
        map.put("keywords",keywords);
        map.put("is_new",is_new);
        NetworkUtils.POST(Constant.PatentFieldPatentList,map,successCallBack);
    }

    //专利领域监控专利列表
    public static void PatentFieldList(Activity activity,String token, String id, String page, String rows, String type,String status,String keywords,String is_new, SuccessCallBack<CompetitorsPatentListBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("type",type);
        map.put("status",status);
        map.put("keywords",keywords);
        map.put("is_new",is_new);
        // Same eight keys as the overload above, posted through the Activity-taking variant.
        NetworkUtils.POST(activity, Constant.PatentFieldPatentList,map,successCallBack);
    }

    //是否已经设置了专利领域监控权限
    public static void CheckIpcr(String token, SuccessCallBack<BaseRequestBean> successCallBack){
        // Field-monitoring counterpart of CheckPatentMonitoring: only the token is sent, and the
        // answer is a BaseRequestBean.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        NetworkUtils.POST(Constant.CheckIpcr,map,successCallBack);
    }

    //新增专利领域监控
    public static void AddIpcr(Activity activity, String token, String name, String classification_ipcr,String type_name, SuccessCallBack<BaseRequestBean> successCallBack){
        // Creates a field-monitoring entry from name, classification_ipcr and type_name, posting
        // with the Activity the way CompetitorsAdd does.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("name",name);
        map.put("classification_ipcr",classification_ipcr);
        map.put("type_name",type_name);
        NetworkUtils.POST(activity, Constant.AddIpcr,map,successCallBack);
    }

    //竞争对手监控饼图
    public static void GetCompetitorsPie(String token ,String id, SuccessCallBack<PieBean> successCallBack){
        // Pie data for one competitor, selected by id alone without paging or filters.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        NetworkUtils.POST(Constant.CompetitorsPie,map,successCallBack);

    }

    //竞争对手监控线图
    public static void GetCompetitorsLine(String token ,String id,String type_patent, SuccessCallBack<LineBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        // The type_patent argument is sent under the key type, so the server receives it as type.
        map.put("type",type_patent);
        NetworkUtils.POST(Constant.CompetitorsLine,map,successCallBack);

    }

    //专利管理列表
    public static void GetPatentManage(String token, String id, String keywords, String page, String rows, String type_patent,String year_type, String status, SuccessCallBack<PatentManageBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        map.put("keywords",keywords);
        map.put("page",page);
        map.put("rows",rows);
        map.put("type_patent",type_patent);
        // Here year_type goes out under the key type while type_patent keeps its own key, so the
        // two arguments must not be swapped. GetCompetitorsLine, by contrast, sends type_patent as
        // type.
        map.put("type",year_type);
        map.put("status",status);
        NetworkUtils.POST(Constant.PatentListJson, map, successCallBack);
    }

    //专利管理饼图
    public static void GetPatentPie(String token,String enterprise_id,SuccessCallBack<PieBean> successCallBack){
        // Keyed by enterprise_id, whereas GetVipPatentPie below is keyed by group_id; both return
        // PieBean.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("enterprise_id",enterprise_id);
        NetworkUtils.POST(Constant.PatentPie,map,successCallBack);
    }

    //VIP专利监控饼图
    public static void GetVipPatentPie(String token,String group_id,SuccessCallBack<PieBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("group_id",group_id);
        NetworkUtils.POST(Constant.VipPatentPie,map,successCallBack);
    }

    //专利管理线图
    public static void GetPatentLine(String token,String enterprise_id,String type_patent,SuccessCallBack<LineBean> successCallBack){
        // As in GetCompetitorsLine, the type_patent argument is sent under the key type.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("enterprise_id",enterprise_id);
        map.put("type",type_patent);
        NetworkUtils.POST(Constant.PatentLine,map,successCallBack);
    }

    //VIP专利监控线图
    public static void GetVipPatentLine(String token,String group_id,String type_patent,SuccessCallBack<LineBean> successCallBack){
        // Same shape as GetPatentLine, but it selects data by group_id instead of enterprise_id
        // and posts to Constant.VipPatentLine.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("group_id",group_id);
        map.put("type",type_patent);
        NetworkUtils.POST(Constant.VipPatentLine,map,successCallBack);
    }
}
