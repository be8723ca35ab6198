package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of contracts waiting for the user's signature.
 */
public class ReadySignContractListBean {
}
