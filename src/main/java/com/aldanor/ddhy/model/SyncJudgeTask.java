/*
 * Carries one judgement between a user and the other side about an item, with its status, result,
 * comment and auto-judge time, plus the SyncJudgeDetail rows that score it per dimension. The
 * accessors only store and return values and no field is derived from another, so keeping the task
 * and its details consistent (for example matching user ids) is up to whoever fills them.
 */
package com.aldanor.ddhy.model;

import java.util.List;

public class SyncJudgeTask extends BaseModel {

	/**
	 * Serialization compares this value when reading a stream, so changing it makes earlier
	 * serialized instances unreadable; SyncJudgeDetail declares the same number.
	 */
	private static final long serialVersionUID = -4509332090272715494L;

	private Long userId;

	private Long otherSideUserId;

	private String itemType;

	private Long itemId;

	private String judgeStatus;

	/**
	 * Kept as text, so no date format is enforced or parsed here.
	 */
	private String autoJudgeTime;

	private String judgeResult;

	private String judgeComment;
	
	private String transportDemandId;
	
	/**
	 * Primitive, so an unset task reads as 0 rather than null; infoUserId below behaves the same
	 * way.
	 */
	private int pgTaskId;
	
	

	public int getPgTaskId() {
		return pgTaskId;
	}

	public void setPgTaskId(int pgTaskId) {
		this.pgTaskId = pgTaskId;
	}

	public String getTransportDemandId() {
		return transportDemandId;
	}

	public void setTransportDemandId(String transportDemandId) {
		this.transportDemandId = transportDemandId;
	}

	private long infoUserId;
	
	private String companyId;
	

	public long getInfoUserId() {
		return infoUserId;
	}

	public void setInfoUserId(long infoUserId) {
		this.infoUserId = infoUserId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	/**
	 * The setter stores the given list itself and the getter hands that same list back, so adding
	 * to the returned list changes this task's details directly.
	 */
	private List<SyncJudgeDetail> details;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getOtherSideUserId() {
		return otherSideUserId;
	}

	public void setOtherSideUserId(Long otherSideUserId) {
		this.otherSideUserId = otherSideUserId;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getJudgeStatus() {
		return judgeStatus;
	}

	public void setJudgeStatus(String judgeStatus) {
		this.judgeStatus = judgeStatus;
	}

	public String getAutoJudgeTime() {
		return autoJudgeTime;
	}

	public void setAutoJudgeTime(String autoJudgeTime) {
		this.autoJudgeTime = autoJudgeTime;
	}

	public String getJudgeResult() {
		return judgeResult;
	}

	public void setJudgeResult(String judgeResult) {
		this.judgeResult = judgeResult;
	}

	public String getJudgeComment() {
		return judgeComment;
	}

	public void setJudgeComment(String judgeComment) {
		this.judgeComment = judgeComment;
	}

	public List<SyncJudgeDetail> getDetails() {
		return details;
	}

	public void setDetails(List<SyncJudgeDetail> details) {
		this.details = details;
	}
	
	

}
