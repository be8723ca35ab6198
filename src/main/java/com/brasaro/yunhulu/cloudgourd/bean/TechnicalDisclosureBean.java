/*
 * Lists technical disclosure documents. Each one has an id, title, picture, creation time, size
 * text, download count and file path, all read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * Technical disclosure documents.
 */
public class TechnicalDisclosureBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One document.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String picUrl;
        private long createAt;
        /**
         * fileSize is text, not a number, so it is shown as given and cannot be compared
         * numerically without parsing.
         */
        private String fileSize;
        /** how many times it was downloaded */
        private int uploadTime;
        /** the document's path, under Constant.IMAGE_URL */
        private String fileUrl;

        public int getId() {
            return id;
        }

        /**
         * The stored path is returned as it is; joining it with Constant.IMAGE_URL is left to the
         * caller.
         */
        public String getFileUrl() {
            return fileUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getFileSize() {
            return fileSize;
        }

        /**
         * Returns the count described in the field's note, which reads 0 when absent.
         */
        public int getUploadTime() {
            return uploadTime;
        }
    }
}
