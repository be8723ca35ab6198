package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The answer carrying the company's offices: name, address and phone of each.
 */
public class CompanyAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One office.
     */
    public static class DataBean {
        private String name;
        private String address;
        private String phone;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
