/*
 * Parses the province and city JSON held by the current Userinfo into a province list and a
 * parallel list of each province's cities. It also resolves the province and city ids that match
 * mCityName, which starts as a default name. Until analysisData has run successfully, both lists
 * are empty and both ids are null.
 */
package com.aldanor.ddhy.cache;

import com.aldanor.ddhy.model.provincesAndCities.CityModel;
import com.aldanor.ddhy.model.provincesAndCities.ProvinceModel;
import com.aldanor.ddhy.model.provincesAndCities.StoreAllModel;
import com.aldanor.ddhy.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 省市缓存
 */
public class CityInfo {
	private ArrayList<ProvinceModel> mListProvinces = new ArrayList<ProvinceModel>();
	/**
	 * Entry i holds the cities of province i. A province without cities still gets an empty list,
	 * so the two indices stay aligned.
	 */
	private ArrayList<ArrayList<CityModel>> mListCity = new ArrayList<ArrayList<CityModel>>();
	// 城市名
	private String mCityName= "上海市";
	private String mCityID;
	private String mProvinceID;

	public ArrayList<ArrayList<CityModel>> getListCity() {
		return mListCity;
	}

	public ArrayList<ProvinceModel> getListprovinces() {
		return mListProvinces;
	}

	public String getCityName() {
		return mCityName;
	}
	public String getProvinceID() {
		return mProvinceID;
	}
	public String getCityID() {
		return mCityID;
	}
	/**
	 * Changes only the name; the ids follow on the next analysisData call.
	 */
	public void setCityName(String mCityName) {
		this.mCityName = mCityName;
	}
	/**
	 * Both lists are cleared and refilled only when the JSON is non-empty; an empty value leaves
	 * the earlier data. Any exception, such as malformed JSON or a null province list, is
	 * swallowed and can leave the lists partly filled.
	 */
	public void analysisData(){
		try{
			String cityInfoJson = GlobalCache.getUserinfo().getCityInfo();
			if(!StringUtils.isEmpty(cityInfoJson)) {
				Gson gson = new Gson();
				StoreAllModel storeAllModel = gson.fromJson(cityInfoJson, StoreAllModel.class);
				List<ProvinceModel> provinces = storeAllModel.getProList();
				mListProvinces.clear();
				mListCity.clear();
				for(ProvinceModel model : provinces) {
					mListProvinces.add(model);
					List<CityModel> cities = model.getCities();
					ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
					if(cities!=null&&cities.size()>0){
						for(CityModel city : cities) {
							cityModels.add(city);
							// A city whose name equals mCityName sets both ids. An id of 0 is
							// stored as "". Example: city id 12 in province id 3 gives mCityID
							// "12" and mProvinceID "3". A later match overwrites an earlier one.
							if(!StringUtils.isEmpty(city.getName())) {
								if (city.getName().equals(mCityName)) {
									mCityName = city.getName();
									if(city.getId()==0){
										mCityID = "";
									}else {
										mCityID = String.valueOf(city.getId());
									}
									if(model.getId() == 0) {
										mProvinceID = "";
									} else {
										mProvinceID = String.valueOf(model.getId());
									}
								}
							}else{
								if ("上海市".equals(city.getName())) {
									mCityName = model.getName();
									if(city.getId()==0){
										mCityID = "";
									}else {
										mCityID = String.valueOf(city.getId());
									}
									if(model.getId() == 0) {
										mProvinceID = "";
									} else {
										mProvinceID = String.valueOf(model.getId());
									}
								}
							}
						}
					}
					mListCity.add(cityModels);
				}
			}
		}catch (Exception e){
		}
	}
}
