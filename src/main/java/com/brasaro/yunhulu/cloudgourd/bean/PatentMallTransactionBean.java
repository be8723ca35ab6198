package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of the mall's patent transactions.
 */
public class PatentMallTransactionBean {
}
