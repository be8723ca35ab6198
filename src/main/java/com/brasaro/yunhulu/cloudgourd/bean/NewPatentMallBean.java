package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of patents of the patent mall.
 */
public class NewPatentMallBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class DataBean {
        private List<PageBean> page;
        private int totalRecord;

        public List<PageBean> getPage() {
            return page;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        /**
         * One patent on sale (MallPatentPage) with its id, transfer type, hot and special-offer
         * flags, and whether it is picked.
         */
        public static class PageBean extends MallPatentPage {
            private int id;
            private String transferType;
            private int isHot;
            private int specialOffer;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getTransferType() {
                return transferType;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getSpecialOffer() {
                return specialOffer;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
