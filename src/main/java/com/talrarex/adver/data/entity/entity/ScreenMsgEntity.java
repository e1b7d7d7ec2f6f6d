/*
 * Holds one screen's times, name, ret, id, version values, state and size on top of the
 * CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

public class ScreenMsgEntity extends CommonEntity {
    public String beginTime;
    public String name;
    public String ret;
    public String endTime;
    public String timeWork;
    public String teid;
    public String version;
    public String topVersion;
    public String state;
    public String size;

    /**
     * Prints the inherited fields first, then most of this class's own fields; teid and topVersion
     * are not printed.
     */
    @Override
    public String toString() {
        return super.toString()+"ScreenMsgEntity{" +
                "beginTime='" + beginTime + '\'' +
                ", name='" + name + '\'' +
                ", ret='" + ret + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeWork=" + timeWork +
                ", state=" + state +
                ", version='" + version + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
