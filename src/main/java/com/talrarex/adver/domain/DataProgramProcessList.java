/*
 * Response for one program and its per-screen processes: names, time, count, image URL and a list
 * of DataProcessList entries, added to Common's fields.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataProgramProcessList extends Common{
    public String program_name;
    public String name;
    public String time;
    public int count;
    public String imgurl;
    public List<DataProcessList> processList;


    /**
     * Prints the snake_case field program_name under that label; Common's fields are not included.
     */
    @Override
    public String toString() {
        return "DataProgramProcessList{" +
                "program_name='" + program_name + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", imgurl='"+imgurl+'\''+
                ", processList=" + processList +
                '}';
    }
}
