package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of a monitored company's patents.
 */
public class PatentManageBean {
}
