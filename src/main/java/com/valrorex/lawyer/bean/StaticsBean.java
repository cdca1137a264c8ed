/*
 * Holds three totals as ints under result_data. Each reads 0 when its key is missing, so a zero
 * may mean either no data or a real zero.
 */
package com.valrorex.lawyer.bean;

/**
 * 首页统计：questions asked, replies, lawyers online.
 */
public class StaticsBean {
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
        private int question;
        private int reply;
        private int lawyer;

        public int getQuestion() {
            return question;
        }

        public int getReply() {
            return reply;
        }

        public int getLawyer() {
            return lawyer;
        }
    }
}
