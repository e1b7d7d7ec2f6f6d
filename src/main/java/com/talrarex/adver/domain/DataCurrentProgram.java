/*
 * Response describing one program: image URL, length, program name, name and two int fields,
 * canEidt and ret, added to Common's fields. Each field is public, so the getters, setters and
 * direct field access all read and write the same state.
 */
package com.talrarex.adver.domain;

public class DataCurrentProgram extends Common{
    public String imgurl;
    public String length;
    public String programName;
    public String name;
    public int canEidt;
    public int ret;

    public int getCanEidt() {
        return canEidt;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getProgramName() {
        return programName;
    }

    public int getRet() {
        return ret;
    }

    public void setCanEidt(int canEidt) {
        this.canEidt = canEidt;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Lists only the six fields declared here; errorCode, result and msg from Common are not
     * printed because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "DataCurrentProgram{" +
                "imgurl='" + imgurl + '\'' +
                ", length='" + length + '\'' +
                ", programName='" + programName + '\'' +
                ", name='" + name + '\'' +
                ", canEidt=" + canEidt +
                ", ret=" + ret +
                '}';
    }
}
