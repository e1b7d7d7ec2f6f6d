package com.talrarex.adver.presentation.model.model;

/**
 * A screen's live state (status and orientation ret) together with the response's code and
 * message.
 */
public class ScreenStateModel extends BasicDataModel {
    public int state;
    public int ret;

    public int getState() {
        return state;
    }

    public int getRet() {
        return ret;
    }

    @Override
    public String toString() {
        return "ScreenStateModel{" +
                "state=" + state +
                ", ret=" + ret +
                ", errorCode=" + errorCode +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
