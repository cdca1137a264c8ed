/*
 * Holds one rating: two ids, an int star value, one tagId string and detail text, set through
 * setters only; star is 0 when not set.
 */
package com.valrorex.lawyer.qbean;

/**
 * 律师评价 request body.
 */
public class EvaluateQuestBean {
    private String userId;
    private String lawyerId;
    private int star;
    private String tagId;
    private String detail;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
