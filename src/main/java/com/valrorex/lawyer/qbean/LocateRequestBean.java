/*
 * Collects the fields for lawyer onboarding and verification in one object: identity and location
 * data, image fields, license data, a specialty list, firm data, prices and a resume. Each screen
 * calls only the setters for its part, so every other String and the list stay null and hasAgent
 * stays 0. There are no getters; nothing in this class reads a value back.
 */
package com.valrorex.lawyer.qbean;

import com.valrorex.lawyer.bean.TargetBean;

import java.util.List;

/**
 * 律师入驻 / 认证 request body (both screens send their own subset).
 */
public class LocateRequestBean {
    private String userId;
    private String username;
    private String province;
    private String city;
    private String region;
    private String address;
    /**
     * Each image field holds one String, so a screen with several images sets several fields
     * rather than a list.
     */
    private String headImg;
    private String idCardFront;
    private String idCardBack;
    private String idCardImg;
    private String lawyerLicense;
    private String licenseNo;
    private String licenseAnnualImg;
    private String licenseImg;
    private String certificateImg;
    private String educational;
    /**
     * hasAgent is the only int field, so unlike the others it cannot be left out as null; a screen
     * that never sets it still has 0.
     */
    private int hasAgent;
    /**
     * specialtyId holds TargetBean objects, not plain id strings, and keeps the same list
     * reference the caller passes in.
     */
    private List<TargetBean> specialtyId;
    private String workTime;
    /**
     * lawFirmName, lawFirmId and firmName are three independent fields; which of them a screen
     * fills is up to that screen.
     */
    private String lawFirmName;
    private String lawFirmId;
    private String firmName;
    /**
     * All four prices are Strings, so the amount goes out in whatever text form the caller puts
     * in.
     */
    private String voicePrice;
    private String voiceTimeoutPrice;
    private String consultPrice;
    private String productPrice;
    private String resume;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setLawyerLicense(String lawyerLicense) {
        this.lawyerLicense = lawyerLicense;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLicenseAnnualImg(String licenseAnnualImg) {
        this.licenseAnnualImg = licenseAnnualImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public void setHasAgent(int hasAgent) {
        this.hasAgent = hasAgent;
    }

    public void setSpecialtyId(List<TargetBean> specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setLawFirmName(String lawFirmName) {
        this.lawFirmName = lawFirmName;
    }

    public void setLawFirmId(String lawFirmId) {
        this.lawFirmId = lawFirmId;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    public void setVoiceTimeoutPrice(String voiceTimeoutPrice) {
        this.voiceTimeoutPrice = voiceTimeoutPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setType(String type) {
        this.type = type;
    }
}
