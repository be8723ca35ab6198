package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the patents of the user or of a subject.
 */
public class AnnualFeePatentListBean {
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
         * One patent of the list.
         */
        public static class RowsBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
