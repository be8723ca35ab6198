package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of patent agents found by a search.
 */
public class SearchAgentListBean {
}
