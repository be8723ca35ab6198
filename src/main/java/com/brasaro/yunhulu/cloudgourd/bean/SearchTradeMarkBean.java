/*
 * Models the answer of a trademark search: a success flag, plus data holding a list of trademark
 * records. Each record carries identity and name strings, two int codes, several date fields kept
 * as strings and two kept as longs, and two lists of CrossClass entries. Nothing here parses or
 * converts any value. Every getter returns the stored value, so formatting and null checks fall to
 * the caller.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The answer of a trademark search.
 */
public class SearchTradeMarkBean {
    /**
     * succ reads false when absent, so a missing flag looks the same as a failed search. Check it
     * before reading data, which may be null.
     */
    private boolean succ;
    private DataBean data;

    public boolean isSucc() {
        return succ;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The records found.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One trademark record.
         */
        public static class ListBean {
            private String trademarkNo;
            private String groupType;
            private String showName;
            private String picUrl;
            private String sqr;
            private String faddr;
            private String fdlzz;
            private String fsblx;
            /** "1" shared trademark, "0" not */
            private String fsfgy;
            /**
             * status and fbgq are ints that read 0 when absent, so an absent value cannot be told
             * apart from a real 0.
             */
            private int status;
            private int fbgq;
            /**
             * These date fields stay raw strings, while gjzcrq and yxqrq below are longs, so the
             * two kinds need different handling when shown.
             */
            private String fcsdate;
            private String fzcq;
            private String fzcdate;
            private String fsqdate;
            private String fkszdate;
            private String fjzdate;
            private long gjzcrq;
            private long yxqrq;
            /**
             * classes and wxclasses share the CrossClass type and may be null when absent, so
             * check each one before iterating it.
             */
            private List<CrossClass> classes;
            private List<CrossClass> wxclasses;

            public String getTrademarkNo() {
                return trademarkNo;
            }

            public String getGroupType() {
                return groupType;
            }

            public String getShowName() {
                return showName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getSqr() {
                return sqr;
            }

            public String getFaddr() {
                return faddr;
            }

            public String getFdlzz() {
                return fdlzz;
            }

            public String getFsblx() {
                return fsblx;
            }

            /**
             * Returns the flag as text, so compare it with equals against "1" instead of parsing
             * it; it is null when absent.
             */
            public String getFsfgy() {
                return fsfgy;
            }

            public int getStatus() {
                return status;
            }

            public int getFbgq() {
                return fbgq;
            }

            public String getFcsdate() {
                return fcsdate;
            }

            public String getFzcq() {
                return fzcq;
            }

            public String getFzcdate() {
                return fzcdate;
            }

            public String getFsqdate() {
                return fsqdate;
            }

            public String getFkszdate() {
                return fkszdate;
            }

            public String getFjzdate() {
                return fjzdate;
            }

            public long getGjzcrq() {
                return gjzcrq;
            }

            public long getYxqrq() {
                return yxqrq;
            }

            public List<CrossClass> getClasses() {
                return classes;
            }

            public List<CrossClass> getWxclasses() {
                return wxclasses;
            }
        }
    }
}
