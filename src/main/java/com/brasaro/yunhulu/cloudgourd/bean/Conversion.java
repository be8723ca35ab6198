package com.brasaro.yunhulu.cloudgourd.bean;

import com.hyphenate.chat.EMConversation;

/**
 * A chat conversation with the name and avatar of the other side.
 */
public class Conversion {
    private EMConversation emConversation;
    private String userName;
    private String headImg;

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
