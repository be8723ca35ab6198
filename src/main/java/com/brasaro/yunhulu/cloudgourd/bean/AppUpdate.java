package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The newest app version: its version code and its description.
 */
public class AppUpdate {
    private String fieldValue;
    private String fieldDesc;

    public String getFieldValue() {
        return fieldValue;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }
}
