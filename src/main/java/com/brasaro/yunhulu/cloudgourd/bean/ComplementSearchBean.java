package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * Company names that complete what the user typed.
 */
public class ComplementSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page of names.
     */
    public static class DataBean {
        private List<ListBean> page;

        public List<ListBean> getPage() {
            return page;
        }

        /**
         * One company.
         */
        public static class ListBean {
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
