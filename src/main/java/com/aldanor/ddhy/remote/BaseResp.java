/*
 * Common base for server replies: a success flag, false by default, and a message string.
 */
package com.aldanor.ddhy.remote;

import java.io.Serializable;

public class BaseResp implements Serializable {

    private boolean success;

    private String msg;

    /**
     * Named getSuccess rather than isSuccess; bean introspection still maps it to the success
     * property.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
