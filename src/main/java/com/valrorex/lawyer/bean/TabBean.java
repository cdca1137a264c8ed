/*
 * Mutable holder for one tab: its label, a checked flag, an integer code and a down flag. The
 * two-argument constructor leaves code at 0, and down starts false in both constructors.
 */
package com.valrorex.lawyer.bean;

public class TabBean {
    private String tabName;
    private boolean isCheck;
    private int code;
    /**
     * Only changed through setDown, since neither constructor sets it.
     */
    private boolean down;

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public TabBean(String tabName, boolean isCheck, int code) {
        this.tabName = tabName;
        this.isCheck = isCheck;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Leaves code at its default of 0 until setCode is called.
     */
    public TabBean(String tabName, boolean isCheck) {
        this.tabName = tabName;
        this.isCheck = isCheck;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
