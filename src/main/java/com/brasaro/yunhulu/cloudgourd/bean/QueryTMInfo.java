/*
 * Describes one trademark from a company's list and extends BaseBean. Most fields are read-only
 * strings returned exactly as stored. Only riskType and riskContent have setters, so the screen
 * can attach its own risk note after the record is filled. The similar-trademark list is kept as
 * raw JSON text.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.framework.modle.BaseBean;

/**
 * One trademark of a company's trademark list, with the risk note the screen attaches to it.
 */
public class QueryTMInfo extends BaseBean {
    private String trademarkNo;
    private String groupType;
    private String showName;
    private String sqr;
    private String statusName;
    private String picUrl;
    private String fjzdate;
    private String faddr;
    /** JSON array of the similar trademarks, each shaped like this class */
    private String jcTrademark;
    /**
     * riskType and riskContent are the only mutable fields, and changing them changes the one
     * object that every holder of this reference sees.
     */
    private String riskType;
    private String riskContent;

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getSqr() {
        return sqr;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getFjzdate() {
        return fjzdate;
    }

    public String getFaddr() {
        return faddr;
    }

    /**
     * Returns the similar-trademark JSON unparsed, so a caller must decode it itself and handle
     * null.
     */
    public String getJcTrademark() {
        return jcTrademark;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskContent() {
        return riskContent;
    }

    public void setRiskContent(String riskContent) {
        this.riskContent = riskContent;
    }
}
