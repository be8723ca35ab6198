package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The user's membership; data is null for a user who is not a member.
 */
public class VipInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The membership's details.
     */
    public static class DataBean {
        private int remainingDays;
        private String fullname;
        private String company;
        private String address;

        public int getRemainingDays() {
            return remainingDays;
        }

        public String getFullname() {
            return fullname;
        }

        public String getCompany() {
            return company;
        }

        public String getAddress() {
            return address;
        }
    }
}
