/*
 * Sets up app-wide services once per process: hot-reload support, crash reporting, and the shared
 * AppCache and GlobalUserinfo. Those two objects are handed to GlobalCache's static setters so any
 * screen can reach them. The class also holds a lazily created map from an integer position to an
 * image Uri, which activities share through their injected reference.
 */
package com.aldanor.ddhy;

import android.net.Uri;

import com.antfortune.freeline.FreelineCore;
import com.aldanor.ddhy.cache.AppCache;
import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.cache.GlobalUserinfo;
import com.aldanor.ddhy.remote.RemoteService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.rest.RestService;

@EApplication
public class TheApp extends UILApplication {
    private Map<Integer,Uri> map;

    @RestService
    public RemoteService mRemoteService;

    @Override
    public void onCreate() {
        super.onCreate();
        FreelineCore.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // 初始化GloablCache
        AppCache mAppCache = new AppCache(this);
        GlobalUserinfo globalUserinfo = new GlobalUserinfo();
        // Application.onCreate runs before any activity is created, so every screen sees a cache
        // that is already set.
        GlobalCache.setAppCache(mAppCache);
        GlobalCache.setGlobalUserinfo(globalUserinfo);
    }

    /**
     * method name: addMap
     * mehtod describe:添加图片到Map<int,Uri>集合里
     *
     * @param position
     * @param introUri
     */
    public void addMap(int position, Uri introUri) {
        if (map == null) {
            map = new HashMap<>();
        }
        // A second put for the same position replaces the earlier Uri.
        map.put(position, introUri);
    }

    /**
     * method name: clearMap
     * mehtod describe:清除Map<int,Uri>集合
     *
     */
    public void clearMap() {
        if (map != null) {
            map.clear();
            // The map is cleared and then dropped, so getFromMap returns null until addMap builds
            // a new one.
            map = null;
        }
    }

    /**
     * method name: getFromMap
     * mehtod describe:取图片
     *
     * @param position
     * @return
     */
    public Uri getFromMap(int position) {
        if (map != null) {
            return map.get(position);
        }
        return null;
    }
}
