/*
 * isAvailable just returns isSuccess, so available means msg equals success.
 */
package com.aldanor.ddhy.remote;

/**
 * 验证手机是否注册了
 */
public class IsMobileRegisteredResp extends BaseMsgResp {

    /**
     * msg=success，表示没注册
     */
    public boolean isAvailable() {
        return isSuccess();
    }
}
