package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The contract text of an order (new form).
 */
public class NewContractContentBean {
}
