/*
 * Types the common DataResult envelope with a list of DataBean objects, one per invoice title of
 * the user, each holding its type, title, tax number, phone, address and contacts.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

import java.io.Serializable;
import java.util.List;

/**
 * The invoice titles of the user.
 */
public class InvoiceListBean extends DataResult<List<InvoiceListBean.DataBean>> {
    /**
     * One invoice title with its tax number and postal address.
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean is Serializable, so one title can go through Java serialization on its own; id
         * and type read 0 when never set.
         */
        private int id;
        private int type;
        private String title;
        private String taxNo;
        private String phone;
        private String address;
        private String contacts;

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

        public String getContacts() {
            return contacts;
        }
    }
}
