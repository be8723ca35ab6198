package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The user's red-packet (coupon) balance, in yuan.
 */
public class RedPackageBean {
    private int data;

    public int getData() {
        return data;
    }
}
