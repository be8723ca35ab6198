package com.brasaro.yunhulu.cloudgourd.utils;

import java.math.BigDecimal;

/**
 * Number texts.
 */
public class StringUtil {

    /**
     * The whole number at the start of the text's digits: "3" and "3.0" give 3, "第2年" gives 2;
     * text without digits gives 0.
     */
    public static int getIntForString(String text) {
        if (text == null) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A number without needless decimals: "12.50" gives "12.5", "12.0" gives "12". Text that is
     * not a number comes back unchanged.
     */
    public static String clearDotAndZero(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
