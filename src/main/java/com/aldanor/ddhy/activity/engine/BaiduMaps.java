/*
 * Returns the city name from a Baidu location fix only when it came from network positioning; a
 * null fix, a server error or any other fix type gives null.
 */
package com.aldanor.ddhy.activity.engine;

import com.baidu.location.BDLocation;

public class BaiduMaps {

    public static String location(BDLocation location){
        String city = null;
        if (location != null) {
            if (location.getLocType() == BDLocation.TypeServerError) {
                city = null;
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                city = location.getCity();
            }
        }
        return city;
    }
}
