package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The countries a Paris Convention application can enter, with their fees.
 */
public class ParisCountryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One country: its fee for the application and for the grant.
     */
    public static class DataBean {
        private int id;
        private String cName;
        private double applyPrice;
        private double authorizePrice;

        public int getId() {
            return id;
        }

        public String getCName() {
            return cName;
        }

        public double getApplyPrice() {
            return applyPrice;
        }

        public double getAuthorizePrice() {
            return authorizePrice;
        }
    }
}
