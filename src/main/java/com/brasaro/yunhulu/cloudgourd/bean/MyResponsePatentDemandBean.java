/*
 * Holds one page of the answers the user gave to demands: the outer object wraps a DataBean with a
 * list of PageBean. Each PageBean holds the answer's time and text plus a nested DemandDetailBean
 * with the demand's type, transfer type, authorization code, price and counts. Unlike
 * MyPatentDemandBean, none of these types is Serializable, and the demand fields sit one level
 * deeper.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of the patent demands the user answered.
 */
public class MyResponsePatentDemandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page of answers.
     */
    public static class DataBean {
        /**
         * Null when the answer has no page array, so check it before looping.
         */
        private java.util.List<PageBean> page;

        public java.util.List<PageBean> getPage() {
            return page;
        }

        /**
         * One answer and the demand it answers.
         */
        public static class PageBean {
            /**
             * This is the answer's time. DemandDetailBean has no time field of its own.
             */
            private long createAt;
            private String content;
            /**
             * Null when the answer omits the demand, and then none of its fields can be reached.
             */
            private DemandDetailBean demandDetail;

            public long getCreateAt() {
                return createAt;
            }

            public String getContent() {
                return content;
            }

            public DemandDetailBean getDemandDetail() {
                return demandDetail;
            }

            /**
             * The demand answered.
             */
            public static class DemandDetailBean {
                private String type;
                private String transferType;
                private int authorizationType;
                private double price;
                private int pviews;
                private int clueNum;
                private int planNum;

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
}
