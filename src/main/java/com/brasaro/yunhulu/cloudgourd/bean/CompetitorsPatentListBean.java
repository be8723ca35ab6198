/*
 * Holds one page of patents for a monitored competitor or field. The outer object carries a succ
 * flag and a DataBean, which pairs the page list with totalRecord, the count over all pages. Each
 * PageBean mixes bibliographic fields (numbers, dates, names, ipcr classes) with fee fields such
 * as payYear and reduceYear. Every member is read through a getter only and keeps its Java default
 * until filled from outside these methods.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the patents of a monitored competitor or field.
 */
public class CompetitorsPatentListBean {
    /**
     * succ defaults to false, so an object whose flag was never set reads as a failure.
     */
    private boolean succ;
    private DataBean data;

    public boolean isSucc() {
        return succ;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The page and the total number of records.
     */
    public static class DataBean {
        /**
         * totalRecord is an int kept apart from page, so it can exceed page.size(); for example, a
         * total of 45 with 20 rows in the current page leaves 25 records outside it.
         */
        private int totalRecord;
        private List<PageBean> page;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One monitored patent with its bibliographic data and fee data.
         */
        public static class PageBean implements Serializable {
            /**
             * PageBean is Serializable, so a single patent can go through Java serialization;
             * ipcrArray is typed as a List, and it serializes only if the list object assigned to
             * it is itself Serializable.
             */
            private int id;
            private String docNo;
            private String type;
            private int status;
            private String inventionTitle;
            private String applicationNum;
            private String applicationDate;
            private String applicationName;
            private String applicantName;
            private String applicant;
            private String inventor;
            private String publicationNum;
            private String publicationDate;
            private String agent;
            private String paragraphs;
            private List<String> ipcrArray;
            /**
             * jh is a float, unlike the other numeric fields, so it can carry a fraction; it reads
             * 0.0 when never set.
             */
            private float jh;
            private int payYear;
            private int reduceYear;

            public int getId() {
                return id;
            }

            public String getDocNo() {
                return docNo;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getInventionTitle() {
                return inventionTitle;
            }

            public String getApplicationNum() {
                return applicationNum;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getApplicationName() {
                return applicationName;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public String getApplicant() {
                return applicant;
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

            public List<String> getIpcrArray() {
                return ipcrArray;
            }

            public float getJh() {
                return jh;
            }

            public int getPayYear() {
                return payYear;
            }

            public int getReduceYear() {
                return reduceYear;
            }
        }
    }
}
