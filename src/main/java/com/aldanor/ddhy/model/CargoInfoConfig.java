/*
 * Holds one user's timing settings for cargo listings, each an int with no unit given here. The
 * accessors only read and write, and an unset setting reads as 0, which cannot be told apart from
 * an explicit 0.
 */
package com.aldanor.ddhy.model;

public class CargoInfoConfig extends BaseModel {
	
	private static final long serialVersionUID = 7035564330911174458L;

	/**
	 * userId and createUser are separate primitive longs that default to 0; nothing here sets one
	 * from the other.
	 */
	private long userId;
	
	private int autoToTalkLimit;//自动可洽谈时长
	
	private int autoFinish;//自动完结时长
	
	private int remindConfirm;//提醒未确认时长
	
	private int autoCancel;//自动取消时长

	private long createUser;
	
	private int remindBid;//提醒招标时长

	
	

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getAutoToTalkLimit() {
		return autoToTalkLimit;
	}

	public void setAutoToTalkLimit(int autoToTalkLimit) {
		this.autoToTalkLimit = autoToTalkLimit;
	}

	public int getAutoFinish() {
		return autoFinish;
	}

	public void setAutoFinish(int autoFinish) {
		this.autoFinish = autoFinish;
	}

	public int getRemindConfirm() {
		return remindConfirm;
	}

	public void setRemindConfirm(int remindConfirm) {
		this.remindConfirm = remindConfirm;
	}

	public int getAutoCancel() {
		return autoCancel;
	}

	public void setAutoCancel(int autoCancel) {
		this.autoCancel = autoCancel;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}

	public int getRemindBid() {
		return remindBid;
	}

	public void setRemindBid(int remindBid) {
		this.remindBid = remindBid;
	}

	
	

}
