package com.aldanor.ddhy.activity.engine;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts sent with the login.
 */
public class SystemData {

    public static String deviceModel() {
        return Build.MODEL;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Screen size in pixels as "width*height", e.g. "1080*1920".
     */
    public static String resolutionRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
