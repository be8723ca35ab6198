package com.brasaro.yunhulu.cloudgourd.helper;

import android.content.Context;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Prices of listings and demands, which may be left open: a missing, zero or non-numeric price
 * means the price is agreed offline and reads "面议"; any other price reads "¥" and the amount
 * without needless decimals.
 */
public class PriceHelper {

    /**
     * @param price the price as the server sent it (a number or its text), or null
     */
    public static String containsOfflinePrice(Context context, Object price) {
        String text = price == null ? "" : price.toString().trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return context.getString(R.string.negotiable_price);
        }
        if (amount.signum() <= 0) {
            return context.getString(R.string.negotiable_price);
        }
        return context.getString(R.string.rmb) + StringUtil.clearDotAndZero(amount.toPlainString());
    }
}
