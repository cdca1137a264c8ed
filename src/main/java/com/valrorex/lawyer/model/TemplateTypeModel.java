package com.valrorex.lawyer.model;

/**
 * 合同模板分类：check marks the selected tag.
 */
public class TemplateTypeModel {
    private int typeId;
    private String typeName;
    private boolean check;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
