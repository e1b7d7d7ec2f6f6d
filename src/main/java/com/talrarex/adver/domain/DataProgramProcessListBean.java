/*
 * The same program data as DataProgramProcessList, without the Common base and with programName in
 * camelCase; DataProcessAll holds a list of these.
 */
package com.talrarex.adver.domain;

import java.util.List;

public class DataProgramProcessListBean{
    public String programName;
    public String name;
    public String time;
    public int count;
    public String imgurl;
    public List<DataProcessList> processList;


    /**
     * Labels programName as program_name and starts with DataProgramProcessList{, so its output
     * begins like that class's text.
     */
    @Override
    public String toString() {
        return "DataProgramProcessList{" +
                "program_name='" + programName + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                ", processList=" + processList +
                ", imgurl=" + imgurl +
                '}';
    }
}
