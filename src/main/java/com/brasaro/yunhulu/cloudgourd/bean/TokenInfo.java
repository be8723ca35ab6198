package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The session that a password login or a registration hands out: the token and how long it
 * stays valid, in seconds.
 */
public class TokenInfo {

    private String token;
    private long time;

    public String getToken() {
        return token;
    }

    public long getTime() {
        return time;
    }
}
