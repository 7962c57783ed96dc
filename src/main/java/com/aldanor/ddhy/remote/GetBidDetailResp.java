/*
 * Wraps one bid, but isSuccess is always true and getMsg always null, so success cannot be read
 * from it. getCargoInfo returns null when no bid is set, and otherwise the bid's own cargo info.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.Bid;
import com.aldanor.ddhy.model.CargoInfo;

import java.io.Serializable;

public class GetBidDetailResp implements Serializable, IResp {

    private Bid bid;

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getMsg() {
        return null;
    }

    public Bid getBid() {
        return bid;
    }

    public void setBid(Bid bid) {
        this.bid = bid;
    }

    public CargoInfo getCargoInfo() throws Exception {
        return bid == null ? null : bid.getCargoInfo();
    }


}
