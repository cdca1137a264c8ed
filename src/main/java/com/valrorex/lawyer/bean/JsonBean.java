package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * One province of the region data asset (json.json), with its cities in cList.
 */
public class JsonBean {
    private String name;
    private String code;
    private List<CListBean> cList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CListBean> getcList() {
        return cList;
    }

    public static class CListBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
