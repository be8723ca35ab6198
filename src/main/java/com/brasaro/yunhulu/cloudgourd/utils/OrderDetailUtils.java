package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.content.Intent;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.GeneratingPriceDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;

/**
 * Opens the screens of an order from its type code and order number: its detail, or the
 * payment screen of its kind ("B2": patent services).
 */
public class OrderDetailUtils {

    /** Order type of the patent services (evaluation, invalidation, transfer, review ...). */
    private static final String TYPE_PATENT_SERVICE = "B2";

    /**
     * Opens the order's detail screen.
     */
    public static void IntentOrderDetail(Activity activity, String orderType, String orderNumber) {
        Intent intent = new Intent(activity, GeneratingPriceDetailActivity.class);
        intent.putExtra("OrderType", orderType);
        intent.putExtra("OrderNumber", orderNumber);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Opens the payment screen for an order just created; an order type without a payment
     * screen opens nothing.
     */
    public static void IntentPay(Activity activity, String orderType, String orderNumber) {
        if (!TYPE_PATENT_SERVICE.equals(orderType)) {
            return;
        }
        Intent intent = new Intent(activity, PatentServicePayActivity.class);
        intent.putExtra("OrderNumber", orderNumber);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
