package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer telling whether an order has a contract to show.
 */
public class IsShowContractBean {
}
