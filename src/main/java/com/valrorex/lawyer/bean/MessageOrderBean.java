/*
 * Holds a list of order messages, each with a chat id, an encoded message string and an int pay
 * state; the message is returned undecoded.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * 系统订单消息：message is Base64 JSON, payState 0 = unpaid.
 */
public class MessageOrderBean {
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
            private String chatId;
            private String message;
            /**
             * payState reads 0 when the key is missing, which equals the unpaid value, so a row
             * without a state looks unpaid.
             */
            private int payState;

            public String getChatId() {
                return chatId;
            }

            public String getMessage() {
                return message;
            }

            public int getPayState() {
                return payState;
            }
        }
    }
}
