package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The customer-service chat account that the back end keeps for a user.
 */
public class EasemobConsumerInfo {

    private String easemobConsumername;
    private String easemobPassword;

    public String getEasemobConsumername() {
        return easemobConsumername;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }
}
