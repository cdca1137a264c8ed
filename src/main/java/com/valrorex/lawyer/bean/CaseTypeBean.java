package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Case (or question) type list; each item is also a picker option.
 */
public class CaseTypeBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Text shown by the picker wheel.
         */
        public String getPickerViewText() {
            return typeName;
        }
    }
}
