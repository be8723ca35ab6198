package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The countries whose annual fees can be compared.
 */
public class AnnualFeeContrastBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One country; selected marks it as ticked in the country list.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String countryname;
        private boolean selected;
        private String year;
        private String invention;
        private String utility;
        private String design;

        /** A line of a country's fee table: the fee year, and the fee of each patent type. */
        public String getYear() {
            return year;
        }

        public String getInvention() {
            return invention;
        }

        public String getUtility() {
            return utility;
        }

        public String getDesign() {
            return design;
        }

        public int getId() {
            return id;
        }

        public String getCountryname() {
            return countryname;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
