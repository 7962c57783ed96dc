/*
 * Holds one help question-and-answer entry on top of BaseModel, with plain pass-through accessors
 * and no checks.
 */
package com.aldanor.ddhy.model;

public class HelpDetail extends BaseModel {

	private static final long serialVersionUID = -2757375180030259010L;
	private String question;
	private String answer;
	/**
	 * A primitive long, so unlike Long it can't be null and reads as 0 when never set; createUser
	 * behaves the same way.
	 */
	private long helpId;
	/**
	 * Defaults to 0, so entries never given a sort number all tie at 0.
	 */
	private int sort;// 排序号
	private long createUser;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public long getHelpId() {
		return helpId;
	}

	public void setHelpId(long helpId) {
		this.helpId = helpId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}
}
