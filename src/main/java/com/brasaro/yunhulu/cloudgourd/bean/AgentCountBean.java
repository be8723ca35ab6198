package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer of the full-text check whether an agency name has hits: data is the number of
 * patents the agency is named on.
 */
public class AgentCountBean {
    private int data;

    public int getData() {
        return data;
    }
}
