package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * An adviser in the home list: avatar, names and the count of unread chat messages.
 */
public class Adviser {
    private String headimage;
    private String alias;
    private String consumername;
    private int unReadMsgCount;

    public String getHeadimage() {
        return headimage;
    }

    public String getAlias() {
        return alias;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }
}
