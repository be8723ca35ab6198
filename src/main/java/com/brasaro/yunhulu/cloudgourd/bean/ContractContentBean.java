package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer carrying the content of an order's contract.
 */
public class ContractContentBean {
}
