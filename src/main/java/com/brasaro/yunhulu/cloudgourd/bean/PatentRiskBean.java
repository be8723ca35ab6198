package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * A company's patents at risk: annual fee due, late fee due, and right recovery due.
 */
public class PatentRiskBean {
    private List<QueryPatentInfo> annualPatent;
    private List<QueryPatentInfo> annualLatePatent;
    private List<QueryPatentInfo> annualQlPatent;

    public List<QueryPatentInfo> getAnnualPatent() {
        return annualPatent;
    }

    public List<QueryPatentInfo> getAnnualLatePatent() {
        return annualLatePatent;
    }

    public List<QueryPatentInfo> getAnnualQlPatent() {
        return annualQlPatent;
    }
}
