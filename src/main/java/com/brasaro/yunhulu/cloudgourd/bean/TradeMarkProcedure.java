/*
 * Lists a trademark's procedure steps, each one a date string and a step name, both read-only and
 * unparsed.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The procedure steps of a trademark.
 */
public class TradeMarkProcedure {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One step.
     */
    public static class DataBean {
        /**
         * The list keeps the order it was filled in, and nothing here sorts the steps by flowDate.
         */
        private String flowDate;
        private String flowName;

        public String getFlowDate() {
            return flowDate;
        }

        public String getFlowName() {
            return flowName;
        }
    }
}
