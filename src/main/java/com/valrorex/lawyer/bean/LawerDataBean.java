/*
 * Holds a lawyer's profile under result_data for display: head picture, the two id card sides,
 * license picture, name, place, firm, work time, license number and tag list. It reads the same
 * lawyer/lawyerProfile reply as LawerDataManagerBean but declares a different set of fields, so
 * each screen only sees the values its own bean declares.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer profile of lawyer/lawyerProfile as shown by the lawyer data screen.
 */
public class LawerDataBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String headImg;
        /**
         * The id card comes as two images here, idCardFront and idCardBack, where
         * LawerDataManagerBean has a single idCardImg.
         */
        private String idCardFront;
        private String idCardBack;
        private String licenseImg;
        private String username;
        private String province;
        private String city;
        private String firmName;
        /**
         * workTime and licenseNo are text as sent; no date or number parsing happens here.
         */
        private String workTime;
        private String licenseNo;
        private List<TagListBean> tagList;

        public String getHeadImg() {
            return headImg;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getLicenseImg() {
            return licenseImg;
        }

        public String getUsername() {
            return username;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * Each tag holds only a tagName; the list may be null as well as empty.
         */
        public static class TagListBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
