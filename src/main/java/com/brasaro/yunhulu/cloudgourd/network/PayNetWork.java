/*
 * Drives the payment side of the app: amount lookup, order creation, per-type order details,
 * electronic contracts and signatures, offline, normal and quick payment, and updates of two
 * extend columns. Every method is static, builds a fresh HashMap of string fields, posts it with
 * NetworkUtils.POST and reports only via the SuccessCallBack. Some methods pass an Activity to the
 * POST overload that takes one. Several endpoints are shared. The order-detail methods all send
 * the same token and id to Constant.OrderDetail and differ only in the bean the callback parses.
 * The CreateOrder variants and the extend updates likewise differ only in which keys they include.
 * CreateContract alone reads stored state, the saved IMEI.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ContractContentBean;
import com.brasaro.yunhulu.cloudgourd.bean.CreateOrderBean;
import com.brasaro.yunhulu.cloudgourd.bean.ElectronicContractListBean;
import com.brasaro.yunhulu.cloudgourd.bean.IsShowContractBean;
import com.brasaro.yunhulu.cloudgourd.bean.MadridOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewContractContentBean;
import com.brasaro.yunhulu.cloudgourd.bean.ParisOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentAmountBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.SingleCountryOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.TMOrderDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.TMServiceDetailBean;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

public class PayNetWork {
    /**
     * 查询金额总数
     * @param order_type
     * @param dict_buz_id 商标分类ID String（1、2、3） 专利分类ID二次查询
     * @param dict_combo_id 套餐 二次查询
     * @param dict_reduce_id 优惠 二次查询
     * @param successCallBack
     */
    public static void PatentGetAmount(String order_type,String dict_buz_id,String dict_combo_id,String dict_reduce_id,SuccessCallBack<PatentAmountBean> successCallBack){
        // All four keys are always put in the map. An unused combo or reduce id therefore goes in
        // as whatever the caller passes, null or empty included.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("order_type",order_type);
        hashMap.put("dict_buz_id",dict_buz_id);
        hashMap.put("dict_combo_id",dict_combo_id);
        hashMap.put("dict_reduce_id",dict_reduce_id);
        NetworkUtils.POST(Constant.GetAmount,hashMap,successCallBack);
    }

    /**
     * 下单
     * @param token token
     * @param ordertype 订单类型 必传 String
     *                  月卡(22、23、24)：
     *                  11，专利申请
     *                  12，商标服务
     *                  13，知产服务
     *                  14，版权申请
     * @param dict_buz_id 必传,专利12商标13国内，14国际
     *                    11专利25  商标26国内 27国际
     * @param field_id 专利32
     * @param type_ids 专利类型 type_ids=34
     * @param amount 金额
     * @param name 专利名称
     * @param successCallBack
     */
    public static void CreateOrder(String token,String ordertype,String dict_buz_id,
                                   String field_id,String type_ids,String amount,String name,SuccessCallBack<CreateOrderBean> successCallBack){
        // This overload sends the widest key set, including field_id, type_ids, amount and name.
        // The three-argument overload below sends only token, ordertype and dict_buz_id to the
        // same endpoint.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ordertype",ordertype);
        hashMap.put("dict_buz_id",dict_buz_id);
        hashMap.put("field_id",field_id);
        hashMap.put("type_ids",type_ids);
        hashMap.put("amount",amount);
        hashMap.put("name",name);
        NetworkUtils.POST(Constant.CreateOrder,hashMap,successCallBack);
    }

    /**
     * Sends just these three keys. No amount, field or type id is part of this request.
     */
    public static void CreateOrder(String token,String ordertype,String dict_buz_id, SuccessCallBack<CreateOrderBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ordertype",ordertype);
        hashMap.put("dict_buz_id",dict_buz_id);
        NetworkUtils.POST(Constant.CreateOrder,hashMap,successCallBack);
    }

    /**
     * Uses the shared OrderDetail endpoint. The TMServiceDetailBean type argument alone decides
     * how the reply is parsed, so calling the detail method for a different order kind reads the
     * reply into the wrong bean.
     */
    public static void TMServiceOrderDetail(String token,String id, SuccessCallBack<TMServiceDetailBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id",id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * 专利申请创建订单
     * @param token
     * @param ordertype
     * @param dict_buz_id 专利分类
     * @param dict_reduce_id 专利优惠
     * @param dict_combo_id 专利
     * @param patent_name 专利名称
     * @param applier 申请人
     * @param successCallBack
     */
    public static void PatentApplicationCreateOrder(String token,String ordertype,String dict_buz_id,
                                                    String dict_reduce_id,String dict_combo_id,String patent_name,String applier,SuccessCallBack<CreateOrderBean> successCallBack){
        // Posts to the same endpoint as the CreateOrder overloads but with the dict_reduce_id,
        // dict_combo_id, patent_name and applier keys instead of amount and field_id. applier also
        // appears among the extra keys sent by the longer UnderLine and NormalPay overloads.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("ordertype",ordertype);
        hashMap.put("dict_buz_id",dict_buz_id);
        hashMap.put("dict_reduce_id",dict_reduce_id);
        hashMap.put("dict_combo_id",dict_combo_id);
        hashMap.put("patent_name",patent_name);
        hashMap.put("applier",applier);
        NetworkUtils.POST(Constant.CreateOrder,hashMap,successCallBack);
    }

    /**
     * 获取订单详情专利申请
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void PatentOrderDetail(String token, String id, SuccessCallBack<PatentOrderDetailBean> successCallBack){
        // The request is the same as in every other detail method; only PatentOrderDetailBean
        // differs.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * 获取订单详情马德里国际
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void MadridOrderDetail(String token,String id, SuccessCallBack<MadridOrderDetailBean> successCallBack){
        // Same token and id body on the same endpoint; the reply is read as MadridOrderDetailBean.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * 获取订单详情商标国内
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void TMOrderDetail(String token,String id, SuccessCallBack<TMOrderDetailBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * 获取订单详情单国申请
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void SingleCountryOrderDetail(String token,String id, SuccessCallBack<SingleCountryOrderDetailBean> successCallBack){
        // Same body again; only the SingleCountryOrderDetailBean parse differs.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * 获取订单详情 巴黎国际
     * @param token
     * @param id
     * @param successCallBack
     */
    public static void ParisCountryOrderDetail(String token,String id, SuccessCallBack<ParisOrderDetailBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", id);
        NetworkUtils.POST(Constant.OrderDetail,hashMap,successCallBack);
    }

    /**
     * orderno is the first parameter here but the second in GetContractContent and the other
     * contract calls. Swapping the two strings would send the token as the order number.
     */
    public static void IsShowContract(String orderno,String token, SuccessCallBack<IsShowContractBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("orderno", orderno);
        hashMap.put("token", token);
        NetworkUtils.POST(Constant.IsShowContract,hashMap,successCallBack);
    }

    /**
     * Same token and orderno body as GetNewContractContent. The two differ only in endpoint and in
     * reply bean.
     */
    public static void GetContractContent(String token, String orderno, SuccessCallBack<ContractContentBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("orderno", orderno);
        NetworkUtils.POST(Constant.GetContractContent,hashMap,successCallBack);
    }

    public static void GetNewContractContent(String token, String orderno, SuccessCallBack<NewContractContentBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("orderno", orderno);
        NetworkUtils.POST(Constant.GetNewContractContent,hashMap,successCallBack);
    }

    /**
     * sign_pic is passed through as a String like every other field. This call does not load or
     * convert an image.
     */
    public static void CreateSign(String token, String sign_pic,String orderno, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("sign_pic",sign_pic);
        hashMap.put("orderno",orderno);
        NetworkUtils.POST(Constant.CreateSignPic,hashMap,successCallBack);
    }

    /**
     * Sends the contact details and the signature in one request, together with the IMEI read from
     * preferences.
     */
    public static void CreateContract(String token, String orderno,String contacts,String address,
                                      String cellphone,String sign_pic, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        // The IMEI is read from preferences with an empty-string default, and String.valueOf turns
        // the stored object into text. The imei key is therefore always put, even when nothing was
        // saved.
        String imei = String.valueOf(PreferencesUtils.get("IMEI",""));
        hashMap.put("token",token);
        hashMap.put("orderno",orderno);
        hashMap.put("contacts",contacts);
        hashMap.put("address",address);
        hashMap.put("cellphone",cellphone);
        hashMap.put("sign_pic",sign_pic);
        hashMap.put("imei",imei);
        NetworkUtils.POST(Constant.CreateContract,hashMap,successCallBack);
    }

    /**
     * Same body shape as GetContractContent, but with a different endpoint and the
     * ElectronicContractListBean reply.
     */
    public static void GetContractList(String token, String orderno, SuccessCallBack<ElectronicContractListBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("orderno",orderno);
        NetworkUtils.POST(Constant.GetContractList,hashMap,successCallBack);
    }

    /**
     * 线下支付
     * @param token token
     * @param order_no 订单号
     * @param order_name 订单类型
     * @param amount 金额
     * @param successCallBack 返回数据
     */
    public static void UnderLine(String token,String order_no,String order_name,String amount, SuccessCallBack<BaseRequestBean> successCallBack){
        // The order number goes under order_no here, while NormalPay sends the same value under
        // orderno. Each endpoint needs its own key spelling.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("order_no",order_no);
        hashMap.put("order_name", order_name);
        hashMap.put("amount",amount);
        NetworkUtils.POST(Constant.UnderLinePay,hashMap,successCallBack);
    }
    /**
     * The body is identical to the overload above; the only difference is that the Activity is
     * passed on to POST.
     */
    public static void UnderLine(Activity context,String token,String order_no,String order_name,String amount, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("order_no",order_no);
        hashMap.put("order_name", order_name);
        hashMap.put("amount",amount);
        NetworkUtils.POST(context,Constant.UnderLinePay,hashMap,successCallBack);
    }

    /**
     * Adds applier and name to the offline-payment body, the same extra keys that the longer
     * NormalPay overload sends.
     */
    public static void UnderLine(Activity context,String token,String order_no,String order_name,String amount, String applier, String name,SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("order_no",order_no);
        hashMap.put("order_name", order_name);
        hashMap.put("amount",amount);
        hashMap.put("applier", applier);
        hashMap.put("name",name);
        NetworkUtils.POST(context,Constant.UnderLinePay,hashMap,successCallBack);
    }

    /**
     * 普通支付
     * @param context
     * @param token
     * @param channel
     * @param order_no
     * @param packet_num 优惠券
     * @param successCallBack
     */
    public static void NormalPay(Activity context, String token,String channel,String order_no,String packet_num, SuccessCallBack<BaseRequestBean> successCallBack){
        // source is fixed to the same literal in both NormalPay overloads and in QuickPayment.
        // packet_num is always put, even when the caller has no coupon to pass.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("channel", channel);
        hashMap.put("orderno", order_no);
        hashMap.put("packet_num", packet_num);
        hashMap.put("source","zlb");
        NetworkUtils.POST(context,Constant.NormalPay,hashMap,successCallBack);
    }

    public static void NormalPay(Activity context, String token,String channel,String order_no,
                                 String applier, String name, String packet_num,SuccessCallBack<BaseRequestBean> successCallBack){
        // Same as the overload above, plus the applier and name keys.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("channel", channel);
        hashMap.put("orderno", order_no);
        hashMap.put("applier", applier);
        hashMap.put("name", name);
        hashMap.put("packet_num", packet_num);
        hashMap.put("source","zlb");
        NetworkUtils.POST(context,Constant.NormalPay,hashMap,successCallBack);
    }

    /**
     * 快捷支付
     * @param context
     * @param token
     * @param channel
     * @param amount
     * @param description
     * @param successCallBack
     */
    public static void QuickPayment(Activity context, String token,String channel,String amount,String description, SuccessCallBack<BaseRequestBean> successCallBack){
        // Unlike NormalPay, no order number is sent. The request carries only channel, amount and
        // description besides the token and source.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("channel",channel);
        hashMap.put("amount",amount);
        hashMap.put("description",description);
        hashMap.put("source","zlb");
        NetworkUtils.POST(context,Constant.QuickPay,hashMap,successCallBack);
    }

    /**
     * Writes both extend columns in one request. UpDateExtend1 and UpDateExtend2 post to the same
     * endpoint but leave the other column's key out of the map entirely rather than sending it
     * empty.
     */
    public static void UpDateExtend(String token,String id, String extend_column1,String extend_column2, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id", id);
        hashMap.put("extend_column1", extend_column1);
        hashMap.put("extend_column2", extend_column2);
        NetworkUtils.POST(Constant.UpDateExtend,hashMap,successCallBack);
    }

    /**
     * Sends extend_column1 alone. The extend_column2 key is absent from this request, not blank.
     */
    public static void UpDateExtend1(String token,String id, String extend_column1,SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id", id);
        hashMap.put("extend_column1", extend_column1);
        NetworkUtils.POST(Constant.UpDateExtend,hashMap,successCallBack);
    }

    /**
     * Sends extend_column2 alone, so extend_column1 is missing from this request.
     */
    public static void UpDateExtend2(String token,String id, String extend_column2, SuccessCallBack<BaseRequestBean> successCallBack){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("id",id);
        hashMap.put("extend_column2",extend_column2);
        NetworkUtils.POST(Constant.UpDateExtend,hashMap,successCallBack);
    }

}
