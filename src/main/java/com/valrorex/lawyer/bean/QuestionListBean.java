/*
 * Holds a question list reply: a result code and a data object wrapping rows. Each row has an int
 * qid, the asker's name and image, title, body text, type, reply count, creation time and the
 * isFree flag. Nothing assigns the fields in code, so absent keys read as null or 0.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 问答列表：isFree 0 = paid (red packet), 1 = free.
 */
public class QuestionListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * qid is the only id in a row; it reads 0 when missing, so a 0 can't be told apart
             * from an absent id.
             */
            private int qid;
            private String username;
            private String headImg;
            private String title;
            private String context;
            private String type;
            private int count;
            private String createTime;
            /**
             * A missing isFree reads 0, which is the paid value.
             */
            private int isFree;

            public int getQid() {
                return qid;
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

            public int getCount() {
                return count;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsFree() {
                return isFree;
            }
        }
    }
}
