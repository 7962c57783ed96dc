/*
 * Carries one row of a user's follow list: the follow record id, the followed user's id, name,
 * type and authentication status, that user's cargo, vehicle and trade counts, and the viewer's
 * own id. It extends no other class and does not implement Serializable. Every field is a wrapper
 * or String that starts as null.
 */
package com.aldanor.ddhy.model;

public class MyAttention {
	/**
	 * 关注表ID 
	 */
	private Long attentionId;
	/**
	 * 关注对象的用户ID
	 */
	private Long attentionUserId;
	/**
	 * 姓名
	 */
	private String realName;
	/**
	 * 注册用户类型
	 */
	private String userType;
	/**
	 * 当前用户发布的货源数
	 */
	private Integer cargoCount;
	/**
	 * 当前用户发布的车辆数
	 */
	private Integer vehicleCount;
	/**
	 * 成交总数
	 */
	private Integer tradeCount;
	/**
	 * 当前登录用户ID
	 */
	private Long userId;
	/**
	 * 认证状态
	 */
	private String authStatus;
	/**
	 * 创建时间
	 */
	private String createTime;
	
	
	
	
	/**
	 * createTime is a String, so no date parsing or format check happens when it is set.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getAuthStatus() {
		return authStatus;
	}
	
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	
	public Long getAttentionId() {
		return attentionId;
	}
	
	public void setAttentionId(Long attentionId) {
		this.attentionId = attentionId;
	}
	
	public Long getAttentionUserId() {
		return attentionUserId;
	}
	
	public void setAttentionUserId(Long attentionUserId) {
		this.attentionUserId = attentionUserId;
	}
	
	public String getRealName() {
		return realName;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public String getUserType() {
		return userType;
	}
	
	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	/**
	 * Counts are Integer, so a missing count reads as null, not 0; adding them, e.g.
	 * getCargoCount() + getVehicleCount(), throws NullPointerException when either one is null.
	 */
	public Integer getCargoCount() {
		return cargoCount;
	}
	
	public void setCargoCount(Integer cargoCount) {
		this.cargoCount = cargoCount;
	}
	
	public Integer getVehicleCount() {
		return vehicleCount;
	}
	
	public void setVehicleCount(Integer vehicleCount) {
		this.vehicleCount = vehicleCount;
	}
	
	public Integer getTradeCount() {
		return tradeCount;
	}
	
	public void setTradeCount(Integer tradeCount) {
		this.tradeCount = tradeCount;
	}
	
	public Long getUserId() {
		return userId;
	}
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
}
