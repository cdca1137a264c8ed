/*
 * Holds one category as an int id and a name, set only through setters; it has no getters.
 */
package com.valrorex.lawyer.bean;

/**
 * 问题分类：fixed id and name.
 */
public class TypeBean {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
