package com.aldanor.ddhy.util;

import android.content.Context;

public class DataCleanManagerUtils {

    /**
     * Empties getCacheDir(). The cached login (CacheUtils, under getFilesDir()) stays.
     */
    public static void cleanInternalCache(Context context) {
        FileUtils.deleteFilesInDir(context.getCacheDir());
    }
}
