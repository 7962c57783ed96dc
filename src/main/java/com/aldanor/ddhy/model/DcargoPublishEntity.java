/*
 * Records one publishing of a cargo listing: the CargoInfo object or its id, the publish time,
 * bill number, source, status and failure message, plus creator and last-operator fields and a
 * validity flag. All accessors are plain field reads and writes with no checks. It implements
 * Serializable directly, so the fixed serialVersionUID decides which stored forms can be read
 * back.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class DcargoPublishEntity implements Serializable {

	private static final long serialVersionUID = -1652646819816151708L;
	/**
	 * Primitive, so it reads 0 when unset, while the other ids here are boxed Longs that read
	 * null; each kind needs its own unset check.
	 */
	private long bidid;  //竞价装货信息id
	private CargoInfo cargoinfo;//货源信息
	/**
	 * Boxed Long: unboxing a null into a long, as in long x = getId(), throws
	 * NullPointerException.
	 */
	private Long id;
	/**
	 * Held alongside the cargoinfo object; setting either leaves the other unchanged, so they
	 * agree only if the caller keeps them in step.
	 */
	private Long cargoInfoId;
	private Long createUser;
	private String createTime;
	private Long lastOpUser;
	private String lastOpTime;
	private String validFlag;
	private String pubTime;
	private String pubBillnumber;
	private String pubSource;
	private String pubStatus; 
    private String pubMsg; //发布失败的原因
    
    public String getPubMsg() {
		return pubMsg;
	}
	public void setPubMsg(String pubMsg) {
		this.pubMsg = pubMsg;
	}
	public long getBidid() {
		return bidid;
	}
	public void setBidid(long bidid) {
		this.bidid = bidid;
	}
	public CargoInfo getCargoinfo() {
		return cargoinfo;
	}
	public void setCargoinfo(CargoInfo cargoinfo) {
		this.cargoinfo = cargoinfo;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getCargoInfoId() {
		return cargoInfoId;
	}
	public void setCargoInfoId(Long cargoInfoId) {
		this.cargoInfoId = cargoInfoId;
	}
	public Long getCreateUser() {
		return createUser;
	}
	public void setCreateUser(Long createUser) {
		this.createUser = createUser;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public Long getLastOpUser() {
		return lastOpUser;
	}
	public void setLastOpUser(Long lastOpUser) {
		this.lastOpUser = lastOpUser;
	}
	public String getLastOpTime() {
		return lastOpTime;
	}
	public void setLastOpTime(String lastOpTime) {
		this.lastOpTime = lastOpTime;
	}
	public String getValidFlag() {
		return validFlag;
	}
	public void setValidFlag(String validFlag) {
		this.validFlag = validFlag;
	}
	public String getPubTime() {
		return pubTime;
	}
	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}
	public String getPubBillnumber() {
		return pubBillnumber;
	}
	public void setPubBillnumber(String pubBillnumber) {
		this.pubBillnumber = pubBillnumber;
	}
	public String getPubSource() {
		return pubSource;
	}
	public void setPubSource(String pubSource) {
		this.pubSource = pubSource;
	}
	public String getPubStatus() {
		return pubStatus;
	}
	public void setPubStatus(String pubStatus) {
		this.pubStatus = pubStatus;
	}
	
	
	
}
