package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * An entry of a filter popup: name, count and the group type it stands for.
 */
public class FilterBean {
    private String name;
    private String count;
    private String groupType;
    private boolean select;

    public FilterBean(String name, String count, String groupType) {
        this.name = name;
        this.count = count;
        this.groupType = groupType;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
