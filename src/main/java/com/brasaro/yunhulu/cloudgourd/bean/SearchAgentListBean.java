package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of patent agents found by a search.
 */
public class SearchAgentListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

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
         * One agency: its name and how many patents it has handled.
         */
        public static class PageBean {
            private String name;
            private int patentCount;

            public String getName() {
                return name;
            }

            public int getPatentCount() {
                return patentCount;
            }
        }
    }
}
