/*
 * Manages invoice records through static calls that each build a new HashMap and post it through
 * NetworkUtils.POST. Adding and editing both go to the AddInvoice endpoint, and the edit methods
 * send the same fields plus an id. Each comes in two overloads: one sends tax_no and the other
 * leaves that key out entirely. DeleteInvoice takes a single ids string, and InvoiceList is the
 * only method here that passes an Activity through to NetworkUtils.POST.
 */
package com.brasaro.yunhulu.cloudgourd.network;

import android.app.Activity;

import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.InvoiceListBean;

import java.util.HashMap;

public class InvoiceNetWork {

    public static void AddInvoice(String token,String title,String contacts,String phone,String address,String type,String tax_no,SuccessCallBack<BaseRequestBean> callBack){
        // Use this overload when a tax number applies. It sends tax_no along with the six common
        // keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("title", title);
        params.put("contacts", contacts);
        params.put("phone", phone);
        params.put("address", address);
        params.put("type", type);
        params.put("tax_no", tax_no);
        NetworkUtils.POST(Constant.AddInvoice,params , callBack);
    }

    public static void AddInvoice(String token,String title,String contacts,String phone,String address,String type,SuccessCallBack<BaseRequestBean> callBack){
        // Differs from the overload above only by leaving tax_no out of the map, so the key is
        // absent rather than empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("title", title);
        params.put("contacts", contacts);
        params.put("phone", phone);
        params.put("address", address);
        params.put("type", type);

        NetworkUtils.POST(Constant.AddInvoice,params , callBack);
    }

    public static void ModifyInvoice(String token,String title,String contacts,String phone,String address,String type,String tax_no,String id, SuccessCallBack<BaseRequestBean> callBack){
        // Posts to Constant.AddInvoice like the add methods. The extra id key is the only
        // difference between this request and the seven-field AddInvoice request.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("title", title);
        params.put("contacts", contacts);
        params.put("phone", phone);
        params.put("address", address);
        params.put("type", type);
        params.put("tax_no", tax_no);
        params.put("id", id);
        NetworkUtils.POST(Constant.AddInvoice, params , callBack);
    }

    public static void ModifyInvoice(String token,String title,String contacts,String phone,String address,String type,String id, SuccessCallBack<BaseRequestBean> callBack){
        // Edit without tax_no: the map holds the six common keys plus id.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("title", title);
        params.put("contacts", contacts);
        params.put("phone", phone);
        params.put("address", address);
        params.put("type", type);
        params.put("id", id);
        NetworkUtils.POST(Constant.AddInvoice, params , callBack);
    }

    public static void DeleteInvoice(String token,String ids, SuccessCallBack<BaseRequestBean> callBack){
        // All records to delete travel in the one ids string, so the caller has to pack several
        // ids into it.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        NetworkUtils.POST(Constant.DeleteInvoice, params , callBack);
    }

    public static void InvoiceList(Activity activity, String token, SuccessCallBack<InvoiceListBean> callBack){
        // Sends only token, and passes the Activity through to NetworkUtils.POST.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        NetworkUtils.POST(activity, Constant.InvoiceList, params , callBack);
    }

}
