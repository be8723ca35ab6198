package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A service of the user.
 */
public class MyServiceBean {
}
