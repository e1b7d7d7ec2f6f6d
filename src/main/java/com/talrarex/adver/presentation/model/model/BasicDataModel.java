/*
 * Holds a response's error code, result and message as public fields; toString labels its output
 * "Common", not the class name.
 */
package com.talrarex.adver.presentation.model.model;

public class BasicDataModel {
    public int errorCode;
    //返回结果
    public String result;
    //返回信息
    public String msg;

    @Override
    public String toString() {
        return "Common{" +
        "errorCode=" + errorCode +
        ", result='" + result + '\'' +
        ", msg='" + msg + '\'' +
        "}";
    }
}
