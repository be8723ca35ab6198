package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A competitor's patents counted by type (A1 design, A2 utility model, A3 invention), for the pie
 * chart.
 */
public class PieBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The counts by patent type.
     */
    public static class DataBean {
        private int A1;
        private int A2;
        private int A3;

        public int getA1() {
            return A1;
        }

        public int getA2() {
            return A2;
        }

        public int getA3() {
            return A3;
        }
    }
}
