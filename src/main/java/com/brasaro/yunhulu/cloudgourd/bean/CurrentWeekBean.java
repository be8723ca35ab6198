package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The sign-in days of the current week.
 */
public class CurrentWeekBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One day and the number of red packets got on it.
     */
    public static class DataBean {
        private String day;
        private int packet_num;

        public String getDay() {
            return day;
        }

        public int getPacket_num() {
            return packet_num;
        }
    }
}
