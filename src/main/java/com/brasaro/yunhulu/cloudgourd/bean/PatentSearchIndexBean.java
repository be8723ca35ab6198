package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * One page of the patent search index.
 */
public class PatentSearchIndexBean {
}
