package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

/**
 * An order of a unit service.
 */
public class UnitServiceOrder extends BaseOrderInfo {
    private String body;

    public String getBody() {
        return body;
    }
}
