/*
 * Same shape as BaseResp, with no fields of its own.
 */
package com.aldanor.ddhy.remote;

public class ForgetResp extends BaseResp {

}
