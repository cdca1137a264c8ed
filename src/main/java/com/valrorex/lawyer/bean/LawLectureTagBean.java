/*
 * Holds lecture tags as a list directly under result_data, with the same fields as
 * EvaluateTageBean's items but as a separate type.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Law lecture tag list; check is the local selection state.
 */
public class LawLectureTagBean {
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
        /**
         * check is false until setCheck is called, so every tag starts unselected; tagId and
         * tagName have no setters.
         */
        private boolean check;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
