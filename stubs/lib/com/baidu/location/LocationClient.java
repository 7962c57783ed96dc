package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served by any registry):
 * each start posts to its listeners, on the main looper, one network fix (TypeNetWorkLocation) in
 * the city named by the system property "baidu.location.city" (the city only if the option asks
 * for the address), or TypeServerError when that property is unset.
 */
public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            String city = System.getProperty("baidu.location.city");
            BDLocation location = new BDLocation(city == null ? BDLocation.TypeServerError
                    : BDLocation.TypeNetWorkLocation, mOption.isNeedAddress ? city : null);
            for (BDLocationListener listener : mListeners) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stop() {
        mHandler.removeCallbacks(mReport);
    }
}
