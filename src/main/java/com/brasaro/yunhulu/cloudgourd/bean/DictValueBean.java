/*
 * Holds a dictionary's entries as a list of DataBean objects; the same DataBean also serves as a
 * tab entry, with a selected flag that setSelected can change.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The entries of a dictionary.
 */
public class DictValueBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A dictionary entry; also serves as a tab, with the selected flag.
     */
    public static class DataBean {
        private int id;
        private String description;
        private String dictValue;
        private String remark;
        private boolean selected;

        /**
         * Sets description, dictValue, remark and selected but not id, so an entry built here
         * reports id 0; remark has no getter and is only stored.
         */
        public DataBean(String description, String dictValue, String remark, boolean selected) {
            this.description = description;
            this.dictValue = dictValue;
            this.remark = remark;
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getDictValue() {
            return dictValue;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
