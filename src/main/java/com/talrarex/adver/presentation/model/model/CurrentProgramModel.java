/*
 * Serializable holder for the program that is playing now: image URL, length, two name fields, an
 * edit flag and the screen rotation. The fields are public and are also exposed through plain
 * getters and setters, and toString lists every field. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding or removing fields stops older serialized copies
 * from reading back.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

/**
 * ************************************
 * 功能描述： 当前正在播放的节目
 */
public class CurrentProgramModel implements Serializable {
    public String imgurl;
    /**
     * Length is kept as a string, so any arithmetic on it needs parsing by the caller.
     */
    public String length;
    public String programName;//节目名字
    public String name;//节目名字
    public int canEidt;// 0正在播放，1可编辑
    public int ret;// 屏幕旋转角度

    public int getCanEidt() {
        return canEidt;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getProgramName() {
        return programName;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Any int is accepted; only 0 and 1 have a documented meaning, and nothing here enforces that
     * range.
     */
    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        return
                "CurrentProgramModel{" +
                        "imgurl='" + imgurl + '\'' +
                        ", length='" + length + '\'' +
                        ", programName='" + programName + '\'' +
                        ", name='" + name + '\'' +
                        ", canEidt=" + canEidt +
                        ", ret=" + ret +
                        '}';
    }
}
