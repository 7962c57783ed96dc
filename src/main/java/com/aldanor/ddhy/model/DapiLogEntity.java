/*
 * Plain holder of three strings, params, successmsg and errormsg, each read and written through
 * its own getter and setter with no checks; all start null.
 */
package com.aldanor.ddhy.model;

public class DapiLogEntity {

    private String params;

    private String successmsg;

    private String errormsg;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getSuccessmsg() {
        return successmsg;
    }

    public void setSuccessmsg(String successmsg) {
        this.successmsg = successmsg;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
