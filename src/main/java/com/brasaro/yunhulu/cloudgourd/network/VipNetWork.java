/*
 * Sends membership, VIP patent-list and annual-fee requests as POSTs through NetworkUtils, with
 * one static method per call. Each method fills a new HashMap from its arguments and hands it,
 * with a Constant endpoint and a typed SuccessCallBack, to NetworkUtils.POST. Payment calls pass
 * the Activity to the POST overload that takes one, and they add fixed literal values that callers
 * cannot change. The class holds no state, so its calls can be made in any order.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentNumberBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipGroupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipLevelBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipPatentListBean;

import java.util.HashMap;

public class VipNetWork {

     //获取VIP列表
    public static void VipLevel(SuccessCallBack<VipLevelBean> successCallBack){
        // Sends an empty map; this is the only request in this class that sends no token.
        HashMap<String,String> map = new HashMap<>();
        NetworkUtils.POST(Constant.VipLevel,map,successCallBack);
    }

    //VIP 支付
    public static void VipPay(Activity activity, String token, String channel, String vip_id, String invoice_id, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("channel",channel);
        map.put("vip_id",vip_id);
        map.put("invoice_id",invoice_id);
        // source is always "zlb". Note that the key here is source, whereas the fee payments below
        // use resource.
        map.put("source","zlb");
        NetworkUtils.POST(activity, Constant.VipPay,map,successCallBack);
    }

    //获取VIP信息
    public static void VipInfo(String token, SuccessCallBack<VipInfoBean> successCallBack){
        // The two VipInfo overloads build the same one-key map and differ only in whether an
        // Activity reaches NetworkUtils.POST.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        NetworkUtils.POST(Constant.VipInfo,map,successCallBack);
    }

    //获取VIP信息
    public static void VipInfo(Activity activity,String token, SuccessCallBack<VipInfoBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        NetworkUtils.POST(activity, Constant.VipInfo,map,successCallBack);
    }

    //会员中心  -  修改设置
    public static void UpdateVipInfo(Activity activity,String token, String fullname, String company,String address, SuccessCallBack<BaseRequestBean> successCallBack){
        // Sends fullname, company and address together, so a caller changing one setting must
        // still supply the other two values.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("fullname",fullname);
        map.put("company",company);
        map.put("address",address);
        NetworkUtils.POST(activity, Constant.UpdateVipInfo,map,successCallBack);
    }

    //新增VIP - 分组
    public static void AddVipGroup(Activity activity,String token,String group_name,String applicant,String inventor,String agent,String address,String remark,SuccessCallBack<BaseRequestBean> successCallBack){
        // All six group fields are put even if null, because HashMap accepts null values.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("group_name",group_name);
        map.put("applicant",applicant);
        map.put("inventor",inventor);
        map.put("agent",agent);
        map.put("address",address);
        map.put("remark",remark);
        NetworkUtils.POST(activity, Constant.AddVipGroup,map,successCallBack);
    }

    //VIP专利列表 -  分组列表
    public static void VipGroupList(String token,SuccessCallBack<VipGroupListBean> successCallBack){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        NetworkUtils.POST(Constant.VipGroupList,map,successCallBack);
    }

    //VIP专利列表
    public static void VipPatentList(String token,String keywords,String group_id,String page,String rows,String patent_type,String patent_status,SuccessCallBack<VipPatentListBean> successCallBack){
        // The filters use the keys patent_type and patent_status here, unlike the monitoring
        // calls, which send type and status.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("keywords",keywords);
        map.put("group_id",group_id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("patent_type",patent_type);
        map.put("patent_status",patent_status);
        NetworkUtils.POST(Constant.VipPatentList,map,successCallBack);
    }

    //VIP年费列表
    public static void AnnualFeeInfo(String token, String patent_no,SuccessCallBack<AnnualFeeInfoBean> successCallBack){
        // Fetches fee data for the single patent_no passed in, from Constant.VipAnnualFeePayList
        // into AnnualFeeInfoBean.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("patent_no",patent_no);
        NetworkUtils.POST(Constant.VipAnnualFeePayList,map,successCallBack);
    }

    //VIP专利监控 专利统计数
    public static void PatentNumber(String token,String group_id,SuccessCallBack<PatentNumberBean> successCallBack){
        // Counts for one group_id, posted to Constant.VipPatentNumber.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("group_id",group_id);
        NetworkUtils.POST(Constant.VipPatentNumber,map,successCallBack);
    }

    //年费管理列表
    public static void AnnualFeeList(String token,String year,String keywords,String group_id,String page,String rows,String type,SuccessCallBack<AnnualFeeListBean> successCallBack){
        // year and type are separate keys; page and rows are strings that the caller must format.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("year",year);
        map.put("keywords",keywords);
        map.put("group_id",group_id);
        map.put("page",page);
        map.put("rows",rows);
        map.put("type",type);
        NetworkUtils.POST(Constant.VipAnnualFeeList,map,successCallBack);
    }

    //管理列表支付
    public static void ZLBPay(Activity activity, String token, String ids, String is_invoice,String channel,String invoice_id,String agent_amount, String id,String type_patent, SuccessCallBack<BaseRequestBean> successCallBack){
        // The puts follow a different order than the parameters, which has no effect because
        // HashMap keeps no order. ids and id are distinct keys, both taken from the caller, and
        // resource is always "zlb".
        HashMap<String,String> map = new HashMap<>();
        map.put("channel",channel);
        map.put("id",id);
        map.put("ids",ids);
        map.put("token",token);
        map.put("type_patent",type_patent);
        map.put("is_invoice",is_invoice);
        map.put("invoice_id",invoice_id);
        map.put("agent_amount",agent_amount);
        map.put("resource","zlb");
        NetworkUtils.POST(activity, Constant.NEW_PATENT_FEE_PAY,map,successCallBack);
    }

    //年费检索支付
    public static void ZLBNewPay(Activity activity, String token, String order_id, String is_invoice,String channel,String invoice_id,String invoice_type, SuccessCallBack<BaseRequestBean> successCallBack){
        // isNew is always "1" and resource always "zlb". This method and ZLBRemindPay identify the
        // order by order_id and add invoice_type, which ZLBPay does not send.
        HashMap<String,String> map = new HashMap<>();
        map.put("channel",channel);
        map.put("order_id",order_id);
        map.put("token",token);
        map.put("is_invoice",is_invoice);
        map.put("invoice_id",invoice_id);
        map.put("invoice_type",invoice_type);
        map.put("isNew","1");
        map.put("resource","zlb");
        NetworkUtils.POST(activity, Constant.SearchAnnualFeePay,map,successCallBack);
    }

    //提醒检索支付
    public static void ZLBRemindPay(Activity activity, String token, String order_id, String is_invoice, String channel, String invoice_id, String invoice_type, SuccessCallBack<BaseRequestBean> successCallBack){
        // Same keys as ZLBNewPay except that isNew is left out, and it posts to
        // Constant.SearchAnnualRemindPay.
        HashMap<String,String> map = new HashMap<>();
        map.put("channel",channel);
        map.put("order_id",order_id);
        map.put("token",token);
        map.put("is_invoice",is_invoice);
        map.put("invoice_id",invoice_id);
        map.put("invoice_type",invoice_type);
        map.put("resource","zlb");
        NetworkUtils.POST(activity, Constant.SearchAnnualRemindPay,map,successCallBack);
    }
}
