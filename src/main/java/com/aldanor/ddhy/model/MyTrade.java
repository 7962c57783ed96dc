/*
 * Serializable wrapper for one CargoInfo; serializing it fails unless that CargoInfo is
 * serializable too.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class MyTrade implements Serializable {

    private CargoInfo cargoInfo;

    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(CargoInfo cargoInfo) {
        this.cargoInfo = cargoInfo;
    }
}
