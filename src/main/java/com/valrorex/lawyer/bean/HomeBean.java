/*
 * Holds one row for a multi-type list as a plain mutable bean: every field except expire has both
 * getter and setter, and all start at Java defaults (null, 0, false) until a screen fills the ones
 * its row uses. type is the field that picks the layout; the rest carry whatever that row shows,
 * so the same field can hold different things on different screens.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * One list row shown by the multi-type lists (home, search, details, orders...). type picks the
 * row layout; the other fields are reused by each screen as it needs.
 */
public class HomeBean {
    private int type;
    /**
     * id is a String while the reply beans' ids are ints, so copying one in needs a conversion
     * such as String.valueOf.
     */
    private String id;
    private int resId;
    private String name;
    private String pic;
    private String count;
    private String kind;
    /**
     * record, count and free are Strings here, although some reply beans hold record as an int.
     */
    private String record;
    private String free;
    private String address;
    /**
     * mTags starts null; setmTags stores the given list itself, not a copy, so later changes to
     * that list show in the row.
     */
    private List<String> mTags;
    /**
     * tittle is used as spelled; its accessors are getTittle and setTittle.
     */
    private String tittle;
    private String content;
    private String time;
    /**
     * expire has a setter but no getter, so nothing in this class reads it back.
     */
    private String expire;
    /**
     * expand starts false and changes only when setExpand is called.
     */
    private boolean expand;
    /**
     * progress is an int with no range check; any value given to setProgress is stored.
     */
    private int progress;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getmTags() {
        return mTags;
    }

    public void setmTags(List<String> mTags) {
        this.mTags = mTags;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
