package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer carrying one dictionary entry.
 */
public class DictInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A dictionary entry: description, remark and exif (JSON).
     */
    public static class DataBean {
        private String description;
        private String remark;
        private String exif;

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }

        public String getExif() {
            return exif;
        }
    }
}
