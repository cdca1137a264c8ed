/*
 * Holds a contract info reply: result_data wraps one info record with an int contract id, contact
 * fields, an int lock state and company licence fields. No field is assigned in the code, so
 * missing keys read as null or 0.
 */
package com.valrorex.lawyer.bean;

/**
 * 法务签约信息：personal (type 1) or company (type 2) contract details.
 */
public class UserInfomationBean {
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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * contractId reads 0 when absent, which can't be told apart from a real id of 0.
             */
            private int contractId;
            private String target;
            private String address;
            private String mobile;
            private String email;
            /**
             * lockState is an int flag; a missing key reads 0, the same as a real 0 state.
             */
            private int lockState;
            /**
             * legalPerson, licenseName and licenseImg are plain Strings returned as read, so
             * callers must null-check them whenever the reply omits them.
             */
            private String legalPerson;
            private String licenseName;
            private String licenseImg;

            public int getContractId() {
                return contractId;
            }

            public String getTarget() {
                return target;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public int getLockState() {
                return lockState;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getLicenseName() {
                return licenseName;
            }

            public String getLicenseImg() {
                return licenseImg;
            }
        }
    }
}
