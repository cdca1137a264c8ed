/*
 * Holds the filters and paging of a lawyer list query; TelephoneConsultingActivity fills it and
 * turns it into JSON with gson.toJson.
 */
package com.valrorex.lawyer.qbean;

/**
 * 律师 / 律所列表查询 request body.
 */
public class LawerQuestBean {
    private String province;
    private String city;
    private String region;
    private String name;
    private String star;
    /**
     * page and count are ints, so they are 0 when unset; the list screen starts page at 1 and
     * always sends count 10.
     */
    private int page;
    private int count;
    private String tagId;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
