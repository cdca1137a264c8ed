package com.valrorex.lawyer.model;

/**
 * 登录用户信息：isLawyer 1 = lawyer; lawyerName/lawyerHeadImg are used in chat when so.
 */
public class UserInfoModel {
    private String token;
    private int userId;
    private String nickName;
    private String avatarUrl;
    private String mobile;
    private int isLawyer;
    private int lawyerId;
    private String lawyerName;
    private String lawyerHeadImg;
    private String moorId;
    private int vipStatus;

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsLawyer() {
        return isLawyer;
    }

    public int getLawyerId() {
        return lawyerId;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public String getLawyerHeadImg() {
        return lawyerHeadImg;
    }

    public String getMoorId() {
        return moorId;
    }

    public int getVipStatus() {
        return vipStatus;
    }
}
