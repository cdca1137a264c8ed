/*
 * Holds the lawyer profile for the editing screen under result_data: five image strings (headImg,
 * idCardImg, licenseAnnualImg, licenseImg, certificateImg), then name, place, address, education,
 * work time, firm, four prices, resume and tags. Fields have getters only, so an unfilled value
 * reads as null. It reads the same reply as LawerDataBean but keeps a wider set of fields,
 * including the prices that bean lacks.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer profile of lawyer/lawyerProfile as edited by the lawyer data manager screen.
 */
public class LawerDataManagerBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * Every picture field is a String as sent; the bean holds no image data itself.
         */
        private String headImg;
        private String idCardImg;
        private String licenseAnnualImg;
        private String licenseImg;
        private String certificateImg;
        private String username;
        private String province;
        private String city;
        /**
         * address sits beside province and city as its own text; nothing joins them here.
         */
        private String address;
        private String educational;
        private String workTime;
        private String firmName;
        /**
         * All four prices are Strings, so any check that a price is a number, or above zero, must
         * parse it first.
         */
        private String voicePrice;
        private String voiceTimeoutPrice;
        private String consultPrice;
        private String productPrice;
        /**
         * resume is free text kept as sent.
         */
        private String resume;
        private List<TagListBean> tagList;

        public String getHeadImg() {
            return headImg;
        }

        public String getIdCardImg() {
            return idCardImg;
        }

        public String getLicenseAnnualImg() {
            return licenseAnnualImg;
        }

        public String getLicenseImg() {
            return licenseImg;
        }

        public String getCertificateImg() {
            return certificateImg;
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

        public String getAddress() {
            return address;
        }

        public String getEducational() {
            return educational;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public String getVoiceTimeoutPrice() {
            return voiceTimeoutPrice;
        }

        public String getConsultPrice() {
            return consultPrice;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getResume() {
            return resume;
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
