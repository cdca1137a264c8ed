/*
 * Holds the templates of one type as a list directly under result_data, with no wrapper object;
 * each item carries its id, name, price text, page count, record and image url.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Contract template list of one type.
 */
public class ContractTemplateBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        /**
         * id is the one field this item has and the detail bean lacks; it reads 0 if never filled.
         */
        private int id;
        private String tplName;
        private String tplPrice;
        private int tplPage;
        private int record;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTplName() {
            return tplName;
        }

        public String getTplPrice() {
            return tplPrice;
        }

        public int getTplPage() {
            return tplPage;
        }

        public int getRecord() {
            return record;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
