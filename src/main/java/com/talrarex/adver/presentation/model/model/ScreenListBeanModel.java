/*
 * Serializable list entry holding name, teid, ret, status and an isChecked flag, each with a
 * getter and setter.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class ScreenListBeanModel implements Serializable {
    public String name;
    public String teid;
    public int ret;
    public int status;
    /**
     * Left out of toString, so two entries that differ only in this flag print the same.
     */
    public boolean isChecked;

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Labels output as ScreenListBean rather than the class name.
        return "ScreenListBean{" +
                "name='" + name + '\'' +
                ", teid='" + teid + '\'' +
                ", ret=" + ret +
                ", status=" + status +
                '}';
    }
}
