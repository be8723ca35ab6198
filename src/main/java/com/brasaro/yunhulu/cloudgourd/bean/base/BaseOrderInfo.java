package com.brasaro.yunhulu.cloudgourd.bean.base;

/**
 * What every order has: date (PHP seconds), number, name, totals, red packet, contract state.
 */
public class BaseOrderInfo {
    private long createAt;
    private String orderid;
    private String subject;
    private double amount;
    private double actualAmount;
    private String orderCode;
    private int packetNum;
    private int maxPacketNum;
    /** 0 not signed, 1 signed, 2 no contract for this order */
    private int contractStatus;
    private String pdfUrl;

    public long getCreateAt() {
        return createAt;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getSubject() {
        return subject;
    }

    public double getAmount() {
        return amount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getPacketNum() {
        return packetNum;
    }

    public int getMaxPacketNum() {
        return maxPacketNum;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
