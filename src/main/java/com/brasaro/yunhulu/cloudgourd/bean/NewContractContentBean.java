package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The contract text of an order (new form), with the signer's details it already holds.
 */
public class NewContractContentBean extends DataResult<NewContractContentBean.DataBean> {

    public static class DataBean {
        private String title;
        private String content;
        private String contacts;
        private String address;
        private String cellphone;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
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
    }
}
