package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * A Madrid trademark order.
 */
public class MadridOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order: number, names, amounts, red packets, contract state and its details.
     */
    public static class DataBean {
        private String orderid;
        private String orderCode;
        private String orderName;
        private String subject;
        private long createAt;
        private double amount;
        private double actualAmount;
        private int contractStatus;
        private String pdfUrl;
        private int maxPacketNum;
        private int packetNum;
        private List<DetailBean> detail;

        public String getOrderid() {
            return orderid;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getSubject() {
            return subject;
        }

        public long getCreateAt() {
            return createAt;
        }

        public double getAmount() {
            return amount;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public int getMaxPacketNum() {
            return maxPacketNum;
        }

        public int getPacketNum() {
            return packetNum;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * One country and class of the order with its fees.
         */
        public static class DetailBean {
            private int countryId;
            private String countryName;
            private String categoryName;
            private String industryName;
            private String typeName;
            private double serviceFee;
            private double exchangeFee;

            public int getCountryId() {
                return countryId;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getTypeName() {
                return typeName;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public double getExchangeFee() {
                return exchangeFee;
            }
        }
    }
}
