package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of a company search: the companies and the total found.
 */
public class QueryCompany {
    private List<QueryCompanyInfo> page;
    private int totalRecord;

    public List<QueryCompanyInfo> getPage() {
        return page;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
