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
         * One message.
         */
        public static class RowsBean {
            private int id;
            private String msgTitle;
            private String msgContent;
            /** 0 unread, 1 read */
            private int readStatus;
            private long createAt;
            /** JSON object whose "parameter" tells which screen the message opens */
            private String url;

            public int getId() {
                return id;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
