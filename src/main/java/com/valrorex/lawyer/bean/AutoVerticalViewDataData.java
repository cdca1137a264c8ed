package com.valrorex.lawyer.bean;

/**
 * One item of the vertical scrolling notice view: a title, a value (the text) and its number.
 */
public class AutoVerticalViewDataData {
    private String title;
    private String value;
    private String index;

    public AutoVerticalViewDataData(String title, String value, String index) {
        this.title = title;
        this.value = value;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
