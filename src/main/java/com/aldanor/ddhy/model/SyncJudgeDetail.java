/*
 * Holds one scored dimension of a judgement: a dimension name and its BigDecimal score, tied to a
 * judge task by judgeTaskId and to the two parties by userId and otherSideUserId. SyncJudgeTask
 * keeps these in its details list, and every accessor is a plain pass-through with no checks.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;

public class SyncJudgeDetail extends BaseModel{
	private static final long serialVersionUID = -4509332090272715494L;

	private Long judgeTaskId;
	
	private String demensionName;
	
	/**
	 * BigDecimal keeps the score exact, so a value such as 4.5 stays 4.5 instead of becoming a
	 * binary approximation.
	 */
	private BigDecimal dimensionScore;
	
	
	
	private Long userId;
	private Long otherSideUserId;
	
	public Long getJudgeTaskId() {
		return judgeTaskId;
	}

	public void setJudgeTaskId(Long judgeTaskId) {
		this.judgeTaskId = judgeTaskId;
	}

	public String getDemensionName() {
		return demensionName;
	}

	public void setDemensionName(String demensionName) {
		this.demensionName = demensionName;
	}

	public BigDecimal getDimensionScore() {
		return dimensionScore;
	}

	public void setDimensionScore(BigDecimal dimensionScore) {
		this.dimensionScore = dimensionScore;
	}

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
	
	
}
