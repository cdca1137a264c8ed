/*
 * Holds one entry point as a display name and an int resource id, both filled through setters
 * rather than read from a reply.
 */
package com.valrorex.lawyer.bean;

/**
 * 首页功能入口：name and icon resource.
 */
public class MoudleBean {
    private String name;
    private int res;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
