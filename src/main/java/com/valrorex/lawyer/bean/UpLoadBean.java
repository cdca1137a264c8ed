package com.valrorex.lawyer.bean;

/**
 * 文件上传：result_data is the URL of the uploaded file.
 */
public class UpLoadBean {
    private String result_code;
    private String result_msg;
    private String result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public String getResult_data() {
        return result_data;
    }
}
