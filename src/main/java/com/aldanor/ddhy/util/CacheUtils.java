package com.aldanor.ddhy.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存: one serialized file per key under getFilesDir()/CacheUtils, so clearing the cache
 * directory (DataCleanManagerUtils.cleanInternalCache) keeps the cached login. Strings are stored
 * the same way as any other Serializable. maxSize and maxCount are not enforced.
 */
public class CacheUtils {
    private File mDir;

    public static CacheUtils get(Context context, long maxSize, int maxCount) {
        CacheUtils cache = new CacheUtils();
        cache.mDir = new File(context.getFilesDir(), "CacheUtils");
        cache.mDir.mkdirs();
        return cache;
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)));
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Returns null for a missing key or an entry that no longer reads back.
     */
    public Object getAsObject(String key) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(new File(mDir, key)));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    public String getAsString(String key) {
        return (String) getAsObject(key);
    }

    public void remove(String key) {
        new File(mDir, key).delete();
    }

    static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
