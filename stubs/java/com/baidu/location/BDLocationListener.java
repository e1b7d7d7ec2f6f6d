package com.baidu.location;

/**
 * Stand-in for Baidu's BDLocationListener (com.baidu.location): receives each location result
 * of a LocationClient on the main thread.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
