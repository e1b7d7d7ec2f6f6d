/*
 * One entry of a process list: screen name, teid, state and percent, all kept as strings, with no
 * Common base class.
 */
package com.talrarex.adver.domain;

public class DataProcessList{

    public String screenName;
    public String teid;
    public String state;
    public String percent;

    @Override
    public String toString() {
        return "DataProcessList{" +
                "screenName='" + screenName + '\'' +
                ", teid='" + teid + '\'' +
                ", state='" + state + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
