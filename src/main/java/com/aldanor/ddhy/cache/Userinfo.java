/*
 * Keeps the current user's name, password, session id, user object, detail response and city JSON
 * in fields backed by GlobalCache's CacheUtils store. The city-data version is kept in SPUtils.
 * Each setter writes the store first and then the field. The version getter reads preferences on
 * every call; the other getters return the field and read the store only when the field is empty
 * or null.
 */
package com.aldanor.ddhy.cache;

import com.aldanor.ddhy.model.User;
import com.aldanor.ddhy.remote.CurrentDetailResp;
import com.aldanor.ddhy.util.StringUtils;

/**
 * Description: 缓存当前用户信息
 */
public class Userinfo {
	/**
	 * This field is public, so assigning it directly changes only memory, not the stored copy.
	 */
	public String mCityInfo;
	public int mCityInfoVersion;
	public   CurrentDetailResp mCurrentDetailResp;
	private  String mUserName ;
	private  String mUserPassword ;
	private  String mJsessionid;
	public   User mUser;

	public String getCityInfo() {
		// An empty string counts as missing, so an empty value is read from the store again on
		// every call.
		if(StringUtils.isEmpty(mCityInfo)) {
			mCityInfo = GlobalCache.getCacheUtils().getAsString("CityInfo");
			return mCityInfo;
		}else {
			return mCityInfo;
		}
	}

	public void setCityInfo(String mCityInfo) {
		GlobalCache.getCacheUtils().put("CityInfo",mCityInfo);
		this.mCityInfo = mCityInfo;
	}

	public int getCityInfoVersion() {
		// The field is overwritten from preferences on every call, so it only mirrors the last
		// value read.
		mCityInfoVersion = GlobalCache.getSPUtils().getInt("CityInfoVersion");
		return mCityInfoVersion;
	}

	public void setCityInfoVersion(int mCityInfoVersion) {
		GlobalCache.getSPUtils().putInt("CityInfoVersion", mCityInfoVersion);
		this.mCityInfoVersion = mCityInfoVersion;
	}

	public String getUserName() {
		if(StringUtils.isEmpty(mUserName)) {
			mUserName =  GlobalCache.getCacheUtils().getAsString("name");
			return mUserName;
		}else{
			return mUserName;
		}
	}


	public void setUserName(String userName) {
		GlobalCache.getCacheUtils().put("name",userName);
		this.mUserName = userName;
	}

	public String getUserPassword() {
		if(StringUtils.isEmpty(mUserPassword)) {
			mUserPassword =  GlobalCache.getCacheUtils().getAsString("password");
			return mUserPassword;
		}else{
			return mUserPassword;
		}
	}


	public void setUserPassword(String password) {
		GlobalCache.getCacheUtils().put("password",password);
		this.mUserPassword = password;
	}

	/**
	 * Clears only the password, in both memory and the store. Name, session and user stay in
	 * place, and the next getUserPassword falls back to the store.
	 */
	public void remove()
	{
		GlobalCache.getCacheUtils().remove("password");
		mUserPassword = null;
	}

	public String getJsessionid() {
		if(StringUtils.isEmpty(mJsessionid)) {
			mJsessionid =  GlobalCache.getCacheUtils().getAsString("jsessionid");
			return mJsessionid;
		}else{
			return mJsessionid;
		}
	}

	public void setJsessionid(String jsessionid) {
		GlobalCache.getCacheUtils().put("jsessionid",jsessionid);
		this.mJsessionid = jsessionid;
	}


	public User getUser() {
		// Object fields reload only when null. The stored value is cast, so an object of another
		// type throws ClassCastException.
		if(mUser == null) {
			mUser = (User) GlobalCache.getCacheUtils().getAsObject("user");
			return mUser;
		}else{
			return mUser;
		}
	}

	public void setUser(User user) {
		GlobalCache.getCacheUtils().put("user",user);
		this.mUser = user;
	}

	public CurrentDetailResp getCurrentDetailResp() {
		if(mCurrentDetailResp == null) {
			mCurrentDetailResp = (CurrentDetailResp) GlobalCache.getCacheUtils().getAsObject("CurrentDetailResp");
			return mCurrentDetailResp;
		}else{
			return mCurrentDetailResp;
		}
	}

	public void setCurrentDetailResp(CurrentDetailResp currentDetailResp) {
		GlobalCache.getCacheUtils().put("CurrentDetailResp",currentDetailResp);
		this.mCurrentDetailResp = currentDetailResp;
	}
}
