/*
 * Holds the order for a Paris Convention application: a wrapper around a DataBean that extends
 * BaseOrderInfo with a body text and a list of country rows. Each row has a country name, a
 * description, an application fee and a grant fee.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

import java.util.List;

/**
 * An order of a Paris Convention application.
 */
public class ParisOrderDetailBean {
    /**
     * Null when the answer carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order.
     */
    public static class DataBean extends BaseOrderInfo {
        private String body;
        private List<DetailBean> detail;

        public String getBody() {
            return body;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One country of the order.
         */
        public static class DetailBean {
            private String countryName;
            private String description;
            /**
             * The application and grant fees are kept apart, and nothing here sums them.
             */
            private double applyPrice;
            private double authorizePrice;

            public String getCountryName() {
                return countryName;
            }

            public String getDescription() {
                return description;
            }

            public double getApplyPrice() {
                return applyPrice;
            }

            public double getAuthorizePrice() {
                return authorizePrice;
            }
        }
    }
}
