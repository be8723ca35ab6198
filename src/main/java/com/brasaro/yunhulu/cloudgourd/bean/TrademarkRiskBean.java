/*
 * Groups a company's risky trademarks into four QueryTMInfo lists by kind of risk, next to the
 * company's QueryCompanyInfo; each list is independent and may be null.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * A company's trademarks at risk, by kind of risk, and the company itself.
 */
public class TrademarkRiskBean {
    /**
     * Each element's riskType and riskContent setters let a screen tag the entry with the risk of
     * the list it came from.
     */
    private List<QueryTMInfo> sqTrademark;
    private List<QueryTMInfo> xzTrademark;
    private List<QueryTMInfo> changeTrademark;
    private List<QueryTMInfo> suggestionOutUsed;
    private QueryCompanyInfo enterprise;

    public List<QueryTMInfo> getSqTrademark() {
        return sqTrademark;
    }

    public List<QueryTMInfo> getXzTrademark() {
        return xzTrademark;
    }

    public List<QueryTMInfo> getChangeTrademark() {
        return changeTrademark;
    }

    public List<QueryTMInfo> getSuggestionOutUsed() {
        return suggestionOutUsed;
    }

    public QueryCompanyInfo getEnterprise() {
        return enterprise;
    }
}
