/*
 * Holds a question detail reply: the data object carries one question and a list of replies, and
 * each reply may carry a nested lawyer record with a voice price and tags. No field is assigned in
 * the code, so missing keys read as null or 0. The lawyer record and every type nested in it
 * implement Serializable, so the whole lawyer branch can be written out as one object; the
 * question and reply types are not serializable.
 */
package com.valrorex.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答详情：the question and its replies; lawyerInfo is passed on to the evaluate screen.
 */
public class QuestionInfoBean {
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
        private QuestionBean question;
        private List<ReplyListBean> replyList;

        public QuestionBean getQuestion() {
            return question;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * The question keeps title, body (context), type and times as text, and its flags and
         * counts as ints.
         */
        public static class QuestionBean {
            private int userId;
            private String username;
            private String headImg;
            private String title;
            private String context;
            private String type;
            private String createTime;
            /**
             * A missing isFree reads 0, the same as the paid value given in QuestionListBean.
             */
            private int isFree;
            /**
             * expire is text and is not compared against any time here.
             */
            private String expire;
            /**
             * record and count are ints that default to 0.
             */
            private int record;
            private int count;
            private String province;
            private String city;

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTitle() {
                return title;
            }

            public String getContext() {
                return context;
            }

            public String getType() {
                return type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsFree() {
                return isFree;
            }

            public String getExpire() {
                return expire;
            }

            public int getRecord() {
                return record;
            }

            public int getCount() {
                return count;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }

        /**
         * Each reply has its own userId, username and head image, separate from the lawyerInfo
         * record, which is null when the reply has none.
         */
        public static class ReplyListBean {
            private int userId;
            private String username;
            private String headImg;
            private String context;
            private String createTime;
            private LawyerInfoBean lawyerInfo;

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public LawyerInfoBean getLawyerInfo() {
                return lawyerInfo;
            }

            /**
             * Serializing this record also serializes voice, every tag and the List behind
             * tagList, so each of those must be serializable at runtime or a
             * NotSerializableException is thrown.
             */
            public static class LawyerInfoBean implements Serializable {
                /**
                 * No serialVersionUID is declared, so the default one is computed from the class
                 * shape and changes when fields are added or removed.
                 */
                private int userId;
                private int lawyerId;
                private String username;
                private String headImg;
                private String province;
                private String city;
                private String firmName;
                /**
                 * star is an int here, the same type as DetailBean.star in LawerInfoBean.
                 */
                private int star;
                private VoiceBean voice;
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

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getFirmName() {
                    return firmName;
                }

                public int getStar() {
                    return star;
                }

                public VoiceBean getVoice() {
                    return voice;
                }

                public List<TagListBean> getTagList() {
                    return tagList;
                }

                /**
                 * Carries only the price, unlike the voice in LawerInfoBean, which also has a
                 * timeout.
                 */
                public static class VoiceBean implements Serializable {
                    private String price;

                    public String getPrice() {
                        return price;
                    }
                }

                public static class TagListBean implements Serializable {
                    private String tagName;

                    public String getTagName() {
                        return tagName;
                    }
                }
            }
        }
    }
}
