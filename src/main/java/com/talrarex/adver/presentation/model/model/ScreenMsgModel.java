/*
 * Serializable detail record for one screen, mostly text: ret, beginTime, endTime, version,
 * topVersion and size are Strings, while timeWork and state are ints. Every field has a getter and
 * setter, and toString prints them all.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class ScreenMsgModel implements Serializable {
    public String teid;
    public String name;
    /**
     * A String here, unlike the int ret in ScreenListModel and ScreenListBeanModel, so values need
     * conversion to move between them.
     */
    public String ret;
    /**
     * Stored as given; no time format is parsed or checked here.
     */
    public String beginTime;
    public String endTime;
    public int timeWork;
    public int state;
    public String version;
    public String topVersion;
    /**
     * Also a String, so no unit or numeric check is applied.
     */
    public String size;

    public String getTeid() {
        return teid;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeWork() {
        return timeWork;
    }

    public void setTimeWork(int timeWork) {
        this.timeWork = timeWork;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTopVersion() {
        return topVersion;
    }

    public void setTopVersion(String topVersion) {
        this.topVersion = topVersion;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes and the two ints are not; a null string prints as
        // 'null'.
        return "ScreenMsgModel{" +
                "teid='" + teid + '\'' +
                ", name='" + name + '\'' +
                ", ret='" + ret + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeWork=" + timeWork +
                ", state=" + state +
                ", version='" + version + '\'' +
                ", topVersion='" + topVersion + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
