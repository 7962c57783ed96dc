/*
 * Register response adding nothing to the inherited msg-based success check.
 */
package com.aldanor.ddhy.remote;

public class RegisterResp extends BaseMsgResp {

}
