package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The banners of the home tab (Constant.HOME_BANNER): a picture, its title and the page it opens.
 */
public class HomeBannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner; imgUrl is a path under Constant.IMAGE_URL.
     */
    public static class DataBean {
        private String title;
        private String imgUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
