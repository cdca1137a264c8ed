package com.valrorex.lawyer.bean;

/**
 * Reply of index/activityState: result_data.val is "1" when the activity is open.
 */
public class ActivityStateBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String val;

        public String getVal() {
            return val;
        }
    }
}
