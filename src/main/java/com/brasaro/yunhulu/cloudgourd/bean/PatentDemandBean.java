/*
 * Holds one page of posted patent demands: wrapper, then DataBean, then a list of PageBean. Each
 * PageBean is Serializable and carries a demand id and the poster's name and avatar, besides the
 * same content, type, price and count fields as MyPatentDemandBean.PageBean. The two types share
 * no superclass, so adding a field to one leaves the other unchanged.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * One page of patent demands.
 */
public class PatentDemandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        /**
         * Null when the answer has no page array.
         */
        private java.util.List<PageBean> page;

        public java.util.List<PageBean> getPage() {
            return page;
        }

        /**
         * One patent demand.
         */
        public static class PageBean implements Serializable {
            /**
             * It is 0 when absent, which cannot be told apart from an id of 0.
             */
            private int demandId;
            private String consumername;
            private String headimage;
            private String content;
            private String type;
            private String transferType;
            private int authorizationType;
            private double price;
            private int pviews;
            private int clueNum;
            /**
             * clueNum and planNum are counts that default to 0.
             */
            private int planNum;
            /**
             * A raw long whose unit is not set here.
             */
            private long createAt;

            public int getDemandId() {
                return demandId;
            }

            public String getConsumername() {
                return consumername;
            }

            public String getHeadimage() {
                return headimage;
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

            public long getCreateAt() {
                return createAt;
            }
        }
    }
}
