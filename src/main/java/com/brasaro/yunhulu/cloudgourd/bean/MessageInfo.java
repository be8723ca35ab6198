package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A message: title, HTML content, time and read state (0 unread, 1 read); url holds its link
 * parameters as JSON, whose "parameter" tells which screen the message opens.
 */
public class MessageInfo {
    private String url;
    private int readStatus;
    private String msgTitle;
    private String msgContent;
    private long createAt;

    public String getUrl() {
        return url;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public long getCreateAt() {
        return createAt;
    }
}
