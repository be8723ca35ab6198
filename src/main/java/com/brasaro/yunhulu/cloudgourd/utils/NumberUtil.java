package com.brasaro.yunhulu.cloudgourd.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts of money.
 */
public class NumberUtil {

    /**
     * The amount with two decimals, rounded half up: 12.5 gives "12.50", 0.125 gives "0.13".
     */
    public static String priceFormat(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
