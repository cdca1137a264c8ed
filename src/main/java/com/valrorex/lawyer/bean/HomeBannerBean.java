/*
 * Holds the home banners as a list directly under result_data, each item giving only an image url;
 * an unfilled list reads as null.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Home banner list of index/bannerList.
 */
public class HomeBannerBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
