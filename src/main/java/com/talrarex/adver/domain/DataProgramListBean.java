/*
 * One program entry holding names, time, count, position, image URL and state, plus canEidt,
 * current, length and ret. Each field is public and also has a getter and setter, so both routes
 * reach the same value. There is no toString override, so printing it gives Object's default class
 * name and hash.
 */
package com.talrarex.adver.domain;

public class DataProgramListBean {
    public String programName;
    public String name;
    public String time;
    public int count;
    public int position;
    public String imgurl;
    public int state;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    /**
     * These four fields are declared after the accessors above; Java field order does not change
     * their defaults, so the ints start at 0 and length at null.
     */
    public int canEidt;
    public int current;
    public String length;
    public int ret;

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

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
