/*
 * Holds one program's name, time, count, image url and ProcessList list, plus the inherited
 * CommonEntity fields.
 */
package com.talrarex.adver.data.entity.entity;

import java.util.List;

/**
 * toString prints only the six fields declared here, not the inherited ones.
 */
public class ProgramProcessListEntity extends CommonEntity {
    public String program_name;
    public String name;
    public String time;
    public int count;
    public String imgurl;
    public List<ProcessList> processList;

    @Override
    public String toString() {
        return "ProgramProcessListEntity{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='" + imgurl + '\'' +
                ", processList=" + processList +
                '}';
    }
}
