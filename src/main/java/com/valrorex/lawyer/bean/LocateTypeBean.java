package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer specialty tag list; each item is also a picker option (also built locally for the
 * education picker, with only a name).
 */
public class LocateTypeBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private int tagId;
        private String tagName;

        public ResultDataBean() {
        }

        public ResultDataBean(String tagName) {
            this.tagName = tagName;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        /**
         * Text shown by the picker wheel.
         */
        public String getPickerViewText() {
            return tagName;
        }
    }
}
