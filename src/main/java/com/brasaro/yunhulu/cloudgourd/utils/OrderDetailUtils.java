package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.content.Intent;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.GeneratingPriceDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PCTActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;

/**
 * Opens the screens of an order from its type code and order number: its detail, or the
 * payment screen of its kind ("B2": patent services; PCTActivity.ORDER_TYPE: PCT and Paris
 * applications).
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
        Class<?> payScreen = TYPE_PATENT_SERVICE.equals(orderType) ? PatentServicePayActivity.class
                : PCTActivity.ORDER_TYPE.equals(orderType) ? ParisCountryPayActivity.class : null;
        if (payScreen == null) {
            return;
        }
        Intent intent = new Intent(activity, payScreen);
        intent.putExtra("OrderNumber", orderNumber);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
