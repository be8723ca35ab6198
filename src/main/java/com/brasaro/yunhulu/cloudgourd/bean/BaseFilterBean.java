/*
 * Models one entry of a filter or switch list. Each of the three constructors sets key, value and
 * status. Two of them also set the vip flag, one with the selected flag and one with a remark.
 * After construction, only selected can change, through setSelected.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * An entry of a filter or switch list: name (key), value, status, and selected and VIP flags.
 */
public class BaseFilterBean {
    private String key;
    private String value;
    private int status;
    private String remark;
    private boolean selected;
    private boolean vip;
    /**
     * The three totalRecord strings have no setter, and no constructor sets them, so they stay
     * null unless something outside these methods assigns them.
     */
    private String totalRecord1;
    private String totalRecord2;
    private String totalRecord3;

    /**
     * Leaves selected and vip false and remark null.
     */
    public BaseFilterBean(String key, String value, int status) {
        this.key = key;
        this.value = value;
        this.status = status;
    }

    public BaseFilterBean(String key, String value, int status, boolean selected, boolean vip) {
        this.key = key;
        this.value = value;
        this.status = status;
        this.selected = selected;
        this.vip = vip;
    }

    public BaseFilterBean(String key, String value, int status, String remark, boolean vip) {
        this.key = key;
        this.value = value;
        this.status = status;
        this.remark = remark;
        this.vip = vip;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVip() {
        return vip;
    }

    public String getTotalRecord1() {
        return totalRecord1;
    }

    public String getTotalRecord2() {
        return totalRecord2;
    }

    public String getTotalRecord3() {
        return totalRecord3;
    }
}
