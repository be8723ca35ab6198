package com.brasaro.yunhulu.cloudgourd.entity;

/**
 * One row of a filter list: the label shown, the value sent, an optional count, and whether it is
 * picked.
 */
public class OrderTypeBean {
    private String key;
    private String value;
    private String count;
    private boolean selected;

    public OrderTypeBean(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public OrderTypeBean(String key, String value, String count, boolean selected) {
        this.key = key;
        this.value = value;
        this.count = count;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
