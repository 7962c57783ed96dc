/*
 * Serializable bean of four strings, proName, cityName, countyName and address, each with an
 * unchecked getter and setter. All start null, and nothing ties the four together or checks that
 * they agree.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class VehicleWays implements Serializable {

    private String proName;

    private String cityName;

    private String countyName;

    private String address;

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
