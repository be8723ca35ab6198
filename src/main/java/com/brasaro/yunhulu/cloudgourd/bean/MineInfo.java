/*
 * Holds the logged-in user's profile: id, account name, nickname, address, phone, avatar and two
 * invite fields, exposed through getters only.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The logged-in user's profile as the consumer-info call answers it.
 */
public class MineInfo {

    private int id;
    private String consumername;
    private String nickname;
    private String address;
    private String cellphone;
    private String headimage;
    /**
     * inviteConsumer and inviteConsumerCode are two separate strings, and each is null when the
     * answer omits it.
     */
    private String inviteConsumer;
    private String inviteConsumerCode;

    public int getId() {
        return id;
    }

    public String getConsumername() {
        return consumername;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddress() {
        return address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getInviteConsumer() {
        return inviteConsumer;
    }

    public String getInviteConsumerCode() {
        return inviteConsumerCode;
    }
}
