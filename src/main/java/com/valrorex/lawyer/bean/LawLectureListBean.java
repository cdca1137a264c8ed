/*
 * Holds lecture items as a list directly under result_data; each gives an id, title, creation time
 * and image url, the same shape whether the lecture is an article or a video, so nothing in an
 * item tells the two apart.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Law lecture (article or video) list reply.
 */
public class LawLectureListBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private int id;
        private String title;
        private String createTime;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
