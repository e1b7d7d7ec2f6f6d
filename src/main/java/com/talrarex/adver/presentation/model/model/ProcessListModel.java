/*
 * Describes one screen's upload progress for a program: a selection flag, the screen name and id,
 * a state, and two percentages. ProgramModelDataMapper sets every field except new_percent, which
 * stays 0 until setNew_percent is called. toString omits isSelect and new_percent, and it wraps
 * the int values in quotes.
 */
package com.talrarex.adver.presentation.model.model;

public class ProcessListModel {
    private boolean isSelect;//是否选中
    private String screenName;//屏幕名
    private String teid;//屏幕id
    /**
     * The mapper parses state and percent from strings, turning null or "" into 0.
     */
    private int state;//进度
    private int percent;//盒子上传百分比
    private int new_percent;//http上传百分比

    public int getNew_percent() {
        return new_percent;
    }

    public int getPercent() {
        return percent;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getState() {
        return state;
    }

    public String getTeid() {
        return teid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setNew_percent(int new_percent) {
        this.new_percent = new_percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The field, getter and setter share the isSelect/select naming, so the value is read through
     * isSelect() and written through setSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

    @Override
    public String toString() {
        return "ProcessListModel{" +
                "screenName='" + screenName + '\'' +
                ", teid='" + teid + '\'' +
                ", state='" + state + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
