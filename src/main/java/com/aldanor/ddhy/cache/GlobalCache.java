/*
 * Gives static access to one AppCache and one GlobalUserinfo. Both must be installed through
 * setAppCache and setGlobalUserinfo before any forwarding method runs, because each of them
 * dereferences the held object and throws NullPointerException while it is null. User and city
 * data come from GlobalUserinfo; the context, storage, preferences, location service, menu and
 * activity list come from AppCache.
 */
package com.aldanor.ddhy.cache;

import android.app.Activity;
import android.content.Context;

import com.aldanor.ddhy.service.LocationService;
import com.aldanor.ddhy.util.CacheUtils;
import com.aldanor.ddhy.util.SPUtils;
import com.aldanor.ddhy.view.ResideMenu.ResideMenu;
import com.aldanor.ddhy.view.ResideMenu.ResideMenuItem;

/**
 * Description: 全局资源访问
 */
public class GlobalCache {

	private static AppCache mAppCache;

	private static GlobalUserinfo mGlobalUserinfo;

	public static AppCache getAppCache() {
		return mAppCache;
	}

	public static void setAppCache(AppCache mAppCache) {
		GlobalCache.mAppCache = mAppCache;
	}

	public static void setGlobalUserinfo(GlobalUserinfo mGlobalUserinfo) {
		GlobalCache.mGlobalUserinfo = mGlobalUserinfo;
	}

	public static Context getContext() {
		return mAppCache.getContext();
	}

	public static CacheUtils getCacheUtils() {
		return mAppCache.getCacheUtils();
	}

	/**
	 * Userinfo reads its storage through getCacheUtils and getSPUtils, so both holders must be set
	 * before stored user fields are read.
	 */
	public static Userinfo getUserinfo() {
		return mGlobalUserinfo.getUserinfo();
	}
	public static CityInfo getCityInfo() {
		return mGlobalUserinfo.getCityInfo();
	}

	public static LocationService getLocationService() {
		return mAppCache.getLocationService();
	}

	public static void setMyDealItem(ResideMenuItem mitemMydeal){
		GlobalCache.mAppCache.setMyDealItem(mitemMydeal);
	}

	public static void setResideMenu(ResideMenu mResideMenu){
		GlobalCache.mAppCache.setResideMenu(mResideMenu);
	}

	/**
	 * Goes through AppCache.getSPUtils, which rebuilds the SPUtils if it is null.
	 */
	public static SPUtils getSPUtils(){
		return getAppCache().getSPUtils();
	}

	public static void addActivity(Activity mActivity){
		mAppCache.addActivity(mActivity);
	}
	
	public static void clearActivity()
	{
		mAppCache.clearActivity();
	}
}
