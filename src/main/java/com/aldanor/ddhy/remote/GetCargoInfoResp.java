/*
 * List response of cargo infos; success comes from the inherited msg check, and the list is held
 * by reference.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.CargoInfo;

import java.util.List;

public class GetCargoInfoResp extends BaseMsgResp {

    private List<CargoInfo> list;

    public List<CargoInfo> getList() {
        return list;
    }

    public void setList(List<CargoInfo> list) {
        this.list = list;
    }
}
