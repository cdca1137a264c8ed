package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Law firm choices for lawyer registration; each item is also a picker option.
 */
public class FirmBean {
    private String result_code;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private int firmId;
        private String firmName;

        public int getFirmId() {
            return firmId;
        }

        public String getFirmName() {
            return firmName;
        }

        /**
         * Text shown by the picker wheel.
         */
        public String getPickerViewText() {
            return firmName;
        }
    }
}
