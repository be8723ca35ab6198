package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The patent types, or the packages of one type, of a patent application.
 */
public class PatentTypeBean {
}
