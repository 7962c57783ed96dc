package com.aldanor.ddhy.model;

/**
 * Unchecked exception whose message is meant for the user.
 */
public class BaseRuntimeException extends RuntimeException {

    public BaseRuntimeException(String errMsg) {
        super(errMsg);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
