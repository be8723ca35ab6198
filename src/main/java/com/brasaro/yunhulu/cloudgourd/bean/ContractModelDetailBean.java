package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer carrying one contract template.
 */
public class ContractModelDetailBean {
}
