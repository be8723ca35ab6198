package com.brasaro.yunhulu.business.utils;

import java.util.regex.Pattern;

/**
 * Checks typed phone numbers: mainland mobile numbers (11 digits starting 13 to 19), and Hong
 * Kong numbers (8 digits starting 5, 6, 8 or 9).
 */
public class PhoneFormatCheckUtils {

    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern HK_PHONE = Pattern.compile("^[5689]\\d{7}$");

    /**
     * A mainland or a Hong Kong number.
     */
    public static boolean isPhoneLegal(String str) {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
    }

    public static boolean isChinaPhoneLegal(String str) {
        return str != null && CHINA_MOBILE.matcher(str).matches();
    }

    private static boolean isHKPhoneLegal(String str) {
        return str != null && HK_PHONE.matcher(str).matches();
    }
}
