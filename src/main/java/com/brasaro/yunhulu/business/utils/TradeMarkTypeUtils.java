package com.brasaro.yunhulu.business.utils;

/**
 * Names the kind of a trademark from its type code: 1 ordinary, 2 collective, 3 certification,
 * 4 special mark.
 */
public class TradeMarkTypeUtils {

    /**
     * The kind's name; an unknown code gives "".
     */
    public static String getTradeMarkType(String type) {
        if (type == null) {
            return "";
        }
        switch (type.trim()) {
            case "1":
                return "普通商标";
            case "2":
                return "集体商标";
            case "3":
                return "证明商标";
            case "4":
                return "特殊商标";
            default:
                return "";
        }
    }
}
