/*
 * Builds the form requests for the patent mall and hands each one to NetworkUtils: search, counts
 * by filter, selling lists, purchase lists, favourites, view counts and transactions. Every method
 * is static and keeps no state. Each fills a fresh HashMap with string keys, picks one endpoint
 * from Constant, and passes both on together with the caller's SuccessCallBack. The callback's
 * type parameter names the bean that the reply is read into. Nothing is returned, and results
 * arrive only through that callback. Some methods pass an Activity on to the POST overload that
 * takes one, and PatentAddToSale alone goes through PostFile so it can send a file with the form.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentEntrustedPurchaseBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentGroupBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentMallTransactionBean;

import java.io.File;
import java.util.HashMap;

public class NewMallNetWork {
    /**
     * 根据条件关键字搜索专利列表
     * @param page 页码
     * @param name 关键字
     * @param rows 每页几条
     * @param is_hot 1热销专利/0非热销专利
     * @param industryIds 2|4|6
     * @param special_offer 1特价专利/0不是特价专利
     * @param st_price 开始价位
     * @param end_price 结束价位
     * @param type 价格1低到高,2高到低,3为发布时间升序,4为发布时间降序
     * @param successCallBack
     */
    public static void PatentMall(String page, String rows,String name, String is_hot, String industryIds, String special_offer,
                             String st_price,String end_price,String type, String myreq,SuccessCallBack<NewPatentMallBean> successCallBack){
        // Callers must pass page and rows before name, which is not the order of the doc tags
        // above. The myreq argument is sent under the authorization key, not under its own name.
        // Null arguments are stored as null values, because HashMap allows them.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("name",name);
        hashMap.put("is_hot",is_hot);
        hashMap.put("industryIds",industryIds);
        hashMap.put("special_offer",special_offer);
        hashMap.put("st_price",st_price);
        hashMap.put("end_price",end_price);
        hashMap.put("type",type);
        hashMap.put("authorization",myreq);

        // This call uses the POST overload without an Activity, unlike the collection-add and
        // buyer-list calls.
        NetworkUtils.POST(Constant.NewPatentMall, hashMap,successCallBack);
    }

    /**
     * 专利上传
     * @param token
     * @param id
     * @param type 0在售 1未在售
     * @param expect_price 期望价格，不填用library_price传
     */
    public static void PatentAddToSale(Activity context, String token, String id, String type,
                                       String expect_price, File file, String apppendConut,String fileName, SuccessCallBack<BaseRequestBean> successCallBack){
        // Only token, id, type and expect_price travel as form fields. The file, fileName and
        // apppendConut are not put in the map; they go to PostFile as separate arguments, together
        // with the Activity.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id",id);
        hashMap.put("type",type);
        hashMap.put("expect_price",expect_price);
        NetworkUtils.PostFile(context,Constant.NewPatentAddSale,hashMap, apppendConut,fileName,file,successCallBack);
    }

    /**
     * 符合条件的成功交易专利可检测是否有权限上传专利
     * @param token
     * @param page
     * @param rows
     * @param sale_status 1在售，2未在售
     * @param successCallBack
     */
    public static void PatentSellList(String token,String name,String page,String rows,String sale_status,String type,
                                      SuccessCallBack<NewPatentMallBean> successCallBack){
        // This overload posts to NewPatentSellList and sends a token. The four-string overload
        // further down posts to PatentSellList instead, so the overload chosen decides the
        // endpoint. Both read the reply as NewPatentMallBean.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("name",name);
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("sale_status",sale_status);
        hashMap.put("type",type);
        NetworkUtils.POST(Constant.NewPatentSellList,hashMap,successCallBack);
    }

    /**
     * 获取专利商城按筛选条件数量
     * @param name
     * @param type 3企业类专利 0或不填 原始专利
     * @param st_price 开始价位
     * @param end_price 结束价位
     * @param is_hot 1为热销/0非热销专利
     * @param successCallBack
     */
    public static void PatentGroupNum(String name,String st_price,String end_price,String type, String myreq, String is_hot,String special_offer,
                                      SuccessCallBack<PatentGroupBean> successCallBack){
        // Sends the same filter keys as PatentMall except page, rows and industryIds, and reads
        // the reply as a PatentGroupBean rather than a list page. In this call type is documented
        // as the patent category, whereas in PatentMall it is the sort order.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("name",name);
        hashMap.put("st_price",st_price);
        hashMap.put("end_price",end_price);
        hashMap.put("authorization",myreq);
        hashMap.put("type",type);
        hashMap.put("is_hot",is_hot);
        hashMap.put("special_offer",special_offer);
        NetworkUtils.POST(Constant.NewPatentGroupNum,hashMap,successCallBack);
    }

    /**
     * 检测是否收藏过本专利
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void PatentHasCollect(String token,String id,SuccessCallBack<BaseRequestBean> successCallBack){
        // The body is the same token and id pair that PatentAddCollect sends. The check and the
        // add differ only in the Constant endpoint and in the Activity being passed to POST.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id",id);
        NetworkUtils.POST(Constant.PatentHasCollection,hashMap,successCallBack);
    }

    /**
     * 收藏专利
     * @param context
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void PatentAddCollect(Activity context,String token,String id, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id",id);
        NetworkUtils.POST(context,Constant.NewPatentAddCollection,hashMap,successCallBack);
    }

    /**
     * 获取专利申购列表
     * @param activity
     * @param token
     * @param page
     * @param rows
     * @param destinyList 专利类目id
     * @param successCallBack
     */
    public static void BuyerPatentList(Activity activity,String token,String page,String rows,String destinyList,
                                       SuccessCallBack<NewPatentMallBean> successCallBack){
        // The destinyList argument is sent under the authorization key, and type is always an
        // empty string. This overload therefore sends no name and no chosen type; the overload
        // below covers those.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("authorization",destinyList);
        hashMap.put("type","");
        NetworkUtils.POST(activity,Constant.NewBuyerPatentList,hashMap,successCallBack);
    }

    /**
     * Posts to the same endpoint as the overload above, but sends name and a caller-chosen type
     * and leaves out the authorization key. Both return pages of NewPatentMallBean.
     */
    public static void BuyerPatentList(Activity activity,String token,String name,String page,String rows,String type,
                                       SuccessCallBack<NewPatentMallBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("name",name);
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("type",type);
        NetworkUtils.POST(activity,Constant.NewBuyerPatentList,hashMap,successCallBack);
    }

    /**
     * 委托申购列表
     * @param activity
     * @param token
     * @param page
     * @param rows
     * @param type
     * @param successCallBack
     */
    public static void PatentEntrustedPurchaseList(Activity activity,String token, String page, String rows,String type,
                                                   String status,String keywords,SuccessCallBack<PatentEntrustedPurchaseBean> successCallBack){
        // Sends status and keywords alongside paging and type. This is the only list call here
        // whose reply is read as PatentEntrustedPurchaseBean.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("page", page);
        hashMap.put("rows", rows);
        hashMap.put("type", type);
        hashMap.put("status",status);
        hashMap.put("keywords",keywords);
        NetworkUtils.POST(activity, Constant.PatentEntrustedPurchaseList,hashMap,successCallBack);
    }

    /**
     * 获取专利交易列表
     * @param patent_no 专利编号如112323424
     * @param type 1授权，2非授权，不填为全部
     * @param page
     * @param rows
     * @param successCallBack
     */
    public static void PatentSellList(String patent_no,String type,String page,String rows,SuccessCallBack<NewPatentMallBean> successCallBack){
        // No token is sent, unlike the other PatentSellList overload. The patent_no and type keys
        // are this overload's only filters.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("patent_no", patent_no);
        hashMap.put("type", type);
        hashMap.put("page",page);
        hashMap.put("rows", rows);
        NetworkUtils.POST(Constant.PatentSellList,hashMap,successCallBack);
    }

    /**
     * 获取专利收藏列表
     * @param token
     * @param page 页码
     * @param rows 每页几条
     * @param type 不填或0为原始专利，3为企业类专利
     * @param successCallBack
     */
    public static void PatentCollection(String token,String page,String rows,String type,SuccessCallBack<NewPatentMallBean> successCallBack){
        // The two PatentCollection overloads hit the same endpoint. This one leaves the name key
        // out of the map entirely rather than sending it empty.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("type",type);
        NetworkUtils.POST(Constant.NewPatentCollectionList,hashMap,successCallBack);
    }

    public static void PatentCollection(String token,String name,String page,String rows,String type,SuccessCallBack<NewPatentMallBean> successCallBack){
        // The only difference from the overload above is the extra name key.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("name",name);
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        hashMap.put("type",type);
        NetworkUtils.POST(Constant.NewPatentCollectionList,hashMap,successCallBack);
    }

    /**
     * 删除专利收藏
     * @param context
     * @param token
     * @param ids
     * @param successCallBack
     */
    public static void DeletePatentCollection(Activity context,String token,String ids,SuccessCallBack<BaseRequestBean> successCallBack){
        // ids is passed through as a single string, and nothing here checks or splits it.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ids",ids);
        NetworkUtils.POST(context,Constant.NewPatentDeleteCollection,hashMap,successCallBack);
    }

    /**
     * 专利浏览量
     * @param id
     * @param successCallBack
     */
    public static void PatentAddView(String id, SuccessCallBack<BaseRequestBean> successCallBack){
        // Only the patent id is sent, with no token.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id",id);
        NetworkUtils.POST(Constant.PatentAddView,hashMap,successCallBack);
    }

    /**
     * 专利交易列表
     * @param page
     * @param rows
     * @param successCallBack
     */
    public static void PatentTransaction(String page,String rows,SuccessCallBack<PatentMallTransactionBean> successCallBack){
        // Paging is the only input. The reply is parsed into PatentMallTransactionBean, not the
        // NewPatentMallBean used by the PatentSellList overloads.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("rows",rows);
        NetworkUtils.POST(Constant.PatentTransactionList,hashMap,successCallBack);
    }
}
