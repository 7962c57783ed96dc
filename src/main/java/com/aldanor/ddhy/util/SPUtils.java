/*
 * Reads and writes values in one private SharedPreferences file named "ddhy". Each getter supplies
 * a fixed default, and each setter writes a single key and commits it with apply.
 */
package com.aldanor.ddhy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取; a missing int reads as 0, a missing string as null.
 */
public class SPUtils {
    private SharedPreferences mSp;

    public SPUtils(Context context) {
        mSp = context.getSharedPreferences("ddhy", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return mSp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getInt right after sees the new value.
        mSp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return mSp.getString(key, null);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
