/*
 * Holds a law firm's detail reply under result_data: its name, picture, phone number, province,
 * city, detail text and a list of tags. Fields have getters only, so any that is never filled
 * reads as null. It has the fields of a HomeFirmBean list item plus detail, but no firmId.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Law firm detail reply.
 */
public class CompanyInfoBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String firmName;
        private String firmImg;
        private String mobile;
        private String province;
        private String city;
        private String detail;
        private List<TagListBean> tagList;

        public String getFirmName() {
            return firmName;
        }

        public String getFirmImg() {
            return firmImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDetail() {
            return detail;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * Tags hold only a tagName; the list may be null as well as empty.
         */
        public static class TagListBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
