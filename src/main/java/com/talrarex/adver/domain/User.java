package com.talrarex.adver.domain;

/**
 * A plain server answer about the user, read through its result text.
 */
public class User extends Common {
    public String getResult() {
        return result;
    }
}
