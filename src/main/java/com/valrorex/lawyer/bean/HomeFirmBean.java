/*
 * Holds one page of law firms under result_data.list; each item gives a firmId, name, picture,
 * phone number, province, city and a tag list. Fields have getters only, so an unfilled value
 * reads as null or 0, and the lists may be null rather than empty.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Law firm list reply.
 */
public class HomeFirmBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * firmId is the only id an item carries; CompanyInfoBean's detail has the other fields
             * but no firmId.
             */
            private int firmId;
            private String firmName;
            private String firmImg;
            private String mobile;
            private String province;
            private String city;
            private List<TagListBean> tagList;

            public int getFirmId() {
                return firmId;
            }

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

            public List<TagListBean> getTagList() {
                return tagList;
            }

            /**
             * Each tag holds only a tagName.
             */
            public static class TagListBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }
            }
        }
    }
}
