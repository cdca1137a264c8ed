package com.valrorex.lawyer.model;

/**
 * 合同模板：one template of a type list.
 */
public class TemplateListModel {
    private int id;
    private String tplName;
    private String tplPrice;
    private int tplPage;
    private int record;
    private String imgUrl;
}
