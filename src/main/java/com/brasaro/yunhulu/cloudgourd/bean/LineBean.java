package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;
import java.util.Map;

/**
 * The yearly counts of a competitor's patents, per patent type, for the line chart.
 */
public class LineBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The years and, per type (A1, A2, A3), the count of each year.
     */
    public static class DataBean {
        private List<String> yearList;
        private Map<String, Integer> a1;
        private Map<String, Integer> a2;
        private Map<String, Integer> a3;

        public List<String> getYearList() {
            return yearList;
        }

        public Map<String, Integer> getA1() {
            return a1;
        }

        public Map<String, Integer> getA2() {
            return a2;
        }

        public Map<String, Integer> getA3() {
            return a3;
        }
    }
}
