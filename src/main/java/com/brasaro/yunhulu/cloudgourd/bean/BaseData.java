package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * An answer whose data is a list of T.
 */
public class BaseData<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
