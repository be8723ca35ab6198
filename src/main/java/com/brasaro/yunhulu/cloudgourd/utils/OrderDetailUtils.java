package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.content.Intent;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CopyrightPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.GeneratingPriceDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MadridPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PCTActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ParisCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentApplicationPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentServicePayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SingleCountryPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TradeMarkServicePayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screens of an order from its type code and order number: its detail, or the
 * payment screen of its kind (PAY_SCREENS).
 */
public class OrderDetailUtils {

    /** Order type of the patent services (evaluation, invalidation, transfer, review ...). */
    private static final String TYPE_PATENT_SERVICE = "B2";

    /** The pay screen of each order type (the server's orderCode), each loading its order by number. */
    private static final Map<String, Class<?>> PAY_SCREENS = new HashMap<>();

    static {
        PAY_SCREENS.put(TYPE_PATENT_SERVICE, PatentServicePayActivity.class);
        PAY_SCREENS.put("10", PatentApplicationPayActivity.class);
        PAY_SCREENS.put(PCTActivity.ORDER_TYPE, ParisCountryPayActivity.class);
        PAY_SCREENS.put("12", MadridPayActivity.class);
        PAY_SCREENS.put("14", SingleCountryPayActivity.class);
        PAY_SCREENS.put("15", TradeMarkServicePayActivity.class);
        PAY_SCREENS.put("16", CopyrightPayActivity.class);
    }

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
        Class<?> payScreen = PAY_SCREENS.get(orderType);
        if (payScreen == null) {
            return;
        }
        Intent intent = new Intent(activity, payScreen);
        intent.putExtra("OrderNumber", orderNumber);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
