/*
 * One message: an id string, its content and an int position, all public fields with no accessors;
 * toString prints all three.
 */
package com.talrarex.adver.domain;

public class DataMessageListBean {
    public String mid;
    public String content;
    public int position;

    @Override
    public String toString() {
        return "DataMessageListBean{" +
                "mid='" + mid + '\'' +
                ", content='" + content + '\'' +
                ", position=" + position +
                '}';
    }
}
