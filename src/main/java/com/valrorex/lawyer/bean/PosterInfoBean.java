package com.valrorex.lawyer.bean;

/**
 * 海报详情：result_data is the poster image URL for this user.
 */
public class PosterInfoBean {
    private String result_code;
    private String result_msg;
    private String result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }
}
