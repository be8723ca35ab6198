package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The session that an SMS-code or one-key login hands out: token, account name, validity in
 * seconds, and is_new = 1 when the login has just created the account.
 */
public class PhoneLogin {

    private String token;
    private String consumername;
    private long time;
    private int is_new;

    public String getToken() {
        return token;
    }

    public String getConsumername() {
        return consumername;
    }

    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public long getTime() {
        return time;
    }

    public int getIs_new() {
        return is_new;
    }
}
