package com.aldanor.ddhy.shared;

import com.aldanor.ddhy.model.BaseRuntimeException;

/**
 * A failed server call; getErrMsg() is shown to the user.
 */
public class BusinessException extends BaseRuntimeException {

    public BusinessException(String errMsg) {
        super(errMsg);
    }
}
