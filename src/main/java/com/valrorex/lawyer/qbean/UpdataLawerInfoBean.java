/*
 * Holds the values for updating a lawyer's profile: a user id, a head image and four prices. Every
 * field is a plain string behind a getter and setter, with no checks and no defaults.
 */
package com.valrorex.lawyer.qbean;

public class UpdataLawerInfoBean {
    private String userId;
    private String headImg;
    /**
     * The prices are strings, not numbers, so null, empty or non-numeric values are stored as
     * given and any parsing is left to whoever reads them.
     */
    private String voicePrice;
    private String voiceTimeoutPrice;
    private String consultPrice;
    private String productPrice;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    public String getVoiceTimeoutPrice() {
        return voiceTimeoutPrice;
    }

    public void setVoiceTimeoutPrice(String voiceTimeoutPrice) {
        this.voiceTimeoutPrice = voiceTimeoutPrice;
    }

    public String getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
