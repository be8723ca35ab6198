package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The answer telling whether an order has a contract to show.
 */
public class IsShowContractBean extends DataResult<IsShowContractBean.DataBean> {

    public static class DataBean {
        private boolean isShow;

        public boolean isShow() {
            return isShow;
        }
    }
}
