/*
 * Response type that declares no members of its own beyond BaseResp.
 */
package com.aldanor.ddhy.remote;

public class ExitSignResp extends BaseResp {

}
