package com.talrarex.adver.data.entity.entity;

/**
 * Response of setScreenState: the state the screen is in after the call.
 */
public class ScreenStateEntity extends CommonEntity {
    private int state;

    public int getState() {
        return state;
    }
}
