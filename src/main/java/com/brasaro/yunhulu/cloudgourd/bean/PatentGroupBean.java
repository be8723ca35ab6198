package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * How many mall patents each group holds.
 */
public class PatentGroupBean {
}
