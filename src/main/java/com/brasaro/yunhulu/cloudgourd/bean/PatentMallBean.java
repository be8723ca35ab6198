package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * One page of patents of the mall.
 */
public class PatentMallBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        /**
         * One patent on sale.
         */
        public static class PageBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
