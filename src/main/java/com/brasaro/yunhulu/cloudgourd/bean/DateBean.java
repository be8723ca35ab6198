package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A date in the date picker list.
 */
public class DateBean {
    private String date;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }
}
