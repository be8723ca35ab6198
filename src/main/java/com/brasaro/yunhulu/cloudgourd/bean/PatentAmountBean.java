package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The total price of a patent order for the chosen class, package and reduction.
 */
public class PatentAmountBean {
}
