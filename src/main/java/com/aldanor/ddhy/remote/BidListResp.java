/*
 * BaseResp reply adding a list of Bid items, null if the reply had none.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.Bid;

import java.util.List;

public class BidListResp extends BaseResp {

    private List<Bid> list;

    public List<Bid> getList() {
        return list;
    }

    public void setList(List<Bid> list) {
        this.list = list;
    }
}
