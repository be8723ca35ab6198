package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of the member's monitored patents.
 */
public class VipPatentListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        private List<PageBean> page;

        public List<PageBean> getPage() {
            return page;
        }

        /**
         * One monitored patent; its detail screen reads it back as a QueryPatentInfo.
         */
        public static class PageBean extends QueryPatentInfo {
        }
    }
}
