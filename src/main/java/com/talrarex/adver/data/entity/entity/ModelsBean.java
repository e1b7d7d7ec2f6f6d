/*
 * Read-only template record. The fields arrive with the response and are exposed only through
 * getters. price is kept as text, while pay and ret are numeric flags.
 */
package com.talrarex.adver.data.entity.entity;

/**
 * One template inside ModelEntity. pay is 1 for a paid template, ret 1 for a vertical one.
 */
public class ModelsBean {
    private String modelId;
    private String price;
    private String des;
    private String img;
    private String name;
    private int pay;
    private int ret;
    private boolean isBuy;
    private boolean isMark;

    public String getModelId() {
        return modelId;
    }

    public String getPrice() {
        return price;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getPay() {
        return pay;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Named isIsBuy because the boolean field itself is called isBuy. isIsMark follows the same
     * pattern for isMark.
     */
    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsMark() {
        return isMark;
    }
}
