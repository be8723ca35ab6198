/*
 * Describes one mall patent listing: its name and number, type, legal status with its display
 * name, sale status, price, view and buy counts, certificate picture, text, authorization type,
 * technical field, payment end date and application details. It implements Serializable so that it
 * can be written as a single object. NewPatentMallBean.DataBean.PageBean extends it and adds its
 * own fields. Only getters are declared, so values come from a reflection-based reader and absent
 * ones stay null or 0.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.io.Serializable;

/**
 * A patent on sale in the mall, with its sale state.
 */
public class MallPatentPage implements Serializable {
    private String patentName;
    private String patentNo;
    private String typeName;
    /**
     * status holds the code and statusName holds its display text. They are separate fields, and
     * nothing here keeps them consistent.
     */
    private int status;
    private String statusName;
    /**
     * A sale-state code kept apart from the legal status above. It is 0 when absent.
     */
    private int saleStatus;
    private double price;
    private int pviews;
    /**
     * buyNum and pviews are plain counts that default to 0. Nothing here checks one against the
     * other.
     */
    private int buyNum;
    private String certificatePic;
    private String paragraphs;
    /**
     * An int code whose values are not defined in this type.
     */
    private int authorizationType;
    private String applicationareaTechnology;
    /**
     * Kept as raw text. No date parsing happens here.
     */
    private String paymentEnddate;
    private String industryName;
    private String applicationDate;
    private String applicationNum;
    private String publicationDate;
    private String publicationNum;
    private String inventor;
    private String applicantName;

    public String getPatentName() {
        return patentName;
    }

    public String getPatentNo() {
        return patentNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public double getPrice() {
        return price;
    }

    public int getPviews() {
        return pviews;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public String getParagraphs() {
        return paragraphs;
    }

    public int getAuthorizationType() {
        return authorizationType;
    }

    public String getApplicationareaTechnology() {
        return applicationareaTechnology;
    }

    public String getPaymentEnddate() {
        return paymentEnddate;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public String getApplicationNum() {
        return applicationNum;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getPublicationNum() {
        return publicationNum;
    }

    public String getInventor() {
        return inventor;
    }

    public String getApplicantName() {
        return applicantName;
    }
}
