/*
 * Holds a Madrid trademark order: the outer object wraps one DataBean, which adds an order name
 * and a list of country-and-class rows to the order fields it inherits from BaseOrderInfo. None of
 * these types has setters. Each field therefore keeps its Java default (null, 0 or 0.0) unless
 * something fills private fields by reflection, as the Gson used in this package does.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

import java.util.List;

/**
 * A Madrid trademark order.
 */
public class MadridOrderDetailBean {
    /**
     * Null when the answer carries no data object, so check it before calling getDetail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order (number, amounts, red packets, contract state) with its name and its details.
     */
    public static class DataBean extends BaseOrderInfo {
        private String orderName;
        /**
         * Null when the answer has no detail array. Rows keep the order in which they were read.
         */
        private List<DetailBean> detail;

        public String getOrderName() {
            return orderName;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One country and class of the order with its fees.
         */
        public static class DetailBean {
            private int countryId;
            private String countryName;
            private String categoryName;
            private String industryName;
            private String typeName;
            /**
             * The service fee and the exchange fee are kept apart, and nothing here adds them up,
             * so any total for a row is computed by the caller.
             */
            private double serviceFee;
            private double exchangeFee;

            public int getCountryId() {
                return countryId;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getTypeName() {
                return typeName;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public double getExchangeFee() {
                return exchangeFee;
            }
        }
    }
}
