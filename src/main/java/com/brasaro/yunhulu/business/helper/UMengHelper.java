package com.brasaro.yunhulu.business.helper;

import android.content.Context;

import com.brasaro.yunhulu.framework.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Sends the app's analytics events (register, login, start of payment, payment success, customer
 * service from a headline) to the analytics service, each with its attributes.
 */
public class UMengHelper {

    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_BEGIN_PAY = "begin_pay";
    public static final String EVENT_PAY_SUCCESS = "pay_success";
    public static final String EVENT_HEADLINE_KF = "headline_kf";

    public static void registerEvent(Context context, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", phone);
        MobclickAgent.onEvent(context, EVENT_REGISTER, map);
    }

    public static void loginEvent(Context context, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", phone);
        MobclickAgent.onEvent(context, EVENT_LOGIN, map);
    }

    /**
     * An order of the named service was created and is about to be paid.
     */
    public static void sendBeginPayEvent(String itemName, String orderId, String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("item", itemName);
        map.put("amount", amount);
        MobclickAgent.onEvent(BaseApplication.getContext(), EVENT_BEGIN_PAY, map);
    }

    public static void successPayEvent(Context context, String phone, String orderId, String itemName, String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", phone);
        map.put("orderid", orderId);
        map.put("item", itemName);
        map.put("amount", amount);
        MobclickAgent.onEvent(context, EVENT_PAY_SUCCESS, map);
    }

    /**
     * Customer service was opened from a headline; type tells which one.
     */
    public static void sendHeadlineKFEvent(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        MobclickAgent.onEvent(BaseApplication.getContext(), EVENT_HEADLINE_KF, map);
    }
}
