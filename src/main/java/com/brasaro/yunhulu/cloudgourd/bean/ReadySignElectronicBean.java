package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A half-signed contract, to go on signing it.
 */
public class ReadySignElectronicBean {
}
