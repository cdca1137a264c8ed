/*
 * Holds a chat history reply whose data is a plain list of strings; each entry is returned
 * undecoded for the caller to decode, and the list is null when absent.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 聊天记录：list holds one Base64 JSON message per entry.
 */
public class MessageListBean {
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
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
