package com.valrorex.lawyer.bean;

/**
 * One banner picture, given by its url.
 */
public class BannerBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
