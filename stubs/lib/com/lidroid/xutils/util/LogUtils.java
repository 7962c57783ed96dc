package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Stand-in for lidroid xUtils' LogUtils (the library is not served by any registry): logs through
 * android.util.Log.
 */
public class LogUtils {

    public static void i(String msg) {
        Log.i("LogUtils", msg);
    }
}
