package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The membership levels on offer.
 */
public class VipLevelBean {
}
