package com.valrorex.lawyer.bean;

/**
 * 擅长领域：one picked tag sent in LocateRequestBean.specialtyId.
 */
public class TargetBean {
    private String tagId;
    private String tagName;

    public TargetBean(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }
}
