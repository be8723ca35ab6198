package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of the user's entrusted patent purchases.
 */
public class PatentEntrustedPurchaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page and the number of entrusted purchases in all.
     */
    public static class DataBean {
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One entrusted purchase: the patent asked for and how far it has got.
         */
        public static class PageBean {
            private String patentNo;
            private String statusName;
            private long createAt;

            public String getPatentNo() {
                return patentNo;
            }

            public String getStatusName() {
                return statusName;
            }

            public long getCreateAt() {
                return createAt;
            }
        }
    }
}
