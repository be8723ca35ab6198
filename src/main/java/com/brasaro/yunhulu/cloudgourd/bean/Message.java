package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * One page of messages with the total number.
 */
public class Message {
    private List<MessageInfo> rows;
    private int total;

    public List<MessageInfo> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
