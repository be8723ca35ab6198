package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * One recent search kept in the cache: what was typed and, where the screen has one, the search
 * type.
 */
public class RecentSearchBean implements Serializable {
    private String searchContent;
    private String type;

    public RecentSearchBean(String searchContent, String type) {
        this.searchContent = searchContent;
        this.type = type;
    }

    public RecentSearchBean(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getType() {
        return type;
    }
}
