/*
 * Sets the common DataResult envelope's data to a page of contract rows. SignedContractListBean
 * extends this class and reuses the same shape, so any change here changes both lists.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

import java.util.List;

/**
 * One page of contracts waiting for the user's signature (and, as SignedContractListBean, of those
 * signed).
 */
public class ReadySignContractListBean extends DataResult<ReadySignContractListBean.DataBean> {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        private int id;
        private String contractName;
        private String aName;
        /**
         * createAt and signAt are longs that read 0 when absent, so a caller formatting them
         * should treat 0 as no date.
         */
        private long createAt;
        private long signAt;

        public int getId() {
            return id;
        }

        public String getContractName() {
            return contractName;
        }

        public String getAName() {
            return aName;
        }

        public long getCreateAt() {
            return createAt;
        }

        public long getSignAt() {
            return signAt;
        }
    }
}
