/*
 * Sets the common DataResult envelope's data to the user's seal; the only thing kept about the
 * seal is its name.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The user's seal in the signing service.
 */
public class SignatureManageBean extends DataResult<SignatureManageBean.DataBean> {

    public static class DataBean {
        private String sealName;

        public String getSealName() {
            return sealName;
        }
    }
}
