package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of patents of the patent mall.
 */
public class NewPatentMallBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        private List<PageBean> page;
        private int totalRecord;

        public List<PageBean> getPage() {
            return page;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        /**
         * One patent on sale.
         */
        public static class PageBean implements Serializable {
            private int id;
            private String patentName;
            private String patentNo;
            private String typeName;
            private double price;
            private int pviews;
            private int buyNum;
            private int status;
            private String statusName;
            private int saleStatus;
            private int authorizationType;
            private String transferType;
            private String industryName;
            private String applicationareaTechnology;
            private String paymentEnddate;
            private String certificatePic;
            private String paragraphs;
            private String applicationNum;
            private String applicationDate;
            private String publicationNum;
            private String publicationDate;
            private String inventor;
            private String applicantName;
            private int isHot;
            private int specialOffer;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getPatentName() {
                return patentName;
            }

            public String getPatentNo() {
                return patentNo;
            }

            public String getTypeName() {
                return typeName;
            }

            public double getPrice() {
                return price;
            }

            public int getPviews() {
                return pviews;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getSaleStatus() {
                return saleStatus;
            }

            public int getAuthorizationType() {
                return authorizationType;
            }

            public String getTransferType() {
                return transferType;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getApplicationareaTechnology() {
                return applicationareaTechnology;
            }

            public String getPaymentEnddate() {
                return paymentEnddate;
            }

            public String getCertificatePic() {
                return certificatePic;
            }

            public String getParagraphs() {
                return paragraphs;
            }

            public String getApplicationNum() {
                return applicationNum;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getPublicationNum() {
                return publicationNum;
            }

            public String getPublicationDate() {
                return publicationDate;
            }

            public String getInventor() {
                return inventor;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getSpecialOffer() {
                return specialOffer;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
