package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer income reply: result_data is one amount (as text) per day of the asked range.
 */
public class EarningsBean {
    private String result_code;
    private List<String> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<String> getResult_data() {
        return result_data;
    }
}
