/*
 * Response describing one screen: name, teid, size, version, top version, begin and end times,
 * plus int state and timeWork. Here ret is a String, while DataCurrentProgram and
 * DataProgramListBean hold ret as an int. Each field is public with a matching getter and setter,
 * and with no toString of its own, printing uses Common's and shows only errorCode, result and
 * msg.
 */
package com.talrarex.adver.domain;

public class DataScreenMsg extends Common{
    public String name;
    public String ret;
    public String teid;
    public String size;
    public String version;
    public String topVersion;
    /**
     * Both times stay plain strings; no parsing or format check happens in this class.
     */
    public String beginTime;
    public String endTime;
    public int state;
    public int timeWork;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getRet() {
        return ret;
    }

    public String getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public String getTeid() {
        return teid;
    }

    public int getTimeWork() {
        return timeWork;
    }

    public String getTopVersion() {
        return topVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    public void setTimeWork(int timeWork) {
        this.timeWork = timeWork;
    }

    public void setTopVersion(String topVersion) {
        this.topVersion = topVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
