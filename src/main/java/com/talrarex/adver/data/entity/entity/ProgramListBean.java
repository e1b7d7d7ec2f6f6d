/*
 * Holds one program entry's image, length, names, edit flag, ret and current values with
 * accessors, without extending CommonEntity.
 */
package com.talrarex.adver.data.entity.entity;

public class ProgramListBean {
    public String img;
    public String length;
    public String programname;
    public String name;
    /**
     * An int, so it defaults to 0 when never set; CurrentProgramEntity keeps the same name as a
     * String.
     */
    public int canEidt;
    public String ret;
    public String current;

    public int getCanEidt() {
        return canEidt;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * The accessor is named getImgurl but reads and writes the img field, so code using the field
     * name img and code using the accessor reach the same value.
     */
    public String getImgurl() {
        return img;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    /**
     * getProgramName and setProgramName act on the lowercase programname field.
     */
    public String getProgramName() {
        return programname;
    }

    public String getRet() {
        return ret;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setImgurl(String img) {
        this.img = img;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programname) {
        this.programname = programname;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    /**
     * ret and current print without quotes, unlike the other String fields.
     */
    @Override
    public String toString() {
        return "ProgramListBean{" +
                "img='" + img + '\'' +
                ", length='" + length + '\'' +
                ", programname='" + programname + '\'' +
                ", name='" + name + '\'' +
                ", canEidt=" + canEidt +
                ", ret=" + ret +
                ", current=" + current +
                '}';
    }
}
