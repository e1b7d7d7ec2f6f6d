package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * A template of the store: id, name, image, price; pay is 1 for a paid template, ret 1 for
 * vertical; isBuy and isMark say whether the user bought or starred it.
 */
public class StoreTemplateModel implements Serializable {
    private String modelId;
    private String name;
    private String img;
    private String price;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public boolean isIsMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }
}
