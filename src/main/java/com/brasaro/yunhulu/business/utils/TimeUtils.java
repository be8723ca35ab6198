package com.brasaro.yunhulu.business.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Says how long ago something happened, from a server time in seconds since 1970.
 */
public class TimeUtils {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * "刚刚" within a minute, then "N分钟前", "N小时前" and up to 29 days "N天前"; older times and
     * times in the future are given as the date (yyyy-MM-dd).
     */
    public static String getDateDiff(long createAt) {
        return getDateDiff(createAt, System.currentTimeMillis());
    }

    static String getDateDiff(long createAt, long nowMillis) {
        long diff = nowMillis / 1000 - createAt;
        if (diff < 0 || diff >= 30 * DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(createAt * 1000));
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }
}
