/*
 * Detail response holding one cargo info, with success taken from the inherited msg check.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.CargoInfo;

public class GetCargoInfoDetailResp extends BaseMsgResp {

    CargoInfo cargoInfo;

    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(CargoInfo cargoInfo) {
        this.cargoInfo = cargoInfo;
    }
}
