/*
 * Declares no members beyond those of BaseMsgResp.
 */
package com.aldanor.ddhy.remote;

public class GetForgetCodeResp extends BaseMsgResp {

}
