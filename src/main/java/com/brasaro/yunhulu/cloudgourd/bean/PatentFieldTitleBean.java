/*
 * Holds one page of the member's monitored fields. Each PageBean has an id, a name, an IPCR
 * classification string, a status code, a record count kept as text and a selected flag. Only
 * totalRecord and selected have setters, so those two alone can be changed after reading, for
 * example to fill in a count or mark a pick.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of the member's monitored fields.
 */
public class PatentFieldTitleBean {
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
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One monitored field.
         */
        public static class PageBean {
            private int id;
            private String name;
            /**
             * Kept as a single string. Nothing here splits or checks it.
             */
            private String classificationIpcr;
            /** 1 and 3 are under review */
            private int status;
            /** how many patents the field holds, shown as text */
            private String totalRecord;
            /**
             * False after reading unless the answer sets it.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getClassificationIpcr() {
                return classificationIpcr;
            }

            public int getStatus() {
                return status;
            }

            public String getTotalRecord() {
                return totalRecord;
            }

            public void setTotalRecord(String totalRecord) {
                this.totalRecord = totalRecord;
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
