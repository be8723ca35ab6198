package com.brasaro.yunhulu.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date formatting: server times in seconds (PHP style) or milliseconds, dates, and date texts.
 */
public class DateUtils {

    private static final Pattern DATE = Pattern.compile("^(\\d{4})[-/.年]?(\\d{1,2})[-/.月]?(\\d{1,2})");

    /**
     * A time in seconds since 1970 in the given pattern.
     */
    public static String formatPhpTime(String pattern, long seconds) {
        return getDateToString(seconds * 1000, pattern);
    }

    /**
     * A time in milliseconds since 1970 in the given pattern.
     */
    public static String getDateToString(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date at the start of a date text as yyyy-MM-dd: "20190315", "2019-3-15",
     * "2019/03/15 08:00:00", "2019.03.15" and "2019年3月15日" all give "2019-03-15". Other text
     * comes back as given ("" for null).
     */
    public static String toDate(String date) {
        if (date == null) {
            return "";
        }
        String text = date.trim();
        Matcher matcher = DATE.matcher(text);
        if (!matcher.find()) {
            return text;
        }
        // Without separators the month and day must have two digits each.
        boolean compact = text.length() >= 8 && Character.isDigit(text.charAt(4));
        if (compact && (matcher.group(2).length() != 2 || matcher.group(3).length() != 2)) {
            return text;
        }
        int month = Integer.parseInt(matcher.group(2));
        int day = Integer.parseInt(matcher.group(3));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return text;
        }
        return String.format(Locale.CHINA, "%s-%02d-%02d", matcher.group(1), month, day);
    }
}
