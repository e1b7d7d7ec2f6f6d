package com.talrarex.adver.data.entity.entity;

import java.util.List;

/**
 * Response of getScreenList: count and the user's screens (terminals).
 */
public class ScreenEntity extends CommonEntity {
    private int count;
    private List<TerminalsBean> terminals;

    public int getCount() {
        return count;
    }

    public List<TerminalsBean> getTerminals() {
        return terminals;
    }
}
