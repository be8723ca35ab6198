package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A dictionary entry: id, value code and description.
 */
public class Dict {
    private int id;
    private String dictValue;
    private String description;

    public int getId() {
        return id;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getDescription() {
        return description;
    }
}
