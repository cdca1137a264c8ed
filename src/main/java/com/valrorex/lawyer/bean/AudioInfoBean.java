/*
 * Holds the parsed audio detail reply as three parts under result_data: the audio (DetailBean,
 * with its url, title, detail text and a copy of the lawyer's name, picture and firm), the lawyer
 * (LawyerBean, with nested price and specialty beans) and a list of recommended audios. Every
 * field is private with a getter only, so an unfilled value reads as null or 0. The lawyer's firm
 * appears in both parts under different names, firmName in DetailBean and lawFirmName in
 * LawyerBean.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Reply of lawyer/voice/detail: the audio, its lawyer and recommended audios.
 */
public class AudioInfoBean {
    /**
     * Text code, compared as a String rather than a number.
     */
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private DetailBean detail;
        private LawyerBean lawyer;
        private List<RecommendListBean> recommendList;

        public DetailBean getDetail() {
            return detail;
        }

        public LawyerBean getLawyer() {
            return lawyer;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class DetailBean {
            /**
             * voiceUrl is returned as received; no url is built or checked in this class.
             */
            private String voiceUrl;
            private String voiceTitle;
            private String voiceDetail;
            private String headImg;
            private String lawyerName;
            private String firmName;
            private String createTime;
            private String source;
            /**
             * record is read as an int, so a missing value and a real 0 look alike.
             */
            private int record;

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public String getVoiceTitle() {
                return voiceTitle;
            }

            public String getVoiceDetail() {
                return voiceDetail;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLawyerName() {
                return lawyerName;
            }

            public String getFirmName() {
                return firmName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSource() {
                return source;
            }

            public int getRecord() {
                return record;
            }
        }

        /**
         * Same lawyer shape as ArticleInfoBean's LawyerDetailBean, but with lawyerName,
         * lawFirmName and specialty where that one has username, firmName and tagList, so one
         * reader cannot serve both.
         */
        public static class LawyerBean {
            private int userId;
            private int lawyerId;
            private String lawyerName;
            private String headImg;
            private int star;
            private String province;
            private String city;
            private String lawFirmName;
            private VoiceBean voice;
            /**
             * Each specialty holds only a tagName; the list may be null as well as empty.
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

            public int getStar() {
                return star;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getLawFirmName() {
                return lawFirmName;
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

            public static class VoiceBean {
                /**
                 * price is text, so any sum or comparison needs parsing by the caller.
                 */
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

        /**
         * Carries voiceId, title, imgUrl and createTime like AudioBean's list items, yet is a
         * separate type, so the two cannot be mixed in one list.
         */
        public static class RecommendListBean {
            private int voiceId;
            private String title;
            private String imgUrl;
            private String createTime;

            public int getVoiceId() {
                return voiceId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
