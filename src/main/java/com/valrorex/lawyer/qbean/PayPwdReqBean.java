/*
 * Holds four String fields, userId, mobile, pin and code, each with a setter and no getter, so
 * unset ones stay null.
 */
package com.valrorex.lawyer.qbean;

/**
 * 设置支付密码 request body.
 */
public class PayPwdReqBean {
    private String userId;
    private String mobile;
    private String pin;
    private String code;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
