package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of T with the total number of records.
 */
public class BaseDataPage<T> {
    private List<T> page;
    private int totalRecord;

    public List<T> getPage() {
        return page;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
