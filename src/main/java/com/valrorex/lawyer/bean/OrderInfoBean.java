/*
 * Holds a create-order reply with a readable result message and one order string nested in
 * result_data. result_data is null when absent, so check it before calling getOrderInfo.
 */
package com.valrorex.lawyer.bean;

/**
 * 支付宝下单：orderInfo is the signed string passed to PayTask.payV2.
 */
public class OrderInfoBean {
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
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
