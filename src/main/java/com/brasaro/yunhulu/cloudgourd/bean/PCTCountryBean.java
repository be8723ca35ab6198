/*
 * Lists the countries a PCT application can enter: each DataBean has an id, a name, an application
 * fee, a grant fee, a selected flag and a list of BabyBean sub-items that carry their own fees and
 * flag. The selected flags are the only values with setters, so they alone can change after the
 * list is read. A screen can toggle them on the objects it already holds.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The countries a PCT application can enter, with their fees.
 */
public class PCTCountryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One country.
     */
    public static class DataBean {
        private int id;
        private String cName;
        private double applyPrice;
        private double authorizePrice;
        /**
         * Not derived from the babies. Setting it leaves every BabyBean flag unchanged, and
         * setting a baby's flag leaves this one unchanged.
         */
        private boolean selected;
        /**
         * Null when the answer has no sub-items.
         */
        private List<BabyBean> baby;

        public int getId() {
            return id;
        }

        public String getCName() {
            return cName;
        }

        public double getApplyPrice() {
            return applyPrice;
        }

        public double getAuthorizePrice() {
            return authorizePrice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<BabyBean> getBaby() {
            return baby;
        }

        /**
         * One sub-item of a country.
         */
        public static class BabyBean {
            private String name;
            private double applyPrice;
            private double authorizePrice;
            /**
             * Starts as false unless the answer sets it, and changes only through setSelected.
             */
            private boolean selected;

            public String getName() {
                return name;
            }

            public double getApplyPrice() {
                return applyPrice;
            }

            public double getAuthorizePrice() {
                return authorizePrice;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
