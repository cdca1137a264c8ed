/*
 * Holds a notification list reply: a result code and a list of entries with title, content and
 * date as text. The date is not parsed here, and the list is null when absent.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 系统通知列表
 */
public class NotificationBean {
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
        private String title;
        private String content;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
