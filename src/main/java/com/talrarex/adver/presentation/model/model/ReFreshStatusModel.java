/*
 * Serializable record of typeCode, teid, name, program_name, percent and state, with a toString
 * that prints every field.
 */
package com.talrarex.adver.presentation.model.model;

import java.io.Serializable;

public class ReFreshStatusModel implements Serializable {
    public int typeCode;
    public String teid;
    public String name;
    public String program_name;
    /**
     * A plain int; no range is enforced here.
     */
    public int percent;
    public int state;

    @Override
    public String toString() {
        return "ReFreshStatusModel{" +
                "typeCode=" + typeCode +
                ", teid='" + teid + '\'' +
                ", name='" + name + '\'' +
                ", program_name='" + program_name + '\'' +
                ", percent=" + percent +
                ", state=" + state +
                '}';
    }
}
