/*
 * Holds one page of article search results: result_data wraps a single list whose items carry an
 * id, title, creation time and context text. Fields are private with getters only, so an unfilled
 * field stays null for strings and the list.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Reply of search/article: one page of articles.
 */
public class ArticleListBean {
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
             * id is an int, so a missing id and a real 0 read the same.
             */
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
