/*
 * Holds a poster list reply: a result code and a list of entries, each with an int id and an image
 * URL. The id reads 0 and the URL null when their keys are missing.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 推广海报列表
 */
public class PosterBean {
    private String result_code;
    private String result_msg;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private int id;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
