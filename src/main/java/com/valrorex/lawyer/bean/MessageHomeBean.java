/*
 * Holds the message home list: a result code, a message and a list of rows, one per chat partner.
 * Only type, username and sendTime have setters, so these can be changed on a row after it is
 * read; headImg, payload and unread can't be set this way.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 消息列表：one row per chat partner, payload is the last ChatBean JSON.
 */
public class MessageHomeBean {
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
        private String type;
        private String username;
        private String headImg;
        private String sendTime;
        private String payload;
        /**
         * unread is an int that reads 0 when the key is missing, the same as a real count of zero.
         */
        private int unread;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getPayload() {
            return payload;
        }

        public int getUnread() {
            return unread;
        }
    }
}
