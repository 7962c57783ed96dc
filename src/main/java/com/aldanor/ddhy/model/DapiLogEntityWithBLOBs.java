/*
 * Adds its own params, successmsg and errormsg fields and overrides the parent's accessors for
 * them, so calls through a DapiLogEntity reference read and write these fields instead of any the
 * parent keeps.
 */
package com.aldanor.ddhy.model;

public class DapiLogEntityWithBLOBs extends DapiLogEntity {
	private String params;

	private String successmsg;

	private String errormsg;

	@Override
	public String getParams() {
		return params;
	}

	@Override
	public void setParams(String params) {
		this.params = params;
	}

	@Override
	public String getSuccessmsg() {
		return successmsg;
	}

	@Override
	public void setSuccessmsg(String successmsg) {
		this.successmsg = successmsg;
	}

	@Override
	public String getErrormsg() {
		return errormsg;
	}

	@Override
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

}
