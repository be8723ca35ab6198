/*
 * Wraps one page of annual-fee results: getData gives a DataBean holding totalRecord and the page
 * list of PageBean patents. totalRecord is a count of its own and need not equal page.size(). Each
 * PageBean carries its fee figures, its year and date of payment, and a selected flag, which is
 * the only field with a setter.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of patents with annual fees due.
 */
public class AnnualFeeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page and the total number of records.
     */
    public static class DataBean {
        /**
         * Stored apart from page, so nothing here keeps it equal to page.size().
         */
        private int totalRecord;
        /**
         * Stays null when no page was set, so callers must treat an empty page and a null one as
         * different cases.
         */
        private List<PageBean> page;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One patent with its fee due, reduction ratio (jh) and bibliographic data.
         */
        public static class PageBean implements Serializable {
            private int id;
            private String source;
            private String patentNo;
            private String patentName;
            private String typeName;
            private int status;
            private String statusName;
            private String applicationDate;
            private String applicantName;
            private String inventor;
            private String publicationNum;
            private String publicationDate;
            private String agent;
            private String paragraphs;
            /**
             * jh is a float while the fees are doubles, so Java arithmetic widens jh to double
             * when the two are combined.
             */
            private float jh;
            /**
             * The annual fee, late fee, service price and recovery fee are separate doubles, and
             * no total is computed in this class.
             */
            private double annualFee;
            private double lateFee;
            private double servicePrice;
            /**
             * Selection state is kept on the bean itself; it starts false and changes only through
             * setSelected.
             */
            private boolean selected;
            private int payYear;
            /**
             * payDate is a long, unlike applicationDate and publicationDate, which are strings
             * kept as given.
             */
            private long payDate;
            private double rightRecoveryFee;

            public int getPayYear() {
                return payYear;
            }

            public long getPayDate() {
                return payDate;
            }

            public double getRightRecoveryFee() {
                return rightRecoveryFee;
            }

            public int getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getPatentNo() {
                return patentNo;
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

            public String getStatusName() {
                return statusName;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public String getInventor() {
                return inventor;
            }

            public String getPublicationNum() {
                return publicationNum;
            }

            public String getPublicationDate() {
                return publicationDate;
            }

            public String getAgent() {
                return agent;
            }

            public String getParagraphs() {
                return paragraphs;
            }

            public float getJh() {
                return jh;
            }

            public double getAnnualFee() {
                return annualFee;
            }

            public double getLateFee() {
                return lateFee;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
