package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of the user's entrusted patent purchases.
 */
public class PatentEntrustedPurchaseBean {
}
