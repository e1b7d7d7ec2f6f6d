/*
 * Holds one screen's name, id, state and percent, all as Strings, so percent carries no numeric
 * range check.
 */
package com.talrarex.adver.data.entity.entity;

public class ProcessList {
    public String screenName;
    public String teid;
    public String state;
    public String percent;

    @Override
    public String toString() {
        return "ProcessList{" +
                "screenName='" + screenName + '\'' +
                ", teid='" + teid + '\'' +
                ", state='" + state + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
