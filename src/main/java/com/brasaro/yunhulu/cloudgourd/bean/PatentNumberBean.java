package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The user's patents counted by type and by legal status, for the filter lists.
 */
public class PatentNumberBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The counts by type and by status.
     */
    public static class DataBean {
        private TYPEBean TYPE;
        private STATUSBean STATUS;

        public TYPEBean getTYPE() {
            return TYPE;
        }

        public STATUSBean getSTATUS() {
            return STATUS;
        }

        /**
         * Counts by patent type (A1 design, A2 utility model, A3 invention), as in PieBean.
         */
        public static class TYPEBean extends PieBean.DataBean {
        }

        /**
         * Counts by legal status: 1 valid, 2 invalid, 3 awaiting right recovery, 4 under
         * examination.
         */
        public static class STATUSBean {
            private int STATUS_1;
            private int STATUS_2;
            private int STATUS_3;
            private int STATUS_4;

            public int getSTATUS_1() {
                return STATUS_1;
            }

            public int getSTATUS_2() {
                return STATUS_2;
            }

            public int getSTATUS_3() {
                return STATUS_3;
            }

            public int getSTATUS_4() {
                return STATUS_4;
            }
        }
    }
}
