/*
 * Thin wrapper over one Baidu LocationClient. Callers register a listener and set an option, then
 * call start, and call stop to end updates.
 */
package com.aldanor.ddhy.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: one LocationClient for the whole app.
 */
public class LocationService {
    private LocationClient mClient;

    public LocationService(Context context) {
        // The client is built once here and reused by every call below, so each LocationService
        // instance has its own client.
        mClient = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        mClient.registerLocationListener(listener);
    }

    /**
     * One fix, with the address so that BDLocation.getCity() is filled.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Only the address flag is changed; every other setting keeps the LocationClientOption
        // defaults.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        mClient.setLocOption(option);
    }

    public void start() {
        mClient.start();
    }

    public void stop() {
        mClient.stop();
    }
}
