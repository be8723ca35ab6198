/*
 * Wraps one patent-service order: the common BaseOrderInfo fields plus a free-text body, all
 * read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

/**
 * An order of a patent service.
 */
public class PatentServiceOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order.
     */
    public static class DataBean extends BaseOrderInfo {
        /**
         * body is a plain string and reads null when absent.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }
}
