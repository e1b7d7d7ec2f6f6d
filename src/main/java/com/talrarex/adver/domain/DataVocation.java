/*
 * Response with a count and a list of DataVocationBean entries, added to Common's fields.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataVocation extends Common {

    private int count;
    private List<DataVocationBean> vocationList;

    public int getCount() {
        return count;
    }

    public List<DataVocationBean> getVocationList() {
        return vocationList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVocationList(List<DataVocationBean> vocationList) {
        this.vocationList = vocationList;
    }

    /**
     * Starts with Common's text, so errorCode, result and msg come first; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return super.toString()+"DataVocation{" +
                "count=" + count +
                ", vocationList=" + vocationList +
                '}';
    }
}
