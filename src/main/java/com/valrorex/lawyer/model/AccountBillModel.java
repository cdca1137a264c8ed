package com.valrorex.lawyer.model;

import java.util.List;

/**
 * 历史账单：eof 0 = expense, otherwise income.
 */
public class AccountBillModel {
    private String result_code;
    private String result_msg;
    private List<ResultDataBean> result_data;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private String billType;
        private String billDate;
        private String billTotal;
        private int eof;

        public String getBillType() {
            return billType;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillTotal() {
            return billTotal;
        }

        public int getEof() {
            return eof;
        }
    }
}
