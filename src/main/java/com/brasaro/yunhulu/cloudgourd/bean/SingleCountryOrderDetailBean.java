/*
 * Models a single-country application order as a wrapper whose data adds an order name and a list
 * of detail rows to the common BaseOrderInfo fields. Each row names a country, category and
 * industry and carries three amounts as doubles. Everything is read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

import java.util.List;

/**
 * An order of a single-country application.
 */
public class SingleCountryOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order.
     */
    public static class DataBean extends BaseOrderInfo {
        private String orderName;
        /**
         * detail may be null or empty, so a caller must check it before iterating.
         */
        private List<DetailBean> detail;

        public String getOrderName() {
            return orderName;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One country and class of the order.
         */
        public static class DetailBean {
            /**
             * countryId reads 0 when absent, so an absent id looks like id 0.
             */
            private int countryId;
            private String countryName;
            private String categoryName;
            private String industryName;
            /**
             * The three amounts read 0.0 when absent. Because they are doubles, summing them can
             * show rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double firstAmount;
            private double increaseAmount;
            private double searchAmount;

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

            public double getFirstAmount() {
                return firstAmount;
            }

            public double getIncreaseAmount() {
                return increaseAmount;
            }

            public double getSearchAmount() {
                return searchAmount;
            }
        }
    }
}
