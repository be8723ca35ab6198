/*
 * Wraps the patent-management requests as static calls: the enterprise list, claiming patents,
 * technical disclosure, UpLoadSize, applications and deleting patents. Each call builds a fresh
 * HashMap of form fields and posts it with NetworkUtils.POST to one Constant endpoint. Results
 * come back only through the SuccessCallBack. The calls share no state, and none depends on
 * another being made first.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ClaimedBean;
import com.brasaro.yunhulu.cloudgourd.bean.TechnicalDisclosureBean;

import java.util.HashMap;

public class PatentManageNetWork {

    /**
     * 认领企业列表
     * @param token
     * @param successCallBack
     */
    public static void EnterpriseList(String token, SuccessCallBack<ClaimedBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        NetworkUtils.POST(Constant.EnterpriseList,hashMap,successCallBack);
    }

    /**
     * 认领专利
     * @param token
     * @param shuzu 专利id，格式为：[1,2]
     * @param successCallBack
     */
    public static void ClaimPatent(String token, String shuzu, SuccessCallBack<BaseRequestBean> successCallBack){
        // shuzu is forwarded as one string, and no array is built here. The caller must supply the
        // text already in the bracketed form, for example [1,2] to claim two patents.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("shuzu",shuzu);
        NetworkUtils.POST(Constant.ClaimPatent,hashMap,successCallBack);
    }

    /**
     * 技术交底书
     * @param successCallBack
     */
    public static void TechnicalDisclosure(SuccessCallBack<TechnicalDisclosureBean> successCallBack){
        // The map is left empty, so this request carries no token or other field, but POST still
        // receives a map.
        HashMap<String,String> hashMap = new HashMap<>();
        NetworkUtils.POST(Constant.TechnicalDisclosure,hashMap,successCallBack);
    }

    /**
     * Only the id is sent, with no token.
     */
    public static void UpLoadSize(String id, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id",id);
        NetworkUtils.POST(Constant.UpLoadSize,hashMap,successCallBack);
    }

    /**
     * 专利申请
     * @param token
     * @param company_name
     * @param type_name
     * @param successCallBack
     */
    public static void OfficerReduction(String token,String company_name,String type_name,String fieldId, SuccessCallBack<BaseRequestBean> successCallBack){
        // fieldId is camel case while company_name and type_name use underscores. The keys must
        // stay exactly as written, because these strings are the field names the request carries.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("company_name", company_name);
        hashMap.put("type_name",type_name);
        hashMap.put("fieldId",fieldId);
        NetworkUtils.POST(Constant.PatentOfficerReduction,hashMap,successCallBack);
    }

    /**
     * 删除我的专利
     * @param token
     * @param ids
     * @param successCallBack
     */
    public static void DeleteMyPatent(String token,String ids, SuccessCallBack<BaseRequestBean> successCallBack){
        // ids is a single string passed straight through, with no parsing here.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ids",ids);
        NetworkUtils.POST(Constant.DeleteMyPatent,hashMap,successCallBack);
    }
}
