/*
 * Types the common DataResult envelope with a DataBean that holds one contract template's title,
 * description and content, each read through a getter only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The answer carrying one contract template.
 */
public class ContractModelDetailBean extends DataResult<ContractModelDetailBean.DataBean> {

    public static class DataBean {
        private String title;
        private String description;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getContent() {
            return content;
        }
    }
}
