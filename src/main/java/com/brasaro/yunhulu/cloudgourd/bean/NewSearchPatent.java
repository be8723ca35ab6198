/*
 * Holds one page of a patent search: a result code as a string, plus data with the rows and a
 * total record count. Each row is a QueryPatentInfo with nothing added.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of a patent search.
 */
public class NewSearchPatent {
    /**
     * A string, so compare it with equals rather than ==.
     */
    private String resCode;
    private DataBean data;

    public String getResCode() {
        return resCode;
    }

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
         * One patent found.
         */
        public static class PageBean extends QueryPatentInfo {
        }
    }
}
