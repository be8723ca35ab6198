/*
 * Describes an annual fee order before payment: order-level totals plus a list of
 * AnnualFeeOrderInfo entries, one per patent and pay year. Both levels carry an agentAmount, one
 * for the whole order and one for each entry. Every field is read through a getter only and keeps
 * its default until filled from outside these methods.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * An annual fee order ready to pay: amounts, invoice costs and the patent years it holds.
 */
public class AnnualFeePayResult {
    private double amount;
    private double agentAmount;
    /**
     * deliveryCosts and taxPoint are boxed Double, unlike amount, so they can be null when absent;
     * unboxing either into a double without a null check would throw a NullPointerException.
     */
    private Double deliveryCosts;
    private Double taxPoint;
    private List<AnnualFeeOrderInfo> infoList;

    public double getAmount() {
        return amount;
    }

    public double getAgentAmount() {
        return agentAmount;
    }

    public Double getDeliveryCosts() {
        return deliveryCosts;
    }

    public Double getTaxPoint() {
        return taxPoint;
    }

    public List<AnnualFeeOrderInfo> getInfoList() {
        return infoList;
    }

    /**
     * One patent year of the order.
     */
    public static class AnnualFeeOrderInfo {
        private String patentNo;
        private String patentName;
        private String typeName;
        private int payYear;
        private double annualFee;
        private double lateFee;
        private double rightRecoveryFee;
        private double agentAmount;

        public String getPatentNo() {
            return patentNo;
        }

        public String getPatentName() {
            return patentName;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getPayYear() {
            return payYear;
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

        public double getAgentAmount() {
            return agentAmount;
        }
    }
}
