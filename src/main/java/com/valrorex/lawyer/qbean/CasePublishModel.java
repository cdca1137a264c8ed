/*
 * Holds the fields of one case submission, filled through setters with no getters, so the object
 * is only written to. Prices, budget and text are all Strings.
 */
package com.valrorex.lawyer.qbean;

import java.util.List;

/**
 * 案件委托 request body; document holds the uploaded file URLs.
 */
public class CasePublishModel {
    /**
     * userId is an int here, so it is 0 when unset, unlike the String userId of the other request
     * beans, which is null when unset.
     */
    private int userId;
    private String realName;
    private String mobile;
    private String address;
    private String caseType;
    private String casePrice;
    private String caseBudget;
    private String appeal;
    private String detail;
    private List<String> document;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setCasePrice(String casePrice) {
        this.casePrice = casePrice;
    }

    public void setCaseBudget(String caseBudget) {
        this.caseBudget = caseBudget;
    }

    public void setAppeal(String appeal) {
        this.appeal = appeal;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDocument(List<String> document) {
        this.document = document;
    }
}
