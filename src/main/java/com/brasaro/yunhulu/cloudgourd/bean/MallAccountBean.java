package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The counts of the user's mall account.
 */
public class MallAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Patents in the favourites and patents being bought.
     */
    public static class DataBean {
        private int COLLECTION_NUM;
        private int BUY_NUM;

        public int getCOLLECTION_NUM() {
            return COLLECTION_NUM;
        }

        public int getBUY_NUM() {
            return BUY_NUM;
        }
    }
}
