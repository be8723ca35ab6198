package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * The patents of the mall; a listing travels between screens as a PageBean.
 */
public class PatentMallBean {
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
