/*
 * Holds one page of contract templates: the outer object wraps a DataBean whose rows list holds
 * one RowsBean per template. Every field is read through a getter only and keeps its Java default
 * until filled from outside these methods.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of contract templates.
 */
public class ContractModelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The rows of the page.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One contract template: title, tag, picture, date and how often it was used.
         */
        public static class RowsBean {
            private int id;
            private String title;
            private String description;
            private String dictValue;
            /**
             * createAt is a long number rather than a date string, unlike the dates in the patent
             * beans; usageCount reads 0 when never set.
             */
            private long createAt;
            private int usageCount;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getDictValue() {
                return dictValue;
            }

            public long getCreateAt() {
                return createAt;
            }

            public int getUsageCount() {
                return usageCount;
            }
        }
    }
}
