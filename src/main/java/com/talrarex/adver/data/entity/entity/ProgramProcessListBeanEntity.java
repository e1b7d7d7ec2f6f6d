/*
 * Holds one program's name, time, count, image url and list of ProcessList items, used as the
 * element type of ProcessAllEntity's programList.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

/**
 * Has the same fields as ProgramProcessListEntity but does not extend CommonEntity.
 */
public class ProgramProcessListBeanEntity {
    public String program_name;
    public String name;
    public String time;
    public int count;
    public String imgurl;
    public List<ProcessList> processList;

    @Override
    public String toString() {
        return "ProgramProcessListBeanEntity{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='" + imgurl + '\'' +
                ", processList=" + processList +
                '}';
    }
}
