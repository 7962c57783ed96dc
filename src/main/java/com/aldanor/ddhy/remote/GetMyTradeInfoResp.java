/*
 * Trade list response. getCargoInfo returns the first trade's cargo info, or null when the list is
 * null or empty, and ignores any later entries.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.model.MyTrade;

import java.util.List;

public class GetMyTradeInfoResp extends BaseMsgResp {

    private List<MyTrade> list;

    public List<MyTrade> getList() {
        return list;
    }

    public void setList(List<MyTrade> list) {
        this.list = list;
    }

    public CargoInfo getCargoInfo() {
        return list != null && !list.isEmpty() ? list.get(0).getCargoInfo() : null;
    }
}
