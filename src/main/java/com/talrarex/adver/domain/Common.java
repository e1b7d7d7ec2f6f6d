/*
 * Base of the response types in this package: an int error code plus result and message strings,
 * all public and set directly.
 */
package com.talrarex.adver.domain;

public class Common {
    public int errorCode;
    public String result;
    public String msg;

    @Override
    public String toString() {
        return "Common{" +
                "errorCode=" + errorCode +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
