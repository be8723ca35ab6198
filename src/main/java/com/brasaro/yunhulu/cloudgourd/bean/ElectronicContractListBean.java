package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer carrying the electronic contracts of an order.
 */
public class ElectronicContractListBean {
}
