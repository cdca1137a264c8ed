/*
 * Carries the fields for several account requests in one object; each caller sets only what its
 * own request needs, and everything it skips stays null. There are no getters, so nothing in this
 * class reads the values back.
 */
package com.valrorex.lawyer.qbean;

import java.util.List;

/**
 * 短信验证码 / 登录注册 / 找回密码 / 意见反馈 request body.
 */
public class AuthRequestBean {
    private String userId;
    private String mobile;
    private String phone;
    private String type;
    private String password;
    private String code;
    private String invCode;
    private String context;
    private String realName;
    private String contact;
    /**
     * imgUrl stores the list reference passed in, not a copy, so later changes to that list are
     * seen here.
     */
    private List<String> imgUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
