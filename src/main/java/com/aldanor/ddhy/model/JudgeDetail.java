/*
 * Records one scored dimension of a judgement: the task it belongs to, the dimension name, its
 * score and the two user ids involved. Each value sits in its own field behind a pass-through
 * accessor.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;

public class JudgeDetail extends BaseModel {
	private Long judgeTaskId;
	private String demensionName;
	/**
	 * BigDecimal keeps scores exact, so 4.5 stays 4.5; compare with compareTo, because equals also
	 * checks scale and treats 4.5 and 4.50 as different.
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
