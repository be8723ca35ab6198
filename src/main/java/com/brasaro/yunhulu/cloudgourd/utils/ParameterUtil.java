package com.brasaro.yunhulu.cloudgourd.utils;

import com.brasaro.yunhulu.business.utils.PhoneFormatCheckUtils;

/**
 * Checks of values before they are shown or sent.
 */
public class ParameterUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isNullOrBlankTrim(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * True for a mainland mobile number (11 digits starting 13 to 19).
     */
    public static boolean isMobile(String value) {
        return PhoneFormatCheckUtils.isChinaPhoneLegal(value);
    }
}
