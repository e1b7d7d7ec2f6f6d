/*
 * Holds the error code, result and message fields that many entity classes here inherit; toString
 * prints all three.
 */
package com.talrarex.adver.data.entity.entity;

public class CommonEntity {
    public int errorCode;
    public String result;
    public String msg;

    @Override
    public String toString() {
        return "CommonEntity{" +
                "errorCode=" + errorCode +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
