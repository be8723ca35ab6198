package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * One step of an order's process, handed to its fragment in a Bundle.
 */
public class OrderProChild implements Serializable {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    private String content;
    private String create_at;

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
