package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * Whether the user has a live room (check 1) and may start a live push.
 */
public class CheckInfo implements Serializable {
    private int check;

    public int getCheck() {
        return check;
    }
}
