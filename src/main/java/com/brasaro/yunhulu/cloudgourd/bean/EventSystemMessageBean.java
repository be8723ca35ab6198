package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * An EventBus event: the monitor screens reload, the manage tab shows page msg.
 */
public class EventSystemMessageBean {
    private int msg;

    public EventSystemMessageBean(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
