/*
 * Holds the signing details sent in one request: ids, contact and address data, a license image
 * and names, an email and a code, and a province, city and region. Every field is a String with a
 * setter and no getter, so unset fields stay null.
 */
package com.valrorex.lawyer.qbean;

/**
 * 法务签约信息 request body: type "1" personal, "2" company.
 */
public class InformationQuestBean {
    private String userId;
    /**
     * type is text, so callers pass the string "1" or "2", not a number.
     */
    private String type;
    private String target;
    private String contact;
    private String address;
    private String mobile;
    private String licenseImg;
    private String email;
    private String code;
    private String contractId;
    private String licenseName;
    private String legalPerson;
    /**
     * province, city and region are three separate strings set one by one; nothing here checks
     * that they belong together.
     */
    private String province;
    private String city;
    private String region;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
