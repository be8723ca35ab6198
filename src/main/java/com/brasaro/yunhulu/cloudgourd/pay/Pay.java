package com.brasaro.yunhulu.cloudgourd.pay;

import android.app.Activity;
import android.util.Log;

import com.pingplusplus.android.Pingpp;

/**
 * Pays one service order through Ping++. The charge that the server made for the order goes to
 * Ping++, and the outcome comes back to the paying screen's onActivityResult under
 * Pingpp.REQUEST_CODE_PAYMENT with "pay_result" success, cancel or fail.
 */
public class Pay {
    private static final String TAG = "Pay";

    /**
     * 支付宝支付
     */
    public static void doAlipay(Activity activity, String charge, String orderCode, String orderNumber, String price) {
        pay(activity, "alipay", charge, orderCode, orderNumber, price);
    }

    /**
     * 微信支付
     */
    public static void doWXPay(Activity activity, String charge, String orderCode, String orderNumber, String price) {
        pay(activity, "wx", charge, orderCode, orderNumber, price);
    }

    private static void pay(Activity activity, String channel, String charge, String orderCode, String orderNumber, String price) {
        Log.i(TAG, channel + " order " + orderCode + " " + orderNumber + " amount " + price);
        Pingpp.createPayment(activity, charge);
    }
}
