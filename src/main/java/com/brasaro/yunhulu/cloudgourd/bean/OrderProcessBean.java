/*
 * Holds the process steps of an order as a bare list of DataBean, each with an image URL, content
 * and time as strings, the same three values that OrderProChild keeps under underscore names.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The process steps of an order.
 */
public class OrderProcessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One step.
     */
    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        private String content;
        private String createAt;

        public String getContent() {
            return content;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
