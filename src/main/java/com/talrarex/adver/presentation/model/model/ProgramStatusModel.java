/*
 * Pairs a count with a list of ProgramProcessListModel entries; the count is stored separately and
 * is neither derived from nor checked against the list size.
 */
package com.talrarex.adver.presentation.model.model;

import java.util.List;

public class ProgramStatusModel {
    private int count;
    private List<ProgramProcessListModel> programList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProgramProcessListModel> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramProcessListModel> programList) {
        this.programList = programList;
    }

    /**
     * Prints the list through its own toString, so the output depends on the element type.
     */
    @Override
    public String toString() {
        return "ProgramStatusModel{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
