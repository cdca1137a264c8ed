package com.valrorex.lawyer.bean;

/**
 * Reply whose result_data is a single number (the deposit amount of lawyer/deposit/check).
 */
public class CommonResultBean {
    private String result_code;
    private int result_data;

    public String getResult_code() {
        return result_code;
    }

    public int getResult_data() {
        return result_data;
    }
}
