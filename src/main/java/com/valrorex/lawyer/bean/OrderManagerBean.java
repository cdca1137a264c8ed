/*
 * Holds a lawyer order list reply whose rows each carry only an order name. Callers reach the rows
 * through getResult_data and then getList, and either one is null when its key is absent.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 律师订单列表
 */
public class OrderManagerBean {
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
            private String orderName;

            public String getOrderName() {
                return orderName;
            }
        }
    }
}
