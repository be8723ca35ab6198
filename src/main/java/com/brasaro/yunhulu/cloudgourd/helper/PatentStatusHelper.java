/*
 * Turns a patent status code from 1 to 4 into its display label.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

public class PatentStatusHelper {
    /**
     * 有效，无效，待权利恢复，审中
     */
    public static String getStatus(int status) {
        if (status == 1) {
            return "有效";
        } else if (status == 2) {
            return "无效";
        } else if (status == 3) {
            return "待权利恢复";
        } else if (status == 4) {
            return "审中";
        } else {
            // Any other code, including 0, yields null, so callers must handle it.
            return null;
        }
    }
}
