package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of a patent search: the patents and the total found.
 */
public class QueryPatent {
    private List<QueryPatentInfo> page;
    private int totalRecord;

    public List<QueryPatentInfo> getPage() {
        return page;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
