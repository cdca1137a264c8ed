/*
 * Carries the server's answer to a payment order request. result_data holds the app id, merchant
 * id, prepay id, package value, nonce, timestamp and signature that a client payment request is
 * built from. All values stay strings exactly as received.
 */
package com.valrorex.lawyer.bean;

/**
 * 微信下单：the fields of a PayReq.
 */
public class WxSignBean {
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
        private String appId;
        private String mchId;
        private String prepayId;
        /**
         * Named packages because package is a Java keyword. With default field-name mapping, the
         * JSON key must also be packages.
         */
        private String packages;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getMchId() {
            return mchId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackages() {
            return packages;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
