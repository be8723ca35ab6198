/*
 * Holds one company record as a mutable data object extending BaseBean. Each field is read and
 * written only through its own getter and setter, with no validation, conversion or derived
 * values. A selection flag sits beside the record data and changes only through setSelected.
 * Fields typed Object accept any reference, so callers must check and cast what they read.
 * Reference fields start as null, numeric fields at 0 and the flag at false until they are set. No
 * accessor depends on another, so setters can run in any order.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.framework.modle.BaseBean;

public class QueryCompanyInfo extends BaseBean {

    /**
     * Selection state kept beside the record data; it starts false and never changes with any
     * other field.
     */
    private boolean isSelected;

    /**
     * Under JavaBeans naming, the isSelected/setSelected pair forms a boolean property called
     * selected, even though the field keeps the is prefix.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Overwrites the flag with the given value, so calling it twice with the same value leaves the
     * state unchanged.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String uid;
    /**
     * id is a primitive long, so a record that was never filled reports 0 rather than null, while
     * uid, a String, reads null until set.
     */
    private long id;
    private String name;
    /**
     * nameText is typed Object while name is a String; the two are stored separately, and setting
     * one never changes the other.
     */
    private Object nameText;
    private Object unifySociologyCreditCode;
    private String corporation;
    private String establishDate;
    private String registeredCapital;
    private String address;
    private String email;
    private String telephone;
    private String businessScope;
    private Object website;
    /**
     * createAt and updateTime are primitive longs that read 0 before their setters run; the class
     * neither relates them nor checks their order.
     */
    private long createAt;
    private long updateTime;
    /**
     * claimStatus, like type further down, is a plain int with no range check, so any int,
     * including a negative one, is stored as given.
     */
    private int claimStatus;
    /**
     * project985 and the Object fields after it keep the exact reference passed to their setters,
     * with no copy or type check, so a mutable value passed in stays shared with the caller.
     */
    private Object project985;
    private Object project211;
    private Object newSubject985;
    private Object area;
    private Object schoolLevel;
    private Object tfx;
    private Object remark;
    private Object state;
    /**
     * establishedTime is an Object kept apart from the String establishDate, and nothing here
     * keeps the two in agreement.
     */
    private Object establishedTime;
    private Object registerNumber;
    /**
     * operationPeriod and operatingPeriod are two distinct fields with separate accessors, and the
     * class never copies one into the other.
     */
    private Object operationPeriod;
    private Object historyName;
    private int type;
    private Object competentDepartment;
    private String province;
    private String city;
    private String typeOfEnterprise;
    private Object moreNumber;
    private Object operatingPeriod;
    private Object approvalDate;
    /**
     * nameLength is stored as given and not computed from name, so it can differ from
     * name.length().
     */
    private int nameLength;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNameText() {
        return nameText;
    }

    public void setNameText(Object nameText) {
        this.nameText = nameText;
    }

    public Object getUnifySociologyCreditCode() {
        return unifySociologyCreditCode;
    }

    public void setUnifySociologyCreditCode(Object unifySociologyCreditCode) {
        this.unifySociologyCreditCode = unifySociologyCreditCode;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public Object getWebsite() {
        return website;
    }

    public void setWebsite(Object website) {
        this.website = website;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(int claimStatus) {
        this.claimStatus = claimStatus;
    }

    public Object getProject985() {
        return project985;
    }

    public void setProject985(Object project985) {
        this.project985 = project985;
    }

    public Object getProject211() {
        return project211;
    }

    public void setProject211(Object project211) {
        this.project211 = project211;
    }

    public Object getNewSubject985() {
        return newSubject985;
    }

    public void setNewSubject985(Object newSubject985) {
        this.newSubject985 = newSubject985;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(Object schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public Object getTfx() {
        return tfx;
    }

    public void setTfx(Object tfx) {
        this.tfx = tfx;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getEstablishedTime() {
        return establishedTime;
    }

    public void setEstablishedTime(Object establishedTime) {
        this.establishedTime = establishedTime;
    }

    public Object getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(Object registerNumber) {
        this.registerNumber = registerNumber;
    }

    public Object getOperationPeriod() {
        return operationPeriod;
    }

    public void setOperationPeriod(Object operationPeriod) {
        this.operationPeriod = operationPeriod;
    }

    public Object getHistoryName() {
        return historyName;
    }

    public void setHistoryName(Object historyName) {
        this.historyName = historyName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getCompetentDepartment() {
        return competentDepartment;
    }

    public void setCompetentDepartment(Object competentDepartment) {
        this.competentDepartment = competentDepartment;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTypeOfEnterprise() {
        return typeOfEnterprise;
    }

    public void setTypeOfEnterprise(String typeOfEnterprise) {
        this.typeOfEnterprise = typeOfEnterprise;
    }

    public Object getMoreNumber() {
        return moreNumber;
    }

    public void setMoreNumber(Object moreNumber) {
        this.moreNumber = moreNumber;
    }

    public Object getOperatingPeriod() {
        return operatingPeriod;
    }

    public void setOperatingPeriod(Object operatingPeriod) {
        this.operatingPeriod = operatingPeriod;
    }

    public Object getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(Object approvalDate) {
        this.approvalDate = approvalDate;
    }

    public int getNameLength() {
        return nameLength;
    }

    /**
     * Stores the value as passed, and setName does not touch it. For example, after setName is
     * given a 6-character string, getNameLength still returns 0 until this method is called with
     * 6.
     */
    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }
}
