package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The patent types, or the packages of one type, of a patent application.
 */
public class PatentTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One type or package: its id, its key (dictValue) and its name (description).
     */
    public static class DataBean {
        private int id;
        private String dictValue;
        private String description;

        public int getId() {
            return id;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getDescription() {
            return description;
        }
    }
}
