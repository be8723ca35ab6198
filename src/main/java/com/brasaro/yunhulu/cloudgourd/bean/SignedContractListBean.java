package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of contracts the user has signed.
 */
public class SignedContractListBean {
}
