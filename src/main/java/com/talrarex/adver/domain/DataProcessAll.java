/*
 * Response with a count and a list of DataProgramProcessListBean programs; its toString prints
 * only those two fields.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataProcessAll extends Common{
    public int count;
    public List<DataProgramProcessListBean> programList;


    @Override
    public String toString() {
        return "DataProcessAll{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
