package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The countries a Paris Convention application can enter.
 */
public class ParisCountryBean {
}
