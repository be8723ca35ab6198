/*
 * Submits order payments to two endpoints: online payment by channel, and offline payment with a
 * stated amount. Each request carries the stored login token and hands its response to a
 * DialogCallback.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class PayModel {
    /**
     * 发起提交订单 - 正常支付
     */
    public void orderPay(String channel, String orderno, String applier, String name, int num, DialogCallback<DataResult> callback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // num is sent under the key packet_num, and only this online request carries source "zlb".
        PostRequest request = OkGo.post(Constant.NormalPay)
                .params("token", token)
                .params("channel", channel)
                .params("orderno", orderno)
                .params("packet_num", num)
                .params("source", "zlb");
        // applier and name are added only when non-null. An empty string is still sent, unlike the
        // TextUtils.isEmpty checks in AuthModel.
        if (applier != null) {
            request.params("applier", applier);
        }
        if (name != null) {
            request.params("name", name);
        }
        request.execute(callback);
    }

    /**
     * 线下支付提交订单
     */
    public void orderUnderLinePay(String order_no, String order_name, String amount, String applier, String name, DialogCallback<DataResult> callback) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The offline request sends amount as the caller's string without parsing it. It uses the
        // key order_no, where the online call uses orderno.
        PostRequest request = OkGo.post(Constant.UnderLinePay)
                .params("token", token)
                .params("order_no", order_no)
                .params("order_name", order_name)
                .params("amount", amount);
        if (applier != null) {
            request.params("applier", applier);
        }
        if (name != null) {
            request.params("name", name);
        }
        request.execute(callback);
    }
}
