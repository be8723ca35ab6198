/*
 * Sets the common DataResult envelope's data to one contract to be signed: its name, text and
 * status label, then the same five facts for party A and party B (name, address, phone, signature
 * picture and signing time). All fields are read-only and are returned exactly as stored.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * One contract sent to the user to sign: its text, the sending party (A), the user's side (B) and
 * both signatures.
 */
public class ReadySignElectronicBean extends DataResult<ReadySignElectronicBean.DataBean> {

    public static class DataBean {
        private String contractName;
        private String content;
        private String statusName;
        /**
         * The a-prefixed and b-prefixed fields mirror each other field for field, so adding a fact
         * for one party means adding it for the other.
         */
        private String aName;
        private String aAddress;
        private String aPhone;
        /**
         * Signature pictures are kept as strings and read null when a party has none.
         */
        private String aSignPic;
        /**
         * aSignAt and bSignAt are longs that read 0 when absent, so a caller can take 0 to mean no
         * signing time.
         */
        private long aSignAt;
        private String bName;
        private String bAddress;
        private String bPhone;
        private String bSignPic;
        private long bSignAt;

        public String getContractName() {
            return contractName;
        }

        public String getContent() {
            return content;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getAName() {
            return aName;
        }

        public String getAAddress() {
            return aAddress;
        }

        public String getAPhone() {
            return aPhone;
        }

        public String getASignPic() {
            return aSignPic;
        }

        public long getASignAt() {
            return aSignAt;
        }

        public String getBName() {
            return bName;
        }

        public String getBAddress() {
            return bAddress;
        }

        public String getBPhone() {
            return bPhone;
        }

        public String getBSignPic() {
            return bSignPic;
        }

        public long getBSignAt() {
            return bSignAt;
        }
    }
}
