package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The subjects (enterprises) the user has claimed.
 */
public class ClaimedBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One claimed enterprise and the status of the claim.
     */
    public static class DataBean {
        private int enterpriseId;
        private String enterpriseName;
        private int status;

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getStatus() {
            return status;
        }
    }
}
