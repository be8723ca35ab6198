package com.brasaro.yunhulu.business.utils;

/**
 * Turns any value into text for views and request parameters.
 */
public class StringUtils {

    /**
     * The value's text; null gives "".
     */
    public static String toString(Object value) {
        return value == null ? "" : value.toString();
    }
}
