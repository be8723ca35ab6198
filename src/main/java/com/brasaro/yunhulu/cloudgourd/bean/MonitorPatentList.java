package com.brasaro.yunhulu.cloudgourd.bean;

import com.google.gson.Gson;

import java.util.AbstractList;
import java.util.List;

/**
 * The patents of a monitoring list (CompetitorsPatentListBean pages) seen as patent records
 * (QueryPatentInfo), the rows that PatentFieldAdapter shows. It reads through to the list it
 * wraps, so pages appended there show up after the adapter is notified.
 */
public class MonitorPatentList extends AbstractList<QueryPatentInfo> {

    private static final Gson GSON = new Gson();
    private final List<CompetitorsPatentListBean.DataBean.PageBean> mPages;

    public MonitorPatentList(List<CompetitorsPatentListBean.DataBean.PageBean> pages) {
        mPages = pages;
    }

    @Override
    public QueryPatentInfo get(int index) {
        // Both describe a patent with the same field names, so the record is the same JSON read
        // as the other class.
        return GSON.fromJson(GSON.toJsonTree(mPages.get(index)), QueryPatentInfo.class);
    }

    @Override
    public int size() {
        return mPages == null ? 0 : mPages.size();
    }
}
