/*
 * Wraps the full list of province models in one object, held by reference without checks.
 */
package com.aldanor.ddhy.model.provincesAndCities;

import java.util.List;

/**
 * 地区数据的包装
 */
public class StoreAllModel {
    private List<ProvinceModel> proList;

    public void setProList(List<ProvinceModel> proList){
        this.proList = proList;
    }

    public List<ProvinceModel> getProList(){
        return proList;
    }
}
