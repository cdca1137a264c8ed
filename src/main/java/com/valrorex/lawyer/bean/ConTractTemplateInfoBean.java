/*
 * Holds one contract template's detail under result_data: name, price text, page count, type name,
 * record and image url. Unlike ContractTemplateBean it carries no id, and result_data is one
 * object rather than a list.
 */
package com.valrorex.lawyer.bean;

/**
 * Contract template detail (the same template fields as ContractTemplateBean, plus its type name).
 */
public class ConTractTemplateInfoBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String tplName;
        private String tplPrice;
        /**
         * tplPage and record are ints; a missing value reads as 0, the same as a real 0.
         */
        private int tplPage;
        private String typeName;
        private int record;
        private String imgUrl;

        public String getTplName() {
            return tplName;
        }

        public String getTplPrice() {
            return tplPrice;
        }

        public int getTplPage() {
            return tplPage;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getRecord() {
            return record;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
