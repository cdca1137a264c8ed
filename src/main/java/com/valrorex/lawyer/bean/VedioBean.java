/*
 * Holds a parsed response for one video: a result code and message, and result_data with the
 * video's detail (title, video URL, creation time) plus a list of related videos. Only getters
 * exist, so the fields can only be filled reflectively by a JSON mapper, and each field name,
 * underscores included, must match its JSON key.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 视频详情：the video and a list of related ones.
 */
public class VedioBean {
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    /**
     * Either member stays null when its key is missing from the JSON.
     */
    public static class ResultDataBean {
        private DetailBean detail;
        private List<VideoListBean> videoList;

        public DetailBean getDetail() {
            return detail;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class DetailBean {
            private String title;
            private String videoUrl;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * id is a primitive int, so a related video without an id key reads as 0 rather than null.
         */
        public static class VideoListBean {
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
