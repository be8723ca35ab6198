/*
 * Describes one order and, through infoList, each patent year it covers. The order's money fields
 * and isInvoice are boxed types, so they stay null when no value was set, while id and status
 * default to 0. Nothing here computes totals from infoList.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An annual fee order, with the patents and years it pays for.
 */
public class AnnualFeeOrder implements Serializable {
    private int id;
    private String serialNumber;
    private int status;
    private String payChannel;
    private String createAtStr;
    /**
     * Unboxing a null here, as in double d = getAmount(), throws NullPointerException, so callers
     * must check for null first.
     */
    private Double amount;
    private Double agentAmount;
    /**
     * isInvoice is an Integer rather than a boolean, so callers compare its value, and null is a
     * third state beside any number.
     */
    private Integer isInvoice;
    private Double deliveryCosts;
    private Double taxAmount;
    private List<AnnualFeeOrderInfo> infoList;

    public int getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getCreateAtStr() {
        return createAtStr;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getAgentAmount() {
        return agentAmount;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public Double getDeliveryCosts() {
        return deliveryCosts;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public List<AnnualFeeOrderInfo> getInfoList() {
        return infoList;
    }

    /**
     * One patent year paid by the order.
     */
    public static class AnnualFeeOrderInfo implements Serializable {
        /**
         * Each entry's annualFee and agentAmount are also boxed and may be null, while payYear is
         * a plain int that defaults to 0.
         */
        private String patentNo;
        private String patentName;
        private String typeName;
        private int payYear;
        private Double annualFee;
        private Double agentAmount;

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

        public Double getAnnualFee() {
            return annualFee;
        }

        public Double getAgentAmount() {
            return agentAmount;
        }
    }
}
