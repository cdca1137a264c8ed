/*
 * Holds one page of audio lectures under result_data.list; each item gives a voiceId, title,
 * creation time and image url as sent. Nothing here pages or sorts; the page is whatever the reply
 * held, and an unfilled list reads as null rather than empty.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Reply of the lawyer audio list: one page of audio lectures.
 */
public class AudioBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Items are keyed by voiceId rather than id; it reads 0 if never filled.
             */
            private int voiceId;
            private String title;
            private String createTime;
            private String imgUrl;

            public int getVoiceId() {
                return voiceId;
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
