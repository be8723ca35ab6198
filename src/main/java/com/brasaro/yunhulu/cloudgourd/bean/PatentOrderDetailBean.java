/*
 * Models the order of a patent application as a wrapper whose data carries the common order fields
 * inherited from BaseOrderInfo, plus two nested parts: the patent applied for (detail) and the
 * contract columns (contractData). No class here has a setter or constructor that sets fields, so
 * every value comes from whatever fills the private fields from outside. Any of the nested parts
 * may be missing, so a reader has to walk data, then detail or contractData, checking each for
 * null.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

/**
 * An order of a patent application.
 */
public class PatentOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order.
     */
    public static class DataBean extends BaseOrderInfo {
        /**
         * detail and contractData are separate objects that can each be null, so check both before
         * reading their strings.
         */
        private DetailBean detail;
        private ContractDataBean contractData;

        public DetailBean getDetail() {
            return detail;
        }

        public ContractDataBean getContractData() {
            return contractData;
        }

        /**
         * The patent applied for.
         */
        public static class DetailBean {
            private String patentName;
            private String applier;

            public String getPatentName() {
                return patentName;
            }

            public String getApplier() {
                return applier;
            }
        }

        /**
         * The contract's columns: 02 package, 03 fee reduction, 08 official fee.
         */
        public static class ContractDataBean {
            /**
             * The three columns are kept as strings, not numbers, so a caller that adds up fees
             * must parse them and handle null or non-numeric text.
             */
            private String column02;
            private String column03;
            private String column08;

            public String getColumn02() {
                return column02;
            }

            public String getColumn03() {
                return column03;
            }

            public String getColumn08() {
                return column08;
            }
        }
    }
}
