/*
 * Bean of an int id, a name and a list of CityModel entries, with toString giving the bare name as
 * CityModel does.
 */
package com.aldanor.ddhy.model.provincesAndCities;

import java.util.List;

public class ProvinceModel {

    private int id;

    private String name;

    /**
     * The list is stored and returned as given, with no copy, so changes a caller makes to it show
     * up here; it is null until set.
     */
    private List<CityModel> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
