/*
 * Types the common DataResult envelope with a list of DataBean objects, one per electronic
 * contract of an order, each holding the title, signer contacts, address, phone, content and
 * creation time.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

import java.util.List;

/**
 * The answer carrying the electronic contracts of an order.
 */
public class ElectronicContractListBean extends DataResult<List<ElectronicContractListBean.DataBean>> {

    public static class DataBean {
        private String title;
        private String contacts;
        private String address;
        private String cellphone;
        private String content;
        /**
         * createAt is a long and reads 0 when never set.
         */
        private long createAt;

        public String getTitle() {
            return title;
        }

        public String getContacts() {
            return contacts;
        }

        public String getAddress() {
            return address;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getContent() {
            return content;
        }

        public long getCreateAt() {
            return createAt;
        }
    }
}
