package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;

/**
 * One entry of a drop-down list: the label shown, the value sent, and whether it is picked (an
 * OrderTypeBean without a count).
 */
public class PopupListBean extends OrderTypeBean {

    public PopupListBean(String key, String value, boolean selected) {
        super(key, value, selected);
    }
}
