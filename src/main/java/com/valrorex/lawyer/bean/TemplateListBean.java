/*
 * Holds a template search reply whose rows have an int id, a name, a price as text, an image URL,
 * a page count and a record count. The price stays a String, so any arithmetic on it needs parsing
 * by the caller.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 合同模板搜索结果
 */
public class TemplateListBean {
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
            private int id;
            private String tplName;
            private String tplPrice;
            private String imgUrl;
            /**
             * tplPage and record are ints that read 0 when their keys are missing.
             */
            private int tplPage;
            private int record;

            public int getId() {
                return id;
            }

            public String getTplName() {
                return tplName;
            }

            public String getTplPrice() {
                return tplPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getTplPage() {
                return tplPage;
            }

            public int getRecord() {
                return record;
            }
        }
    }
}
