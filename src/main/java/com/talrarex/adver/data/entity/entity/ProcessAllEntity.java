/*
 * Holds a count and a list of ProgramProcessListBeanEntity items; toString omits the inherited
 * CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

public class ProcessAllEntity extends CommonEntity {
    public int count;
    public List<ProgramProcessListBeanEntity> programList;

    @Override
    public String toString() {
        return "ProcessAllEntity{" +
                "count=" + count +
                ", programList=" + programList +
                '}';
    }
}
