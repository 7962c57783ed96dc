package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (the SDK is not served by any
 * registry): receives LocationClient's results.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
