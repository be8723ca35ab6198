package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The price of a patent service for the chosen options.
 */
public class PatentServicePriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The price.
     */
    public static class DataBean {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
