package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A service class of a trademark: its code and name.
 */
public class CrossClass {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
