/*
 * Holds a patent's standard fees as a list, with one entry per payment year giving its amount and
 * due date; the entries are read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The standard fees of a patent.
 */
public class PatentStandFeeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One fee.
     */
    public static class DataBean {
        /**
         * payYear and annualFee read 0 when absent, and payDate stays an unparsed string.
         */
        private int payYear;
        private double annualFee;
        private String payDate;

        public int getPayYear() {
            return payYear;
        }

        public double getAnnualFee() {
            return annualFee;
        }

        public String getPayDate() {
            return payDate;
        }
    }
}
