/*
 * Holds one page of the demands the user posted: the outer object wraps a DataBean, whose list of
 * PageBean holds one demand each. A demand has a time, content, patent and transfer type, an
 * authorization code, a price and view, clue and plan counts. Only PageBean implements
 * Serializable, so a single demand can be serialized but the wrapper and the page cannot.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the patent demands the user posted.
 */
public class MyPatentDemandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page of demands.
     */
    public static class DataBean {
        /**
         * Null when the answer has no page array.
         */
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One demand: content, patent type, transfer type, budget and counts.
         */
        public static class PageBean implements Serializable {
            /**
             * A raw long whose unit is not set here.
             */
            private long createAt;
            private String content;
            private String type;
            private String transferType;
            private int authorizationType;
            private double price;
            private int pviews;
            /**
             * clueNum and planNum are plain counts that default to 0.
             */
            private int clueNum;
            private int planNum;

            public long getCreateAt() {
                return createAt;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }

            public String getTransferType() {
                return transferType;
            }

            public int getAuthorizationType() {
                return authorizationType;
            }

            public double getPrice() {
                return price;
            }

            public int getPviews() {
                return pviews;
            }

            public int getClueNum() {
                return clueNum;
            }

            public int getPlanNum() {
                return planNum;
            }
        }
    }
}
