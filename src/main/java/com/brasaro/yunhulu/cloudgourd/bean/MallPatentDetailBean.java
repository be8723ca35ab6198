/*
 * Holds the full record of one patent on sale in the mall: the outer object wraps one DataBean
 * with the patent's id, name, type, status, price, view count, certificate picture, text, transfer
 * type, industry, application and publication numbers and dates, inventor, applicant and a
 * favourite flag. Dates and numbers stay as strings, so any parsing or formatting is left to
 * callers. There are no setters, so an absent value stays null, 0, 0.0 or false.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A patent on sale in the mall.
 */
public class MallPatentDetailBean {
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The patent, its price, views and whether the user has it in the favourites.
     */
    public static class DataBean {
        private int id;
        private String patentName;
        private String typeName;
        /**
         * A bare int code whose meaning is not defined in this type. It is 0 when absent.
         */
        private int status;
        /**
         * It is 0.0 when missing, which cannot be told apart from a price of zero.
         */
        private double price;
        private int pviews;
        private String certificatePic;
        private String paragraphs;
        private String transferType;
        private String industryName;
        private String applicationDate;
        private String applicationNum;
        private String publicationDate;
        private String publicationNum;
        private String inventor;
        private String applicantName;
        /**
         * False both when the patent is not in the favourites and when the answer leaves the flag
         * out.
         */
        private boolean collection;

        public int getId() {
            return id;
        }

        public String getPatentName() {
            return patentName;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public int getPviews() {
            return pviews;
        }

        public String getCertificatePic() {
            return certificatePic;
        }

        public String getParagraphs() {
            return paragraphs;
        }

        public String getTransferType() {
            return transferType;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getApplicationDate() {
            return applicationDate;
        }

        public String getApplicationNum() {
            return applicationNum;
        }

        public String getPublicationDate() {
            return publicationDate;
        }

        public String getPublicationNum() {
            return publicationNum;
        }

        public String getInventor() {
            return inventor;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public boolean isCollection() {
            return collection;
        }
    }
}
