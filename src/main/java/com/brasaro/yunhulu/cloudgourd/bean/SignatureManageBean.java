package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The user's seals for electronic signing.
 */
public class SignatureManageBean {
}
