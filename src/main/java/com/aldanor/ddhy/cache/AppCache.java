/*
 * Holds the application-wide objects built from one Context: a CacheUtils store, a
 * LocationService, an SPUtils and a list of activities. Callers set the ResideMenu and its deal
 * item later. GlobalCache keeps one instance of this class and forwards its static calls here.
 * Activities registered through addActivity are finished together by clearActivity.
 */
package com.aldanor.ddhy.cache;

import android.app.Activity;
import android.content.Context;

import com.aldanor.ddhy.service.LocationService;
import com.aldanor.ddhy.util.CacheUtils;
import com.aldanor.ddhy.util.SPUtils;
import com.aldanor.ddhy.view.ResideMenu.ResideMenu;
import com.aldanor.ddhy.view.ResideMenu.ResideMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 缓存
 */
public class AppCache {
	public ResideMenuItem itemHuiyuan;
	private ResideMenu mResideMenu;
	private ResideMenuItem mitemMydeal;
	private Context mContext;
	private CacheUtils mCacheUtils;
	private LocationService mLocationService;
	private List<Activity> mActivityList;
	private SPUtils mSPUtils;

	/**
	 * Rebuilds the SPUtils from the stored context if the field is null.
	 */
	public SPUtils getSPUtils() {
		if (mSPUtils == null) {
			mSPUtils = new SPUtils(mContext);
		}

		return mSPUtils;
	}

	public AppCache(Context mContext) {
		this.mContext = mContext;
		mCacheUtils = CacheUtils.get(this.mContext, 50000000L, Integer.MAX_VALUE);
		mLocationService = new LocationService(mContext);
		mSPUtils = new SPUtils(mContext);
		mActivityList = new ArrayList<Activity>();
	}

	public Context getContext() {
		return mContext;
	}

	public CacheUtils getCacheUtils() {
		return mCacheUtils;
	}

	public LocationService getLocationService() {
		return mLocationService;
	}

	public ResideMenuItem getMyDealItem() {
		return mitemMydeal;
	}

	public ResideMenu getResideMenu() {
		return mResideMenu;
	}

	public void setMyDealItem(ResideMenuItem mitemMydeal) {
		this.mitemMydeal = mitemMydeal;
	}

	public void setResideMenu(ResideMenu mResideMenu) {
		this.mResideMenu = mResideMenu;
	}

	/**
	 * A null activity is ignored. Duplicates are kept, and the list holds each activity until
	 * clearActivity runs.
	 */
	public void addActivity(Activity mActivity) {
		if (mActivity != null) {
			this.mActivityList.add(mActivity);
		}
	}

	/**
	 * Finishes the activities in the order they were added, then empties the list. An empty list
	 * does nothing.
	 */
	public void clearActivity() {
		if (mActivityList != null && mActivityList.size() > 0) {
			for (Activity mActivity : mActivityList) {
				mActivity.finish();
			}
			mActivityList.clear();
		}
	}
}
