/*
 * Holds one patent's fee schedule as a list of per-year DataBean entries, reached through getData.
 * Every field is read through a getter; the only value that code can change is selected, through
 * setSelected.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The annual fees of one patent, one entry per year.
 */
public class AnnualFeeInfoBean {
    /**
     * Stays null when no list was set, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The fee of one year of a patent, with its late fee, recovery fee and service price.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int payYear;
        private String description;
        /**
         * The amounts are doubles, so sums over several years can carry binary fraction error; for
         * example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double annualFee;
        private double lateFee;
        private double rightRecoveryFee;
        private double servicePrice;
        private long paymentDate;
        private int status;
        private String statusName;
        /**
         * The only mutable field; it starts false and is independent of status.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getPayYear() {
            return payYear;
        }

        public String getDescription() {
            return description;
        }

        public double getAnnualFee() {
            return annualFee;
        }

        public double getLateFee() {
            return lateFee;
        }

        public double getRightRecoveryFee() {
            return rightRecoveryFee;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public long getPaymentDate() {
            return paymentDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
