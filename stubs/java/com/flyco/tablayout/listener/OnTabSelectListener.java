package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener).
 */
public interface OnTabSelectListener {

    /** A tab that was not selected has been tapped. */
    void onTabSelect(int position);

    /** The selected tab has been tapped again. */
    void onTabReselect(int position);
}
