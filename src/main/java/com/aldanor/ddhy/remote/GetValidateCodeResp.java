/*
 * Validate code response that adds nothing to the inherited msg-based success check.
 */
package com.aldanor.ddhy.remote;

public class GetValidateCodeResp extends BaseMsgResp {

}
