/*
 * Describes a vehicle: its plate, type, age, tonnage, volume and length, the owning User, a
 * departure and a destination each given at province, city and county level as id-and-name pairs,
 * travel times, an intended freight, invoice terms, attachments, and audit fields for creation and
 * last change. All times here are Strings rather than Date, unlike TransportDemand.
 * VehicleInfoCondition embeds one instance of this class alongside its range bounds.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every numeric field uses a wrapper type (Long, Float, BigDecimal or Integer), so each one starts
 * as null rather than 0, and the setters accept null without complaint.
 */
public class VehicleInfo {
	/**
	 * ID
	 */
	private Long id;

	/**
	 * 车牌号
	 */
	private String vehicleNo;
	
	
	/**
	 * Holds the whole User object rather than just an id; getUser() returns null until a User is
	 * set, so callers reading through it have to check first.
	 */
	private User user;

	/**
	 * 车类型
	 */
	private String vehicleType;

	/**
	 * 车辆种型
	 */
	private String vehicleCoachType;

	/**
	 * 车龄
	 */
	private Float vehicleAge;

	/**
	 * 吨位
	 */
	private BigDecimal vehicleTonnage;
	
	/**
	 * 体积
	 */
	private BigDecimal vehicleVolume;

	/**
	 * 出车地点(省)
	 */
	private Long startProId;
	/**
	 * Each place level keeps an id and a name in separate fields with separate setters; nothing
	 * here keeps a name matched to its id, so a caller changing one has to change the other too.
	 */
	private String startProName;
	/**
	 * 出车地点(市)
	 */
	private Long startCityId;
	private String startCityName;
	/**
	 * 出车地点(县)
	 */
	private Long startCountyId;
	private String startCountyName;

	/**
	 * 目的地(省)
	 */
	private Long endProId;
	/**
	 * The destination repeats the province, city and county id-and-name pattern of the departure
	 * fields.
	 */
	private String endProName;
	/**
	 * 目的地(市)
	 */
	private Long endCityId;
	private String endCityName;
	/**
	 * 目的地(县)
	 */
	private Long endCountyId;
	private String endCountyName;

	/**
	 * 出车时间
	 */
	private String startTime;
	/**
	 * 要求到达时间
	 */
	private String endTime;

	/**
	 * Stored as BigDecimal, while VehicleInfoCondition bounds this value with Float fields, so
	 * comparing a vehicle against those bounds needs a type conversion.
	 */
	private BigDecimal intentFreight;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 信息状态
	 */
	private String infoStatus;
	/**
	 * 创建人ID
	 */
	private Long createUser;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 最后操作人
	 */
	private Long lastOpUser;
	/**
	 * 最后操作时间
	 */
	private String lastOpTime;
	/**
	 * 是否有效
	 */
	private String validFlag;
	/**
	 * 车长
	 */
	private Float vehicleLength;
	/**
	 * 车辆附件
	 */
	private List<Annex> annexs;
	
	/**
	 * registDate is kept as text like the other times in this class, so its format is whatever the
	 * caller supplies.
	 */
	private String registDate;
	
	/**
	 * needInvoice is a String rather than a boolean, so its accepted values are not fixed here,
	 * and invoiceRate below is set independently of it.
	 */
	private String needInvoice;
	/**(发票率)**/
	private Float invoiceRate;
	
	/**营运次数**/
	private Integer runTime;
	
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Float getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(Float vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	/**
	 * Returns the stored list itself, and setAnnexs keeps the caller's list, so later changes made
	 * by either side are shared.
	 */
	public List<Annex> getAnnexs() {
		return annexs;
	}

	public void setAnnexs(List<Annex> annexs) {
		this.annexs = annexs;
	}

	public String getRegistDate() {
		return registDate;
	}

	public void setRegistDate(String registDate) {
		this.registDate = registDate;
	}

	public String getNeedInvoice() {
		return needInvoice;
	}

	public void setNeedInvoice(String needInvoice) {
		this.needInvoice = needInvoice;
	}

	public Float getInvoiceRate() {
		return invoiceRate;
	}

	public void setInvoiceRate(Float invoiceRate) {
		this.invoiceRate = invoiceRate;
	}

	public Integer getRunTime() {
		return runTime;
	}

	public void setRunTime(Integer runTime) {
		this.runTime = runTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getVehicleCoachType() {
		return vehicleCoachType;
	}

	public void setVehicleCoachType(String vehicleCoachType) {
		this.vehicleCoachType = vehicleCoachType;
	}

	/**
	 * The age is a Float here, while VehicleInfoCondition bounds age with Integer fields, so a
	 * range check has to convert between the two.
	 */
	public Float getVehicleAge() {
		return vehicleAge;
	}

	public void setVehicleAge(Float vehicleAge) {
		this.vehicleAge = vehicleAge;
	}

	public BigDecimal getVehicleTonnage() {
		return vehicleTonnage;
	}

	public void setVehicleTonnage(BigDecimal vehicleTonnage) {
		this.vehicleTonnage = vehicleTonnage;
	}

	public BigDecimal getVehicleVolume() {
		return vehicleVolume;
	}

	public void setVehicleVolume(BigDecimal vehicleVolume) {
		this.vehicleVolume = vehicleVolume;
	}

	public Long getStartProId() {
		return startProId;
	}

	public void setStartProId(Long startProId) {
		this.startProId = startProId;
	}

	public String getStartProName() {
		return startProName;
	}

	public void setStartProName(String startProName) {
		this.startProName = startProName;
	}

	public Long getStartCityId() {
		return startCityId;
	}

	public void setStartCityId(Long startCityId) {
		this.startCityId = startCityId;
	}

	public String getStartCityName() {
		return startCityName;
	}

	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}

	public Long getStartCountyId() {
		return startCountyId;
	}

	public void setStartCountyId(Long startCountyId) {
		this.startCountyId = startCountyId;
	}

	public String getStartCountyName() {
		return startCountyName;
	}

	public void setStartCountyName(String startCountyName) {
		this.startCountyName = startCountyName;
	}

	public Long getEndProId() {
		return endProId;
	}

	public void setEndProId(Long endProId) {
		this.endProId = endProId;
	}

	public String getEndProName() {
		return endProName;
	}

	public void setEndProName(String endProName) {
		this.endProName = endProName;
	}

	public Long getEndCityId() {
		return endCityId;
	}

	public void setEndCityId(Long endCityId) {
		this.endCityId = endCityId;
	}

	public String getEndCityName() {
		return endCityName;
	}

	public void setEndCityName(String endCityName) {
		this.endCityName = endCityName;
	}

	public Long getEndCountyId() {
		return endCountyId;
	}

	public void setEndCountyId(Long endCountyId) {
		this.endCountyId = endCountyId;
	}

	public String getEndCountyName() {
		return endCountyName;
	}

	public void setEndCountyName(String endCountyName) {
		this.endCountyName = endCountyName;
	}

	public BigDecimal getIntentFreight() {
		return intentFreight;
	}

	public void setIntentFreight(BigDecimal intentFreight) {
		this.intentFreight = intentFreight;
	}

	

	public String getInfoStatus() {
		return infoStatus;
	}

	public void setInfoStatus(String infoStatus) {
		this.infoStatus = infoStatus;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	/**
	 * validFlag is free text; this class defines no values for it.
	 */
	public String getValidFlag() {
		return validFlag;
	}

	public void setValidFlag(String validFlag) {
		this.validFlag = validFlag;
	}
}
