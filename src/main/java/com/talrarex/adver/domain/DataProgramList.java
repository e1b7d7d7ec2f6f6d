package com.talrarex.adver.domain;

import java.util.List;

/**
 * The programs on one screen. count is kept apart from list's size.
 */
public class DataProgramList extends Common {
    private int count;
    private List<DataProgramListBean> list;

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataProgramListBean> getList() {
        return list;
    }

    public void setList(List<DataProgramListBean> list) {
        this.list = list;
    }
}
