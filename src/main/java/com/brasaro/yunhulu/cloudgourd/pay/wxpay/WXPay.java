/*
 * Holds one process-wide WeChat API registered with an app id and sends a pay request built from
 * the server's JSON. The request is sent only when WeChat is installed and all seven fields are
 * present. init must run before getInstance returns anything. A failure found here reaches the
 * stored callback once through fail.
 */
package com.brasaro.yunhulu.cloudgourd.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: sends the pay request that the server prepared to WeChat. A missing WeChat or a request
 * that lacks a field reaches the callback as an error.
 */
public class WXPay {
    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 参数错误 */
    public static final int ERROR_PAY_PARAM = 2;

    /**
     * Null until init; getInstance callers get null before that.
     */
    private static WXPay sInstance;
    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    private WXPay(Context context, String appId) {
        // The app id is given through registerApp rather than at creation.
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    /**
     * Only the first call builds the API; later calls ignore their context and appId, even if
     * different.
     */
    public static void init(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        // Replaces any earlier callback. After sendReq it stays stored; this class reaches it only
        // through fail.
        mCallback = callback;
        // Checked before parsing, so a missing WeChat reports NO_OR_LOW_WX even for a bad payload.
        if (!mWXApi.isWXAppInstalled()) {
            fail(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        // optString gives "" for an absent key, so only a payload that cannot be read as a JSON
        // object lands in the catch.
        try {
            JSONObject param = new JSONObject(payParam);
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (JSONException | NullPointerException e) {
            fail(ERROR_PAY_PARAM);
            return;
        }
        // Catches the absent keys that optString turned into "": all seven fields must be
        // non-empty, or ERROR_PAY_PARAM is reported and nothing is sent.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId) || TextUtils.isEmpty(req.prepayId)
                || TextUtils.isEmpty(req.packageValue) || TextUtils.isEmpty(req.nonceStr)
                || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.sign)) {
            fail(ERROR_PAY_PARAM);
            return;
        }
        mWXApi.sendReq(req);
    }

    /**
     * The callback hears at most one failure and is then dropped, until the next doPay sets it
     * again.
     */
    private void fail(int code) {
        if (mCallback != null) {
            mCallback.onError(code);
        }
        mCallback = null;
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
