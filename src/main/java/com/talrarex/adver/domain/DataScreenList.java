/*
 * Response holding a count and a list of ScreenListBean entries, reachable through the public
 * fields or through the getters and setters.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataScreenList extends Common{

    public int count;
    public List<ScreenListBean> list;

    public int getCount() {
        return count;
    }

    public List<ScreenListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ScreenListBean> list) {
        this.list = list;
    }

    /**
     * Shows count and list only, without Common's fields.
     */
    @Override
    public String toString() {
        return "DataScreenList{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
