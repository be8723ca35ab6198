/*
 * Wraps each signature-password and electronic-contract request of this feature in a static call.
 * Each call packs its arguments into a fresh string map and hands that map, an endpoint constant
 * from Constant and the caller's typed callback to NetworkUtils.POST. Nothing is stored between
 * calls, so requests are independent and the class imposes no call order; any sequencing, such as
 * setting a password before signing with it, is left to callers. Methods that take an Activity use
 * the POST overload that accepts it, and the rest use the one without. The only outside state read
 * is the IMEI that CreateSealContract takes from PreferencesUtils.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelBean;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelDetailBean;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignContractListBean;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignElectronicBean;
import com.brasaro.yunhulu.cloudgourd.bean.SignatureManageBean;
import com.brasaro.yunhulu.cloudgourd.bean.SignedContractListBean;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.HashMap;

public class QybNetWork {
    /**
     * 判断当前用户是否含有签一半密码
     *
     * @param token
     */
    public static void CheckQybPwd(String token, SuccessCallBack<BaseRequestBean> back) {
        // Sends only the session token, and the answer is typed as the plain BaseRequestBean
        // rather than a dedicated bean, so the result comes back through whatever fields that bean
        // carries.
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        NetworkUtils.POST(Constant.CheckSignaturePwd,params,back);
    }

    /**
     * 设置签一半密码
     * @param token
     * @param newPassword
     * @param back
     */
    public static void SetQybPwd(String token, String newPassword, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        // The key is lowercase "newpassword", unlike the camelCase Java parameter; the map key,
        // not the parameter name, is what the request carries, so it must stay as written.
        params.put("newpassword",newPassword);
        NetworkUtils.POST(Constant.SetSignaturePwd,params,back);
    }

    public static void ChangeQybPwd(String token, String oldPwd, String newPassword, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        // The old and new passwords go out together in one request, and no local comparison of the
        // two is made before posting.
        params.put("oldpassword",oldPwd);
        params.put("newpassword",newPassword);
        NetworkUtils.POST(Constant.ChangeSignaturePwd,params,back);
    }

    /**
     * 发送短信
     * @param token
     * @param cellphone
     * @param serialNum
     * @param back
     */
    public static void SendMessage(String token, String cellphone, String serialNum, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("cellphone", cellphone);
        // serialNum is forwarded unchanged; ForgetPwd sends fields with the same serialNum and
        // cellphone keys.
        params.put("serialNum", serialNum);
        NetworkUtils.POST(Constant.SendQybMessage,params,back);
    }
    public static void ForgetPwd(String token, String smsCode, String password1, String password2,
                                 String serialNum, String cellphone, SuccessCallBack<BaseRequestBean> back) {
        // password1 and password2 are sent as two separate fields without being compared here, so
        // any check that they match happens in the caller or at the endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("smsCode", smsCode);
        params.put("password1", password1);
        params.put("password2", password2);
        params.put("serialNum", serialNum);
        params.put("cellphone", cellphone);
        NetworkUtils.POST(Constant.QybForgetPwd, params, back);
    }
    /**
     * 云印签印章管理接口
     * @param token
     * @param back
     */
    public static void GetSignatureInfo(String token, SuccessCallBack<SignatureManageBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        // Unlike the other password calls, which use BaseRequestBean, this one posts to
        // SignatureGetImg and expects a SignatureManageBean.
        NetworkUtils.POST(Constant.SignatureGetImg,params,back);
    }

    /**
     * 验证签一半密码申请印章
     * @param token
     * @param password
     * @param back
     */
    public static void GetSealImage(String token, String password, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        // Only token and password are sent, and the password goes into the map exactly as given,
        // with no hashing or encoding in this method.
        params.put("password",password);
        NetworkUtils.POST(Constant.GetSealImage,params,back);
    }

    /**
     * 签一半创建电子合同
     * @param token
     * @param orderno
     * @param contacts
     * @param address
     * @param cellphone
     * @param password
     * @param qianzhang
     * @param back
     */
    public static void CreateSealContract(String token, String orderno, String contacts, String address, String cellphone, String password, String qianzhang, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        // The IMEI is not a parameter; it is looked up in PreferencesUtils at call time, with ""
        // as the fallback argument, and turned into text with String.valueOf, so the request
        // carries whatever that lookup returns when the method runs.
        String imei= String.valueOf(PreferencesUtils.get("IMEI",""));
        params.put("token",token);
        params.put("orderno",orderno);
        params.put("contacts",contacts);
        params.put("address",address);
        params.put("cellphone",cellphone);
        params.put("password",password);
        params.put("qianzhang",qianzhang);
        params.put("imei",imei);
        // Constant.CreateContract is a different endpoint from Constant.QYBCreateContract, which
        // the CreateContract method further down uses despite the similar names.
        NetworkUtils.POST(Constant.CreateContract,params,back);
    }

    /**
     * 签一半获取合同模板
     * @param token
     * @param page
     * @param rows
     * @param back
     */
    public static void ContractModel(String token,String page,String rows, SuccessCallBack<ContractModelBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("page",page);
        // page and rows stay strings and are passed through without parsing or range checks, so
        // paging values are exactly what the caller formats.
        params.put("rows",rows);
        NetworkUtils.POST(Constant.ContractModel,params,back);
    }

    /**
     * 获取合同模板
     *
     * @param token
     * @param contractType
     * @param page
     * @param rows
     * @param back
     */
    public static void ContractModel(String token, String contractType, String page, String rows, SuccessCallBack<ContractModelBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Posts to the same endpoint as the three-argument overload; the only difference is the
        // extra contractType field, which the other overload leaves out entirely rather than
        // sending it empty.
        params.put("contractType", contractType);
        params.put("page", page);
        params.put("rows", rows);
        NetworkUtils.POST(Constant.ContractModel, params, back);
    }

    /**
     * 模板详情
     * @param token
     * @param id
     * @param back
     */
    public static void ContractModelDetail(String token, String id, SuccessCallBack<ContractModelDetailBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("id", id);
        NetworkUtils.POST(Constant.ContractModelDetail,params,back);
    }

    /**
     * 模板收藏
     *
     * @param token
     * @param id
     * @param back
     */
    public static void CollectContractModel(String token, String id, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // Sends the same token and id pair as ContractModelDetail but to CollectContractModel, so
        // the endpoint constant alone decides whether the template is fetched or collected.
        params.put("id", id);
        NetworkUtils.POST(Constant.CollectContractModel, params, back);
    }
    /**
     * 待签署合同
     * @param token
     * @param page
     * @param rows
     * @param back
     */
    public static void ContractWillDo(Activity context, String token, String page, String rows, SuccessCallBack<ReadySignContractListBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("page",page);
        params.put("rows",rows);
        // From here on, each request goes through the POST overload that also takes the calling
        // Activity; the template and password calls above do not pass one.
        NetworkUtils.POST(context, Constant.ContractWillDo,params,back);
    }
    /**
     * 签一半已签署合同列表
     * @param token
     * @param page
     * @param rows
     * @param back
     */
    public static void SignedContractList(Activity context, String token, String page, String rows, SuccessCallBack<SignedContractListBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("page",page);
        params.put("rows",rows);
        NetworkUtils.POST(context,Constant.SignedContractList,params,back);
    }

    /**
     * 签一半合同详情跳转
     * @param context
     * @param token
     * @param id
     * @param back
     */
    public static void ContractDetail(Activity context,String token, String id, SuccessCallBack<ReadySignElectronicBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("id", id);
        // Posts to RetrieveContractById and is the only contract call here typed to return
        // ReadySignElectronicBean.
        NetworkUtils.POST(context, Constant.RetrieveContractById,params,back);
    }

    /**
     * 签一半编辑接口
     *
     * @param context
     * @param token
     * @param id
     * @param name
     * @param address
     * @param phone
     * @param back
     */
    public static void EditContract(Activity context, String token, String id, String name, String address, String phone, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // The keys here are name and phone, while CreateSealContract uses contacts and cellphone,
        // so the two requests do not share field names.
        params.put("name", name);
        params.put("address", address);
        params.put("phone", phone);
        NetworkUtils.POST(context, Constant.EditContract, params, back);
    }

    /**
     * 签一半提交签名
     * @param context
     * @param token
     * @param id
     * @param picType
     * @param password
     * @param signPic
     * @param back
     */
    public static void SubmitContract(Activity context, String token, String id, String picType, String password, String signPic, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // Several keys are snake_case (pic_type, sign_pic) while their Java parameters are
        // camelCase; the key strings are what the request carries, so they must stay as written
        // when parameters are renamed.
        params.put("pic_type", picType);
        params.put("password", password);
        params.put("sign_pic", signPic);
        // This overload posts the signature picture and password to CreateSignContract, while the
        // three-argument SubmitContract below sends only token and id to SubmitContract; choosing
        // the overload chooses the endpoint.
        NetworkUtils.POST(context, Constant.CreateSignContract, params, back);
    }
    /**
     * 合同签署提交接口
     *
     * @param context
     * @param token
     * @param id
     * @param back
     */
    public static void SubmitContract(Activity context, String token, String id, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        NetworkUtils.POST(context, Constant.SubmitContract, params, back);
    }

    /**
     * 预览合同
     * @param context
     * @param token
     * @param id
     * @param back
     */
    public static void CreateContract(Activity context, String token, String id, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // Despite the method name, this posts to QYBCreateContract, not to the
        // Constant.CreateContract endpoint used by CreateSealContract.
        NetworkUtils.POST(context, Constant.QYBCreateContract, params, back);
    }
    /**
     * 发起者指定签署者接口
     * @param context
     * @param token
     * @param id
     * @param sendeeId
     * @param back
     */
    public static void SendContract(Activity context, String token, String id,String sendeeId, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // The sendee id goes out under sendee_id alongside the contract id in the same request.
        params.put("sendee_id", sendeeId);
        NetworkUtils.POST(context, Constant.SendContract, params, back);
    }
    /**
     * 拒签提交接口
     *
     * @param context
     * @param token
     * @param id
     * @param refusalReason
     * @param back
     */
    public static void RefuseContract(Activity context, String token, String id, String refusalReason, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // The refusal reason is sent under refusal_reason and is not checked for emptiness here.
        params.put("refusal_reason", refusalReason);
        NetworkUtils.POST(context, Constant.RefuseContract, params, back);
    }
    /**
     * 删除合同
     * @param context
     * @param token
     * @param id
     * @param back
     */
    public static void DeleteContract(Activity context, String token, String id, SuccessCallBack<BaseRequestBean> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put ("token",token);
        // Only token and contract id are sent, and there is no confirmation step in this method,
        // so any prompt before deleting belongs to the caller.
        params.put("id", id);
        NetworkUtils.POST(context, Constant.DeleteContract, params, back);
    }
}
