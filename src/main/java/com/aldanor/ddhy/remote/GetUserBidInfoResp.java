/*
 * Response for the user's own bid detail. It holds the bid and its cargo info as two separately
 * set fields, and takes success from the inherited msg check.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.Bid;
import com.aldanor.ddhy.model.CargoInfo;

/**
 * 获取我的报价详情
 */
public class GetUserBidInfoResp extends BaseMsgResp {

    private Bid bid;
    private CargoInfo cargoInfo;

    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(CargoInfo cargoInfo) {
        this.cargoInfo = cargoInfo;
    }

    public Bid getBid() {
        return bid;
    }

    public void setBid(Bid bid) {
        this.bid = bid;
    }
}
