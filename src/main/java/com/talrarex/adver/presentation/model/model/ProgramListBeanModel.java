/*
 * Serializable holder for one program list entry with public string, boolean and int fields, each
 * also reachable through a plain getter and setter. Because it implements Serializable it can be
 * passed through an Intent or Bundle extra, and every field keeps its default of null, false or 0
 * until set.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class ProgramListBeanModel implements Serializable {
    public String programName;
    public String name;
    public String length;
    public String imgurl;
    public boolean isChecked;
    public boolean isSending;
    public int ret;
    public int canEidt;
    public int current;
    public boolean isSendLose;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * setChecked and isChecked follow the bean pattern for a boolean property named checked, while
     * the field itself is named isChecked; setSending and setSendLose follow the same pattern.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getCanEidt() {
        return canEidt;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isSendLose() {
        return isSendLose;
    }

    public void setSendLose(boolean sendLose) {
        isSendLose = sendLose;
    }
}
