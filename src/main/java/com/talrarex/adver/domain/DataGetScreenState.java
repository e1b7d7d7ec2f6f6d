package com.talrarex.adver.domain;

/**
 * A screen's state and orientation (ret) as the server sends them, both as Strings.
 */
public class DataGetScreenState extends Common {
    public String state;
    public String ret;
}
