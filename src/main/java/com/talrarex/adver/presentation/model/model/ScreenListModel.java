/*
 * Serializable record for one screen: name, teid, ret and status codes, an update time, a
 * CurrentProgramModel, a count and four boolean flags. It can be built empty or through a
 * constructor that fills everything except updateTime and count, which are then set by setter or
 * field. The fields are public, so the getters and setters are just one of two ways to reach them.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class ScreenListModel implements Serializable {
    /**
     * 屏幕名称
     */
    public String name;
    /**
     * 屏幕编号
     */
    public String teid;
    public int ret;
    public int status;
    /**
     * 更新时间
     */
    public long updateTime;


    /**
     * Java serialization of this object also writes this field, so the referenced object must be
     * Serializable whenever it is non-null, or writing fails with NotSerializableException.
     */
    public CurrentProgramModel currentProgramModel;
    public int count;

    public boolean isUpDataing;
    public boolean isReStarting;
    public boolean isClose;
    public boolean isChangReting;

    /**
     * Leaves strings and the program model null, numbers 0 and flags false.
     */
    public ScreenListModel() {
    }

    /**
     * updateTime and count are not parameters, so they stay 0 until set afterwards;
     * currentProgramModel is stored by reference, not copied.
     */
    public ScreenListModel(String name, String teid, int ret, int status, CurrentProgramModel currentProgramModel, boolean isUpDataing, boolean isReStarting, boolean isClose, boolean isChangReting) {
        this.name = name;
        this.teid = teid;
        this.ret = ret;
        this.status = status;
        this.currentProgramModel = currentProgramModel;
        this.isUpDataing = isUpDataing;
        this.isReStarting = isReStarting;
        this.isClose = isClose;
        this.isChangReting = isChangReting;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeid() {
        return teid;
    }

    public void setTeid(String teid) {
        this.teid = teid;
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

    public boolean isUpDataing() {
        return isUpDataing;
    }

    public void setUpDataing(boolean upDataing) {
        isUpDataing = upDataing;
    }

    public boolean isReStarting() {
        return isReStarting;
    }

    public void setReStarting(boolean reStarting) {
        isReStarting = reStarting;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public boolean isChangReting() {
        return isChangReting;
    }

    public void setChangReting(boolean changReting) {
        isChangReting = changReting;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public CurrentProgramModel getCurrentProgramModel() {
        return currentProgramModel;
    }

    public void setCurrentProgramModel(CurrentProgramModel currentProgramModel) {
        this.currentProgramModel = currentProgramModel;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Prints every field except count.
        return "ScreenListModel{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret=" + ret +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", currentProgramModel=" + currentProgramModel +
                ", isUpDataing=" + isUpDataing +
                ", isReStarting=" + isReStarting +
                ", isClose=" + isClose +
                ", isChangReting=" + isChangReting +
                '}';
    }
}
