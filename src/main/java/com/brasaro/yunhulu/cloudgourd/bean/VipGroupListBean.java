/*
 * Lists the member's patent groups, each one an id, a name and a status code, all read-only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The member's patent groups.
 */
public class VipGroupListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group.
     */
    public static class DataBean {
        private int id;
        private String groupName;
        /**
         * status is an int code that reads 0 when absent, so an absent status looks the same as 0.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getStatus() {
            return status;
        }
    }
}
