package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * The patent types, or the packages of one type, of a patent application.
 */
public class PatentTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One type or package, a dictionary entry: its id, its key (dictValue) and its name
     * (description).
     */
    public static class DataBean extends Dict {
    }
}
