/*
 * Represents one supplier evaluation task for a transport demand. It holds a score from the
 * loading company and one from the receiving company, one shared comment, a total score, the task
 * status and timestamps, plus the list of detail rows it owns. All accessors pass values straight
 * through. totalscore is stored as given and never computed from the two company scores or the
 * details.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 供应商评定任务
 * 
 */


public class SupplierJudgeTask implements Serializable {


	/**
	 * Java serialization reads only streams written with this same value; changing it makes
	 * earlier serialized tasks unreadable.
	 */
	private static final long serialVersionUID = 7175964414349513890L;
	/**
	 * An Integer, so the largest id it can hold is 2,147,483,647, and null is allowed.
	 */
	private Integer id;
//	需求表id
	private String transportdemandid;

//	供应商id
	private Integer supplierid;
//	出货公司
	private String loadcompany;

//	收货公司
	private String destinationcompany;
	
//	出货公司评分
	private BigDecimal loadcompanyscore;
//	出/收货公司评语
	private String judgecontent;
	
//	收货公司评分
	private BigDecimal destinationcompanyscore;
	
//	任务状态
	private String status;
	
	
//	自动评价时间
	private Date autopraisetime;

//	任务完成时间
	private Date taskfinishtime;
	
//	创建人
	private String createuser;

//	创建时间
	private Date createtime;
	
//	更新人
	private String updateuser;
//	更新时间
	private Date updatetime;
//	线路
	private String line;
	/**
	 * Nothing in this class reads or increments the version; it is stored and returned as set.
	 */
	private Integer version;
//	总分
	private BigDecimal totalscore;
	
//	下面是一对多的关联属性
	private List<SupplierJudgeDetail> details;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTransportdemandid() {
		return transportdemandid;
	}

	public void setTransportdemandid(String transportdemandid) {
		this.transportdemandid = transportdemandid;
	}

	public Integer getSupplierid() {
		return supplierid;
	}

	public void setSupplierid(Integer supplierid) {
		this.supplierid = supplierid;
	}

	public String getLoadcompany() {
		return loadcompany;
	}

	public void setLoadcompany(String loadcompany) {
		this.loadcompany = loadcompany;
	}

	public String getDestinationcompany() {
		return destinationcompany;
	}

	public void setDestinationcompany(String destinationcompany) {
		this.destinationcompany = destinationcompany;
	}

	public BigDecimal getLoadcompanyscore() {
		return loadcompanyscore;
	}

	public void setLoadcompanyscore(BigDecimal loadcompanyscore) {
		this.loadcompanyscore = loadcompanyscore;
	}

	public String getJudgecontent() {
		return judgecontent;
	}

	public void setJudgecontent(String judgecontent) {
		this.judgecontent = judgecontent;
	}

	public BigDecimal getDestinationcompanyscore() {
		return destinationcompanyscore;
	}

	public void setDestinationcompanyscore(BigDecimal destinationcompanyscore) {
		this.destinationcompanyscore = destinationcompanyscore;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * task; the same holds for every Date field here.
	 */
	public Date getAutopraisetime() {
		return autopraisetime;
	}

	public void setAutopraisetime(Date autopraisetime) {
		this.autopraisetime = autopraisetime;
	}

	public Date getTaskfinishtime() {
		return taskfinishtime;
	}

	public void setTaskfinishtime(Date taskfinishtime) {
		this.taskfinishtime = taskfinishtime;
	}

	public String getCreateuser() {
		return createuser;
	}

	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public String getUpdateuser() {
		return updateuser;
	}

	public void setUpdateuser(String updateuser) {
		this.updateuser = updateuser;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * Not recalculated when either company score changes; setting the scores to 4 and 5 leaves
	 * totalscore at whatever was last set.
	 */
	public BigDecimal getTotalscore() {
		return totalscore;
	}

	public void setTotalscore(BigDecimal totalscore) {
		this.totalscore = totalscore;
	}

	/**
	 * Returns the list reference that was set, or null if none was, so adding to it changes this
	 * task's details. Serializing a task also needs the list and each SupplierJudgeDetail to be
	 * serializable, or writeObject throws NotSerializableException.
	 */
	public List<SupplierJudgeDetail> getDetails() {
		return details;
	}

	public void setDetails(List<SupplierJudgeDetail> details) {
		this.details = details;
	}

}
