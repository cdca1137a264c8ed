/*
 * Holds one city entry. Only code and name take part in equals and hashCode, so two entries that
 * differ only in pinyin or selection count as the same city, and a HashSet keeps just one of them.
 */
package com.valrorex.lawyer.view.citySelect.bean;

/**
 * 城市列表的一项：行政区划码、名字、全拼
 */
public class City {
    private int code;
    private String name;
    private String pinyin;
    private boolean isSelect;

    public City(int code, String name, String pinyin, boolean isSelect) {
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
        this.isSelect = isSelect;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    // 放进 HashSet 去重，码和名字都相同算同一个城市
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;
        City city = (City) o;
        return code == city.code && (name == null ? city.name == null : name.equals(city.name));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal cities land in the same
        // bucket. A null name contributes 0, leaving just 31 times the code.
        return 31 * code + (name == null ? 0 : name.hashCode());
    }
}
