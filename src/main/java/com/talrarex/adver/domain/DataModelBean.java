/*
 * Mutable template record whose fields mirror ModelsBean field for field. It is filled one setter
 * at a time, which keeps the server shape and the domain shape identical while leaving them as
 * separate classes.
 */
package com.talrarex.adver.domain;

/**
 * One template of DataModel. pay is 1 for a paid template, ret 1 for a vertical one.
 */
public class DataModelBean {
    private String modelId;
    private String price;
    private String des;
    private String img;
    private String name;
    /**
     * pay and ret are int flags rather than booleans, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int pay;
    private int ret;
    private boolean isBuy;
    private boolean isMark;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Uses the get prefix for booleans, unlike ModelsBean's isIsBuy. Code that copies between the
     * two classes must map these names by hand.
     */
    public boolean getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public boolean getIsMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }
}
