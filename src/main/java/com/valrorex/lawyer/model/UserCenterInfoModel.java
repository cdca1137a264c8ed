package com.valrorex.lawyer.model;

/**
 * 用户中心信息：vipState 0 = not a member; vipType below 1000 personal, below 2000 company.
 */
public class UserCenterInfoModel {
    private int vipState;
    private int vipType;

    public int getVipState() {
        return vipState;
    }

    public int getVipType() {
        return vipType;
    }
}
