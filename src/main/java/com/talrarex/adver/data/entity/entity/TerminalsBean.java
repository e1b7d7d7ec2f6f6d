package com.talrarex.adver.data.entity.entity;

/**
 * One screen inside ScreenEntity. Every field is kept as a String; the mapper parses the numbers.
 */
public class TerminalsBean {
    private String name;
    private String updateTime;
    private String ret;
    private String status;
    private String count;
    private String teid;

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRet() {
        return ret;
    }

    public String getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }

    public String getTeid() {
        return teid;
    }
}
