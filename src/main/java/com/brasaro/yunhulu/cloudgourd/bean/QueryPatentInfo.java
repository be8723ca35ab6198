/*
 * Carries one patent record, plus list, fee, payment and risk values, as a mutable data object
 * extending BaseBean. Each field has a matching getter and setter that only read or assign it, and
 * nothing is computed, validated or kept in step between fields. Wrapper-typed fields (Integer,
 * Long) and all reference fields read null until set, while primitive int, long and double fields
 * read 0. Several values exist both as a single String and as a List<String>, and keeping those
 * pairs consistent is left to callers.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.framework.modle.BaseBean;

import java.util.List;

public class QueryPatentInfo extends BaseBean {

    /**
     * menuType, typeList and gqtime use wrapper types, so they can hold null and a caller can tell
     * an unset value from 0. Unboxing a null one into an int or long throws NullPointerException.
     */
    private Integer menuType;
    private String typeCreate;
    private String typePatent;
    private Integer typeList;
    private String groupID;
    private Long gqtime;

    private String docNo;

    /**
     * index is an Integer, so it reads null until setIndex runs; the class assigns no position
     * itself.
     */
    private Integer index;
    private String patentType;
    private String patentStatus;

    /**
     * The fees are doubles, so amounts are binary floating point. Adding 0.1 and 0.2 gives
     * 0.30000000000000004, so callers summing fees for display need rounding. None of the three
     * fees is derived from another.
     */
    private double annualFee;
    private double lateFee;
    private double rightRecoveryFee;

    public String getAnnualFeeStatusName() {
        return annualFeeStatusName;
    }

    public void setAnnualFeeStatusName(String annualFeeStatusName) {
        this.annualFeeStatusName = annualFeeStatusName;
    }

    /**
     * annualFeeStatusName is a free String kept separate from the numeric fees, and nothing here
     * sets it from annualFee or lateFee.
     */
    private String annualFeeStatusName;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    private String source;
    private String patentNo;
    private String patentName;

    public String getPatentNo() {
        return patentNo;
    }

    public void setPatentNo(String patentNo) {
        this.patentNo = patentNo;
    }

    public String getPatentName() {
        return patentName;
    }

    public void setPatentName(String patentName) {
        this.patentName = patentName;
    }

    public String getClaims() {
        return claims;
    }

    public void setClaims(String claims) {
        this.claims = claims;
    }

    /**
     * Returns the list held by the field itself, not a copy, so changes a caller makes to it are
     * visible through this object.
     */
    public List<String> getClaimsArray() {
        return claimsArray;
    }

    /**
     * Keeps the passed list itself and leaves claims, the String form, untouched, so the two can
     * disagree unless both are set.
     */
    public void setClaimsArray(List<String> claimsArray) {
        this.claimsArray = claimsArray;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public List<String> getInstructionArray() {
        return instructionArray;
    }

    public void setInstructionArray(List<String> instructionArray) {
        this.instructionArray = instructionArray;
    }

    public String getMainFigure() {
        return mainFigure;
    }

    public void setMainFigure(String mainFigure) {
        this.mainFigure = mainFigure;
    }

    public double getAnnualFee() {
        return annualFee;
    }

    public void setAnnualFee(double annualFee) {
        this.annualFee = annualFee;
    }

    public double getLateFee() {
        return lateFee;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    public double getRightRecoveryFee() {
        return rightRecoveryFee;
    }

    public void setRightRecoveryFee(double rightRecoveryFee) {
        this.rightRecoveryFee = rightRecoveryFee;
    }

    public String getPatentStatus() {
        return patentStatus;
    }

    public void setPatentStatus(String patentStatus) {
        this.patentStatus = patentStatus;
    }
    public String getPatentType() {
        return patentType;
    }

    public void setPatentType(String patentType) {
        this.patentType = patentType;
    }
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
    /**
     * riskType through payStatus form a separate group. payMoney is a double and payDate a long,
     * and both read 0 until set.
     */
    private String riskType;
    private String riskContent;
    private String payType;
    private double payMoney;
    private long payDate;
    private String payStatus;

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    private String uid;
    private long id;
    /**
     * Publication and application numbers and dates are all Strings, so dates are kept exactly as
     * given, with no parsing or format check.
     */
    private String publicationNum;
    private String publicationDate;
    private String applicationNum;
    private String applicationDate;
    private String inventionTitle;
    /**
     * classificationIpcr holds a single String while ipcrArray holds a list, and the class never
     * splits one into the other.
     */
    private String classificationIpcr;
    private Object inventionTitleText;
    private String inventor;
    private Object inventorText;
    private String paragraphs;
    private String applicantName;
    private Object applicantNameText;
    private String firstApplicantName;
    /**
     * type and typeName are independent Strings, as are typePatent and patentType, so setting one
     * of them leaves the others unchanged.
     */
    private String type;
    private String typeName;
    private String applicant;
    private String agent;
    private Object principalClaim;
    private String countryCode;
    private Object figure;
    /**
     * status is an int while statusName and patentStatus are Strings, and none of them is derived
     * from the others.
     */
    private int status;
    private double jh;
    private String statusName;
    private long updateTime;
    /**
     * isSale is an int rather than a boolean, so any int value is accepted, not only 0 and 1.
     */
    private int isSale;
    private int reduceYear;
    private int payYear;
    /**
     * utime is an Object kept apart from the long updateTime, and neither setter touches the
     * other.
     */
    private Object utime;

    /**
     * Like the other list getters, returns the stored reference, which is null if no list was ever
     * set.
     */
    public List<String> getApplicantNameArray() {
        return applicantNameArray;
    }

    public void setApplicantNameArray(List<String> applicantNameArray) {
        this.applicantNameArray = applicantNameArray;
    }

    public List<String> getInventorNameArray() {
        return inventorNameArray;
    }

    public void setInventorNameArray(List<String> inventorNameArray) {
        this.inventorNameArray = inventorNameArray;
    }

    public List<String> getIpcrArray() {
        return ipcrArray;
    }

    public void setIpcrArray(List<String> ipcrArray) {
        this.ipcrArray = ipcrArray;
    }

    /**
     * claims and instruction pair with claimsArray and instructionArray; each list is stored by
     * reference, and nothing converts between the String and list forms.
     */
    private String claims;
    private List<String> claimsArray;
    private String instruction;
    private List<String> instructionArray;
    private String mainFigure;
    private List<String> ipcrArray;
    /**
     * applicantNameArray sits beside applicantName, applicant and firstApplicantName, and this
     * class does not fill firstApplicantName from the list's first element.
     */
    private List<String> applicantNameArray;
    private List<String> inventorNameArray;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPublicationNum() {
        return publicationNum;
    }

    public void setPublicationNum(String publicationNum) {
        this.publicationNum = publicationNum;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getApplicationNum() {
        return applicationNum;
    }

    public void setApplicationNum(String applicationNum) {
        this.applicationNum = applicationNum;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getInventionTitle() {
        return inventionTitle;
    }

    public void setInventionTitle(String inventionTitle) {
        this.inventionTitle = inventionTitle;
    }

    public String getClassificationIpcr() {
        return classificationIpcr;
    }

    public void setClassificationIpcr(String classificationIpcr) {
        this.classificationIpcr = classificationIpcr;
    }

    public Object getInventionTitleText() {
        return inventionTitleText;
    }

    public void setInventionTitleText(Object inventionTitleText) {
        this.inventionTitleText = inventionTitleText;
    }

    public String getInventor() {
        return inventor;
    }

    public void setInventor(String inventor) {
        this.inventor = inventor;
    }

    public Object getInventorText() {
        return inventorText;
    }

    public void setInventorText(Object inventorText) {
        this.inventorText = inventorText;
    }

    public String getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(String paragraphs) {
        this.paragraphs = paragraphs;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public Object getApplicantNameText() {
        return applicantNameText;
    }

    public void setApplicantNameText(Object applicantNameText) {
        this.applicantNameText = applicantNameText;
    }

    public String getFirstApplicantName() {
        return firstApplicantName;
    }

    public void setFirstApplicantName(String firstApplicantName) {
        this.firstApplicantName = firstApplicantName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public Object getPrincipalClaim() {
        return principalClaim;
    }

    public void setPrincipalClaim(Object principalClaim) {
        this.principalClaim = principalClaim;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Object getFigure() {
        return figure;
    }

    public void setFigure(Object figure) {
        this.figure = figure;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getJh() {
        return jh;
    }

    public void setJh(double jh) {
        this.jh = jh;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public int getReduceYear() {
        return reduceYear;
    }

    public void setReduceYear(int reduceYear) {
        this.reduceYear = reduceYear;
    }

    public int getPayYear() {
        return payYear;
    }

    public void setPayYear(int payYear) {
        this.payYear = payYear;
    }

    public Object getUtime() {
        return utime;
    }

    public void setUtime(Object utime) {
        this.utime = utime;
    }


    /**
     * Returns the Integer as stored, possibly null, so code assigning it to an int must check for
     * null first.
     */
    public Integer getMenuType() {
        return menuType;
    }

    public void setMenuType(Integer menuType) {
        this.menuType = menuType;
    }

    public String getTypeCreate() {
        return typeCreate;
    }

    public void setTypeCreate(String typeCreate) {
        this.typeCreate = typeCreate;
    }

    public String getTypePatent() {
        return typePatent;
    }

    public void setTypePatent(String typePatent) {
        this.typePatent = typePatent;
    }

    public Integer getTypeList() {
        return typeList;
    }

    public void setTypeList(Integer typeList) {
        this.typeList = typeList;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /**
     * Returns null when setGqtime was never called or was passed null, which is distinct from a
     * stored 0L.
     */
    public Long getGqtime() {
        return gqtime;
    }

    public void setGqtime(Long gqtime) {
        this.gqtime = gqtime;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    /**
     * Stores the amount unchanged, and because there is no check, negative values and NaN are
     * accepted.
     */
    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public long getPayDate() {
        return payDate;
    }

    /**
     * Stores the long as given, and the class does not interpret it as a date or check its range.
     */
    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * payStatus is stored as given and is not derived from payDate or payMoney.
     */
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

}
