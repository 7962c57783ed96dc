package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (the SDK is not served by any registry): a
 * location result with its type and city.
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int mLocType;
    private final String mCity;

    BDLocation(int locType, String city) {
        mLocType = locType;
        mCity = city;
    }

    public int getLocType() {
        return mLocType;
    }

    public String getCity() {
        return mCity;
    }
}
