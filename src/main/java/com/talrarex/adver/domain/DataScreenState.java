package com.talrarex.adver.domain;

/**
 * Result of switching a screen's playback: the state it is in afterwards.
 */
public class DataScreenState extends Common {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
