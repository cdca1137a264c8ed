/*
 * Holds a lawyer search reply: a result code, plus a data object wrapping one list of lawyer rows.
 * Each row carries ids, display fields, an optional voice price and a list of specialty tags.
 * Nothing in the code sets the fields, so absent keys read as null or 0. Callers go through
 * getResult_data, getList, then each row, and must check for null at each step.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer list reply as read by the search screen (same list as LawerBean, read with voice price and
 * mobile).
 */
public class LawerListBean {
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
             * userId and lawyerId are separate ints; a missing key reads as 0.
             */
            private int userId;
            private int lawyerId;
            private String lawyerName;
            private String headImg;
            private String mobile;
            /**
             * helpCount is a String here while likeCount is an int, so the two counts need
             * different handling when shown or compared.
             */
            private String helpCount;
            private String lawFirmName;
            private int likeCount;
            private String province;
            private String city;
            private VoiceBean voice;
            /**
             * Each tag is a SpecialtyBean holding only tagName; the list itself is null when the
             * key is absent.
             */
            private List<SpecialtyBean> specialty;

            public int getUserId() {
                return userId;
            }

            public int getLawyerId() {
                return lawyerId;
            }

            public String getLawyerName() {
                return lawyerName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHelpCount() {
                return helpCount;
            }

            public String getLawFirmName() {
                return lawFirmName;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            /**
             * Null when the lawyer has no voice-call price.
             */
            public VoiceBean getVoice() {
                return voice;
            }

            public List<SpecialtyBean> getSpecialty() {
                return specialty;
            }

            /**
             * Carries only the price, as text; the voice in LawerInfoBean also has a timeout.
             */
            public static class VoiceBean {
                private String price;

                public String getPrice() {
                    return price;
                }
            }

            public static class SpecialtyBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }
            }
        }
    }
}
