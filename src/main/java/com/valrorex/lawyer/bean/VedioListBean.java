/*
 * Maps a video search response: a result code and a list of matches, each with id, title, creation
 * time and image URL. The items have the same shape as VedioBean's related-video entries but are a
 * separate class, so a change to that item JSON must be made in both.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 视频搜索结果
 */
public class VedioListBean {
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * Null, not an empty list, when the response has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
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
}
