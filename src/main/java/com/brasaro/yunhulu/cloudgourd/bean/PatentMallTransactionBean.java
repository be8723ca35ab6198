package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of the mall's patent transactions.
 */
public class PatentMallTransactionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page and the number of transactions in all.
     */
    public static class DataBean {
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One finished sale: the patent and its price.
         */
        public static class PageBean {
            private String patentName;
            private String patentNo;
            private double price;
            private long createAt;

            public String getPatentName() {
                return patentName;
            }

            public String getPatentNo() {
                return patentNo;
            }

            public double getPrice() {
                return price;
            }

            public long getCreateAt() {
                return createAt;
            }
        }
    }
}
