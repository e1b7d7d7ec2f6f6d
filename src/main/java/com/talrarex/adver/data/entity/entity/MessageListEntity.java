/*
 * Holds a message count, an id and a list of MessageListBean items; toString leaves out the
 * inherited fields.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

public class MessageListEntity extends CommonEntity {
    public int count;
    public String teid;
    public List<MessageListBean> messageList;

    @Override
    public String toString() {
        return "MessageListEntity{" +
                "count=" + count +
                ", teid='" + teid + '\'' +
                ", messageList=" + messageList +
                '}';
    }
}
