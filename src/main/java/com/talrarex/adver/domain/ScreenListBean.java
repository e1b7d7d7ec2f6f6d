package com.talrarex.adver.domain;

/**
 * One screen of DataScreenList. status is 0 while the screen is offline.
 */
public class ScreenListBean {
    private String name;
    private String updateTime;
    private int ret;
    private int status;
    private int count;
    private String teid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTeid() {
        return teid;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    /**
     * Non-zero when the screen is online and so can be picked to receive news (its status).
     */
    public int getSelected() {
        return status;
    }
}
