/*
 * Holds the parsed article detail reply as three parts under result_data: the article itself
 * (DetailBean), the lawyer behind it (LawyerDetailBean, with nested voice price and tag beans) and
 * a list of that lawyer's other articles (PosterListBean). Every field is private with a getter
 * only and no setter or constructor, so a value that is never filled stays at its Java default:
 * null for strings, lists and nested beans, 0 for ints. A reader reaches any value through
 * getResult_data() and then the part getter, and each step may return null.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Reply of classroom/poster/detail: the article, its lawyer and the lawyer's other articles.
 */
public class ArticleInfoBean {
    /**
     * Kept as a String, so codes must be compared as text with equals, not as numbers.
     */
    private String result_code;
    /**
     * Stays null unless filled; every getter below is reached through it, so check it before going
     * deeper.
     */
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private DetailBean detail;
        private LawyerDetailBean lawyerDetail;
        /**
         * The lawyer's other articles; the list may be null rather than empty when not filled, so
         * iterate only after a null check.
         */
        private List<PosterListBean> posterList;

        public DetailBean getDetail() {
            return detail;
        }

        public LawyerDetailBean getLawyerDetail() {
            return lawyerDetail;
        }

        public List<PosterListBean> getPosterList() {
            return posterList;
        }

        public static class DetailBean {
            private String title;
            private String context;
            /**
             * createTime and source are plain text as sent; no date parsing happens in this class.
             */
            private String createTime;
            private String source;

            public String getTitle() {
                return title;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSource() {
                return source;
            }
        }

        public static class LawyerDetailBean {
            /**
             * userId and lawyerId are two independent ints, neither derived from the other, so
             * code must read the one it needs; 0 means never filled.
             */
            private int userId;
            private int lawyerId;
            private String username;
            private String headImg;
            /**
             * star is an int with no range check here; 0 is also what it reads as when never
             * filled.
             */
            private int star;
            private String province;
            private String city;
            private String firmName;
            private VoiceBean voice;
            /**
             * Each tag wraps only a tagName string; the list may be null as well as empty.
             */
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

            public String getFirmName() {
                return firmName;
            }

            /**
             * Null when the lawyer has no voice-call price.
             */
            public VoiceBean getVoice() {
                return voice;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public static class VoiceBean {
                /**
                 * price is text, not a number, so any arithmetic or comparison needs parsing by
                 * the caller.
                 */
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
         * Has the same fields as ArticleListBean.ListBean but is a distinct type, so one cannot be
         * passed where the other is expected.
         */
        public static class PosterListBean {
            private int id;
            private String title;
            private String createTime;
            private String context;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
