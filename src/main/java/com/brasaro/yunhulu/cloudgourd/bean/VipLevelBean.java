package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The membership levels on offer.
 */
public class VipLevelBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One level: its name, price (yuan) for its term (days), and the rights it gives.
     */
    public static class DataBean {
        private int id;
        private String name;
        private double price;
        private int days;
        private List<String> rights;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }

        public List<String> getRights() {
            return rights;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
