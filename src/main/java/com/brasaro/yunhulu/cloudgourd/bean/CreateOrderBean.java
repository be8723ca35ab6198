package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The answer to creating an order: data is the new order number.
 */
public class CreateOrderBean {
    private String data;

    public String getData() {
        return data;
    }
}
