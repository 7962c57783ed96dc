/*
 * Adds nothing to BaseResp; only the success flag and message are read.
 */
package com.aldanor.ddhy.remote;

public class CurrentUserInfoResp extends BaseResp {

}
