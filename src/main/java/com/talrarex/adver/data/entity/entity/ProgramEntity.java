/*
 * Holds a count and a list of ProgramListBean items in private fields behind accessors, extending
 * CommonEntity.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

public class ProgramEntity extends CommonEntity {

    private int count;
    private List<ProgramListBean> programList;

    public int getCount() {
        return count;
    }

    public List<ProgramListBean> getProgramList() {
        return programList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgramList(List<ProgramListBean> programList) {
        this.programList = programList;
    }


    /**
     * Prints only count and programList; the inherited error code, result and msg are not
     * included.
     */
    @Override
    public String toString() {
        return "ProgramEntity{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
