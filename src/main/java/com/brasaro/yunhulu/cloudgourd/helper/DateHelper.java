package com.brasaro.yunhulu.cloudgourd.helper;

import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * Dates of trademark records, shown as yyyy-MM-dd.
 */
public class DateHelper {

    /**
     * The date part of a record's date ("20150306", "2015-03-06 00:00:00", "2015/03/06" ...) as
     * yyyy-MM-dd; see DateUtils.toDate.
     */
    public static String formatData(String date) {
        return DateUtils.toDate(date);
    }
}
