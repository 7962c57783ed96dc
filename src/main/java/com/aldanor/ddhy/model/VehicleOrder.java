/*
 * Holds one vehicle order as a plain bean of cargo details, load and unload locations, a freight
 * offer, audit fields and two judge ids, each read and written through a getter and setter pair.
 * No method checks or converts anything, so null, empty or mismatched values pass through as set.
 * Each end of the trip keeps an id and a name at province, city and county level, and the caller
 * must set both halves of each pair to keep them matching. The user and the way list are held by
 * reference, so changes made to them through any holder show up here.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 车源信息
 */
public class VehicleOrder {
    /**
     * Boxed Long, so it stays null until set rather than defaulting to 0.
     */
    private Long id;
    /**
     * A full user object kept beside the plain id fields; nothing in this class ties it to
     * createUser or vehicleInfoUserId.
     */
    private User user;
    private Long vehicleInfoUserId;
    private Long vehicleInfoId;
    private String cargoType;
    /**
     * BigDecimal keeps weight and volume exact; no unit, scale or sign is enforced here.
     */
    private BigDecimal cargoWeight;//载重
    private BigDecimal cargoVolume;
    private Integer cargoCount;
    /**
     * Times in this class are plain strings with no parsing, so their format is whatever the
     * caller supplies.
     */
    private String loadTime;//起运日期
    private String departureTime;
    /**
     * Each load level pairs an id with a name; a setter changes only its own half, so updating the
     * id alone leaves a stale name.
     */
    private Long loadProId;
    private String loadProName;
    private Long loadCityId;
    private String loadCityName;
    private Long loadCountyId;
    private String loadCountyName;
    private String loadAddress;
    /**
     * The unload fields mirror the load fields above, with the same id-and-name pairing and no
     * cross-check between them.
     */
    private Long unloadProId;
    private String unloadProName;
    private Long unloadCityId;
    private String unloadCityName;
    private Long unloadCountyId;
    private String unloadCountyName;
    private String unloadAddress;
    /**
     * Exact decimal amount, null until set, with no range check.
     */
    private BigDecimal intentFreight;//意向运费
    /**
     * Kept as free text, so any string, including empty, is accepted.
     */
    private String needInvoice;//是否需要发票
    /**
     * The creator and last operator are stored as ids, and their times as strings, all set by the
     * caller.
     */
    private Long createUser;
    private String createTime;
    private Long lastOpUser;
    private String lastOpTime;
    /**
     * Like orderStatus below, this is an unchecked string, so this class neither limits nor moves
     * between states.
     */
    private String validFlag;//数据状态
    private String orderStatus;

    /**
     * Primitive long, so unlike the boxed ids it reads 0 before any set and can never be null.
     */
    private long myJudgeId;
    private long otherJudgeId;
    
    /**
     * The setter does not copy the list and the getter returns the same instance, so callers share
     * and can change it.
     */
    private List<VehicleWays> vehicleWays;

    public List<VehicleWays> getVehicleWays() {
		return vehicleWays;
	}

	public void setVehicleWays(List<VehicleWays> vehicleWays) {
		this.vehicleWays = vehicleWays;
	}

	public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVehicleInfoUserId() {
        return vehicleInfoUserId;
    }

    public void setVehicleInfoUserId(Long vehicleInfoUserId) {
        this.vehicleInfoUserId = vehicleInfoUserId;
    }

    public Long getVehicleInfoId() {
        return vehicleInfoId;
    }

    public void setVehicleInfoId(Long vehicleInfoId) {
        this.vehicleInfoId = vehicleInfoId;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public BigDecimal getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(BigDecimal cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public BigDecimal getCargoVolume() {
        return cargoVolume;
    }

    public void setCargoVolume(BigDecimal cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public Integer getCargoCount() {
        return cargoCount;
    }

    public void setCargoCount(Integer cargoCount) {
        this.cargoCount = cargoCount;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public Long getLoadProId() {
        return loadProId;
    }

    public void setLoadProId(Long loadProId) {
        this.loadProId = loadProId;
    }

    public String getLoadProName() {
        return loadProName;
    }

    public void setLoadProName(String loadProName) {
        this.loadProName = loadProName;
    }

    public Long getLoadCityId() {
        return loadCityId;
    }

    public void setLoadCityId(Long loadCityId) {
        this.loadCityId = loadCityId;
    }

    public String getLoadCityName() {
        return loadCityName;
    }

    public void setLoadCityName(String loadCityName) {
        this.loadCityName = loadCityName;
    }

    public Long getLoadCountyId() {
        return loadCountyId;
    }

    public void setLoadCountyId(Long loadCountyId) {
        this.loadCountyId = loadCountyId;
    }

    public String getLoadCountyName() {
        return loadCountyName;
    }

    public void setLoadCountyName(String loadCountyName) {
        this.loadCountyName = loadCountyName;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public Long getUnloadProId() {
        return unloadProId;
    }

    public void setUnloadProId(Long unloadProId) {
        this.unloadProId = unloadProId;
    }

    public String getUnloadProName() {
        return unloadProName;
    }

    public void setUnloadProName(String unloadProName) {
        this.unloadProName = unloadProName;
    }

    public Long getUnloadCityId() {
        return unloadCityId;
    }

    public void setUnloadCityId(Long unloadCityId) {
        this.unloadCityId = unloadCityId;
    }

    public String getUnloadCityName() {
        return unloadCityName;
    }

    public void setUnloadCityName(String unloadCityName) {
        this.unloadCityName = unloadCityName;
    }

    public Long getUnloadCountyId() {
        return unloadCountyId;
    }

    public void setUnloadCountyId(Long unloadCountyId) {
        this.unloadCountyId = unloadCountyId;
    }

    public String getUnloadCountyName() {
        return unloadCountyName;
    }

    public void setUnloadCountyName(String unloadCountyName) {
        this.unloadCountyName = unloadCountyName;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public BigDecimal getIntentFreight() {
        return intentFreight;
    }

    public void setIntentFreight(BigDecimal intentFreight) {
        this.intentFreight = intentFreight;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public long getMyJudgeId() {
        return myJudgeId;
    }

    public void setMyJudgeId(long myJudgeId) {
        this.myJudgeId = myJudgeId;
    }

    public long getOtherJudgeId() {
        return otherJudgeId;
    }

    public void setOtherJudgeId(long otherJudgeId) {
        this.otherJudgeId = otherJudgeId;
    }
}
