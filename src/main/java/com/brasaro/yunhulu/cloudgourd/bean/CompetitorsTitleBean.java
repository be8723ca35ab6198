/*
 * Holds the competitors the user monitors: the outer object wraps a DataBean whose page list holds
 * one PageBean per competitor. A PageBean keeps its monitor conditions (applicant, agent, type,
 * ipcr class, inventor, address) read-only. Its three totalRecord counts and its selected flag
 * have setters, so they can change after the object is built.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The competitors the user monitors.
 */
public class CompetitorsTitleBean {
    private DataBean data;

    /**
     * Returns null when data was never set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * The page of competitors.
     */
    public static class DataBean {
        /**
         * page is null, not an empty list, when it was never set.
         */
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One monitored competitor with its conditions and the three counts shown on its card.
         */
        public static class PageBean {
            private int id;
            private String name;
            private int status;
            private String applicantName;
            private String agent;
            private String typeName;
            private String classificationIpcr;
            private String inventor;
            private String address;
            /**
             * The three counts are Strings rather than ints, so their setters accept any text and
             * a count can be null when nothing set it; parsing one as a number would fail on null
             * or on non-digit text.
             */
            private String totalRecord1;
            private String totalRecord2;
            private String totalRecord3;
            /**
             * selected defaults to false, and setSelected is its only writer in this class.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getApplicantName() {
                return applicantName;
            }

            public String getAgent() {
                return agent;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getClassificationIpcr() {
                return classificationIpcr;
            }

            public String getInventor() {
                return inventor;
            }

            public String getAddress() {
                return address;
            }

            public String getTotalRecord1() {
                return totalRecord1;
            }

            public void setTotalRecord1(String totalRecord1) {
                this.totalRecord1 = totalRecord1;
            }

            public String getTotalRecord2() {
                return totalRecord2;
            }

            public void setTotalRecord2(String totalRecord2) {
                this.totalRecord2 = totalRecord2;
            }

            public String getTotalRecord3() {
                return totalRecord3;
            }

            public void setTotalRecord3(String totalRecord3) {
                this.totalRecord3 = totalRecord3;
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
