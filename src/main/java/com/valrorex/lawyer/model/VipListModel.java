package com.valrorex.lawyer.model;

/**
 * 会员套餐：typeId e.g. 1001 monthly, 1004/2004 yearly.
 */
public class VipListModel {
    private int typeId;
    private String typeName;
    private String typeFree;
    private boolean expand;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeFree() {
        return typeFree;
    }

    public boolean isExpand() {
        return expand;
    }
}
