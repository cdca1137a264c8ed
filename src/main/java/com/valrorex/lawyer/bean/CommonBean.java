package com.valrorex.lawyer.bean;

/**
 * Common server reply: only the result code ("0" = success) and message are read.
 */
public class CommonBean {
    private String result_code;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }
}
