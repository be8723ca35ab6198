/*
 * Holds one page of patents as nested read-only objects: the outer object wraps a DataBean whose
 * rows list holds one RowsBean per patent. There are no setters or constructors, so every field
 * keeps its Java default (null for objects, 0 for ints) until something outside these methods
 * fills it.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the patents of the user or of a subject.
 */
public class AnnualFeePatentListBean {
    private DataBean data;

    public DataBean getData() {
        // May return null when data was never set, and calling getRows on that null would throw.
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
         * One patent of the list.
         */
        public static class RowsBean implements Serializable {
            /**
             * Only RowsBean is Serializable; the two outer beans are not, so only a single row can
             * go through Java serialization on its own.
             */
            private int id;
            private String patentNo;
            private String patentName;
            private String type;
            private int status;
            private String applicationDate;
            private String applicantName;

            public int getId() {
                return id;
            }

            public String getPatentNo() {
                return patentNo;
            }

            public String getPatentName() {
                return patentName;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public String getApplicantName() {
                return applicantName;
            }
        }
    }
}
