/*
 * Response with a count, a teid and a list of DataMessageListBean messages, added to Common's
 * fields.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataMessageList extends Common{

    public int count;
    public String teid;
    public List<DataMessageListBean> messageList;

    /**
     * Omits Common's errorCode, result and msg.
     */
    @Override
    public String toString() {
        return "DataMessageList{" +
                "count=" + count +
                ", teid='" + teid + '\'' +
                ", messageList=" + messageList +
                '}';
    }
}
