/*
 * Contract shared by responses: a success flag plus a message text.
 */
package com.aldanor.ddhy.remote;

public interface IResp {

    public boolean isSuccess();
    public String getMsg();

}
