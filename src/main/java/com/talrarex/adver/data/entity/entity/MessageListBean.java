/*
 * Holds one message's id, content text and int position, without the CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

public class MessageListBean {
    public String mid;
    public String content;
    public int position;

    @Override
    public String toString() {
        return "MessageListBean{" +
                "mid='" + mid + '\'' +
                ", content='" + content + '\'' +
                ", position=" + position +
                '}';
    }
}
