/*
 * Base response whose success is read from text: isSuccess is true only when msg equals the
 * SUCCESS constant, compared through StringUtils.equals.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.util.StringUtils;

import java.io.Serializable;

public class BaseMsgResp implements IResp, Serializable {

    public static final String SUCCESS = "success";

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean isSuccess() {
        return StringUtils.equals(SUCCESS, getMsg());
    }

    @Override
    public String getMsg() {
        return this.msg;
    }
}
