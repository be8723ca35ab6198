package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer carrying the company address.
 */
public class CompanyAddressBean {
}
