/*
 * Holds a count and a list of VocationListBean items in private fields behind accessors, extending
 * CommonEntity.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

public class VocationEntity extends CommonEntity {
    /**
     * count is kept separately and is not derived from the size of vocationList.
     */
    private int count;
    private List<VocationListBean> vocationList;

    public int getCount() {
        return count;
    }

    public List<VocationListBean> getVocationList() {
        return vocationList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVocationList(List<VocationListBean> vocationList) {
        this.vocationList = vocationList;
    }

    /**
     * Prints the CommonEntity text, then this class's count and list, joined with no separator.
     */
    @Override
    public String toString() {
        return super.toString()+"VocationEntity{" +
                "count=" + count +
                ", vocationList=" + vocationList +
                '}';
    }
}
