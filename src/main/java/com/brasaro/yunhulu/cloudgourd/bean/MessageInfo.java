package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A message; url holds its link parameters as JSON.
 */
public class MessageInfo {
    private String url;
    private int readStatus;

    public String getUrl() {
        return url;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
