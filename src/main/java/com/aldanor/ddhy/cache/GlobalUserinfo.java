/*
 * Owns one Userinfo and one CityInfo, created once with the holder and never replaced.
 */
package com.aldanor.ddhy.cache;

/**
 * Description: 用户信息与省市信息的持有者
 */
public class GlobalUserinfo {
	private Userinfo mUserinfo = new Userinfo();
	private CityInfo mCityInfo = new CityInfo();

	public Userinfo getUserinfo() {
		return mUserinfo;
	}
	public CityInfo getCityInfo() {
		return mCityInfo;
	}
}
