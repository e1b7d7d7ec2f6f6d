/*
 * A data holder for one program's image, length, names, edit flag and ret value, extending
 * CommonEntity, with a plain getter and setter per field.
 */
package com.talrarex.adver.data.entity.entity;

public class CurrentProgramEntity extends CommonEntity {
    public String img;
    public String length;
    public String programname;
    public String name;
    /**
     * canEidt is a String here, while ProgramListBean keeps a field of the same name as an int.
     */
    public String canEidt;
    public String ret;

    public String getCanEidt() {
        return canEidt;
    }

    public String getImg() {
        return img;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getProgramname() {
        return programname;
    }

    public String getRet() {
        return ret;
    }

    public void setCanEidt(String canEidt) {
        this.canEidt = canEidt;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramname(String programname) {
        this.programname = programname;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }


    /**
     * Prints only this class's six fields; the inherited errorCode, result and msg are left out
     * because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "CurrentProgramEntity{" +
                "img='" + img + '\'' +
                ", length='" + length + '\'' +
                ", programname='" + programname + '\'' +
                ", name='" + name + '\'' +
                ", canEidt='" + canEidt + '\'' +
                ", ret='" + ret + '\'' +
                '}';
    }
}
