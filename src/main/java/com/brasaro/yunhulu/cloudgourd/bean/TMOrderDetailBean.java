package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * An order of a domestic trademark application.
 */
public class TMOrderDetailBean {
}
