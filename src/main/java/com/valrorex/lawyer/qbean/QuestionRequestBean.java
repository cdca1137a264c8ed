/*
 * Holds a question post as six String fields set through setters only; unset fields stay null.
 */
package com.valrorex.lawyer.qbean;

/**
 * 发布问题 request body: isFree "1" free, "0" with a reward price.
 */
public class QuestionRequestBean {
    private String userId;
    private String title;
    private String context;
    /**
     * isFree and price are both text, so the flag and the amount go out as strings, not as a
     * boolean or a number.
     */
    private String isFree;
    private String price;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }
}
