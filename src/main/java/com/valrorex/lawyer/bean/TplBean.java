/*
 * Holds a template download reply: a result message that callers can read, and the file URL one
 * level down, which is null when result_data is absent.
 */
package com.valrorex.lawyer.bean;

/**
 * 模板下载：url of the template file.
 */
public class TplBean {
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
