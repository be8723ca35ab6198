package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer of the full-text check whether an agency name has hits.
 */
public class AgentCountBean {
}
