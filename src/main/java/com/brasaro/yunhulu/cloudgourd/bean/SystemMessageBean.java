package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class SystemMessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One message (MessageInfo) with its id.
         */
        public static class RowsBean extends MessageInfo {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
