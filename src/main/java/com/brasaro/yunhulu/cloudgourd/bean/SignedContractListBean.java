package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of contracts the user has signed, in the same rows as ReadySignContractListBean.
 */
public class SignedContractListBean extends ReadySignContractListBean {
}
