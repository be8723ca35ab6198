package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * The invoice titles of the user.
 */
public class InvoiceListBean {
    /**
     * One invoice title with its tax number and postal address.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int type;
        private String title;
        private String taxNo;
        private String phone;
        private String address;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
