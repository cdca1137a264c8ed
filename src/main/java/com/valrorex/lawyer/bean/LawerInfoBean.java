/*
 * Holds the lawyer detail reply as a read-only tree: the top object carries a result code and a
 * data object, which holds one detail record and three lists. No field has a setter or is assigned
 * anywhere in the code, so each value is whatever a reflective reader writes into the private
 * fields by their exact names. A key missing from the reply leaves the Java default: null for
 * strings, objects and lists, and 0 for ints. Callers go through getResult_data, then getDetail or
 * a list getter, and must check each step for null.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer detail reply: the lawyer, and the lawyer's videos, articles and cases.
 */
public class LawerInfoBean {
    /**
     * Kept as a String, so any check against a success code must be a string comparison; it is
     * null when the key is absent.
     */
    private String result_code;
    /**
     * Null when the reply has no result_data key, so check it before reading the detail or the
     * lists.
     */
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    /**
     * Groups the four parts of the reply; each list getter returns the stored list reference
     * itself, so a change made by one caller is seen by every other reader of this object.
     */
    public static class ResultDataBean {
        private DetailBean detail;
        private List<VideoListBean> videoList;
        private List<PosterListBean> posterList;
        private List<CaseListBean> caseList;

        public DetailBean getDetail() {
            return detail;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public List<PosterListBean> getPosterList() {
            return posterList;
        }

        public List<CaseListBean> getCaseList() {
            return caseList;
        }

        public static class DetailBean {
            /**
             * userId and lawyerId are two separate ints; each reads 0 when missing, which can't be
             * told apart from a real 0.
             */
            private int userId;
            private int lawyerId;
            private String username;
            private String mobile;
            private String headImg;
            /**
             * star, helpCount and likeCount are ints that default to 0 when absent, whereas
             * helpCount in LawerListBean is a String.
             */
            private int star;
            private String workTime;
            private int helpCount;
            private int likeCount;
            private String firmName;
            private String educational;
            private String email;
            private String address;
            private String province;
            private String city;
            /**
             * deposit and hasAgent are Strings, not numbers or booleans, so callers have to
             * compare them as text.
             */
            private String deposit;
            private String hasAgent;
            /**
             * voice, consult and tagList are nested values, and each may be null independently of
             * the rest of the detail.
             */
            private VoiceBean voice;
            private ConsultBean consult;
            private List<TagListBean> tagList;

            public int getUserId() {
                return userId;
            }

            public int getLawyerId() {
                return lawyerId;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getStar() {
                return star;
            }

            public String getWorkTime() {
                return workTime;
            }

            public int getHelpCount() {
                return helpCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getFirmName() {
                return firmName;
            }

            public String getEducational() {
                return educational;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getHasAgent() {
                return hasAgent;
            }

            public VoiceBean getVoice() {
                return voice;
            }

            public ConsultBean getConsult() {
                return consult;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            /**
             * Voice call terms kept as text: both price and timeout are Strings and are not parsed
             * here.
             */
            public static class VoiceBean {
                private String price;
                private String timeout;

                public String getPrice() {
                    return price;
                }

                public String getTimeout() {
                    return timeout;
                }
            }

            public static class ConsultBean {
                private String price;

                public String getPrice() {
                    return price;
                }
            }

            public static class TagListBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }
            }
        }

        /**
         * Each video entry has an int id plus title, image URL and creation time, all as text.
         */
        public static class VideoListBean {
            private int id;
            private String title;
            private String imgUrl;
            private String createTime;

            public int getId() {
                return id;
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

        /**
         * Article entries have the same id, title and time fields as videos but no image field.
         */
        public static class PosterListBean {
            private int id;
            private String title;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Case entries have no id field, so nothing here tells two cases apart except their text
         * fields.
         */
        public static class CaseListBean {
            private String lawyerName;
            private String caseType;
            private String createTime;
            private String detail;

            public String getLawyerName() {
                return lawyerName;
            }

            public String getCaseType() {
                return caseType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
