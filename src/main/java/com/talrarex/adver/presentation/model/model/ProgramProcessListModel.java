/*
 * Holds one sent program, with its names, time, image address, a count and the list of per-screen
 * progress entries, through plain getters and setters.
 */
package com.talrarex.adver.presentation.model.model;

import java.util.ArrayList;

/**
 * One sent program and its send progress on each screen (processList).
 */
public class ProgramProcessListModel {
    private String program_name;
    private String name;
    private String time;
    private String imgurl;
    private int count;
    /**
     * The list is stored and handed back as the same object, not a copy, so changes made through
     * either reference are shared. It stays null until setProcessList is called.
     */
    private ArrayList<ProcessListModel> processList;

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ProcessListModel> getProcessList() {
        return processList;
    }

    public void setProcessList(ArrayList<ProcessListModel> processList) {
        this.processList = processList;
    }
}
