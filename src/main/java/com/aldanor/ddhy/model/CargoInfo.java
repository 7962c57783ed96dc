/*
 * Holds one cargo listing as plain data: the goods (type, weight, volume, count), the vehicle
 * wanted, loading and unloading places each given as Pro, City and County id-name pairs plus an
 * address, bid and release settings, status codes with display names, SMS flags, and linked
 * objects such as infoUser, createLoginUser, vehicleWays and annexs. Every accessor only reads or
 * writes its own field, with no checks or conversions. Nothing ties related fields together, so an
 * id and its name, or infoUserId and infoUser, agree only if the code filling the object sets
 * both.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;
import java.util.List;

public class CargoInfo extends BaseModel {
    

	/**
	 * Fixed stream version id: when instances are serialized, a stream is read back only if its id
	 * matches this value, so changing it makes earlier stored forms unreadable.
	 */
	private static final long serialVersionUID = 1707831240215346575L;

	private String aging;

    private String billnumber;

    /**
     * Stored as a String flag, as are sendBidSms and remindConfirmSms below; which values count as
     * on is not checked here.
     */
    private String remindChosenSms;

    /**
     * Primitive long, so an unset id reads as 0, not null, and cannot be told from a real 0; it is
     * stored apart from infoUser, and setting one never updates the other.
     */
    private long infoUserId;

    private String cargoType;

    /**
     * BigDecimal keeps decimal amounts exact, so 2.5 stays 2.5, but the field is null until set,
     * and calling add or compareTo on an unset value throws NullPointerException.
     */
    private BigDecimal cargoWeight;

    private BigDecimal cargoVolume;

    /**
     * Primitive int defaulting to 0, so a listing with no count given looks the same as one with
     * zero items.
     */
    private int cargoCount;

    private String vehicleType;

    private String vehicleCoachType;

    /**
     * Float keeps about seven significant digits, so 0.1f is stored as roughly 0.100000001;
     * compare ages with a tolerance rather than ==. vehicleLength below has the same type and
     * rule.
     */
    private float vehicleAge; 
    
    
    private float vehicleLength;

    /**
     * Load and departure times are plain strings; nothing here parses or checks their format, so
     * sorting them as text matches time order only if every writer uses one fixed, zero-padded
     * format.
     */
    private String loadTime;

    private String departureTime;

    /**
     * The loading place is three id-name pairs plus a free address; ids are primitive and start at
     * 0, names start null, and setting an id never fills in its name.
     */
    private long loadProId;

    private String loadProName;

    private long loadCityId;

    private String loadCityName;

    private long loadCountyId;
    
    private String loadCountyName;

    private String loadAddress;

    /**
     * Same layout and defaults as the loading fields, for the unloading place.
     */
    private long unloadProId;

    private String unloadProName;

    private long unloadCityId;
    
    private String unloadCityName;

    private long unloadCountyId;
    
    private String unloadCountyName;

    private String unloadAddress;

    /**
     * Exact decimal freight amount, null until set, needing the same null care as cargoWeight.
     */
    private BigDecimal intentFreight;

    private String releaseWay;

    private String bidLimitType;

    /**
     * Primitive int, 0 when unset; it is not checked against bidLimitType, so any pairing of the
     * two is accepted.
     */
    private int bidLimitNum;

    /**
     * Status code kept apart from infoStatusName; changing the code leaves the name as it was
     * until that is set as well. needInvoice and needInvoiceName follow the same rule.
     */
    private String infoStatus;

    private String startTime;

    private String endTime;

    private String needInvoice;

    private String targetPersonal;

    private String targetCapacity;

    private String remark;

    private String source;

    private String transportDemandId;

    /**
     * Creator id as a primitive long, independent of createLoginUser; setting one leaves the other
     * untouched.
     */
    private long createUser;

    private String createTime;
    
    /**
     * Holds the list reference it is given, and the getter returns that same list, so adding to it
     * through the caller or through this object changes both views. Null and an empty list stay
     * distinct.
     */
    private List<VehicleWays> vehicleWays;
    
    private String infoStatusName;
    
    private User infoUser;
    
    /**
     * Stored and returned by reference, like vehicleWays.
     */
    private List<Annex> annexs;
    private String startcontactphone;
    /**
     * Primitive long, 0 until set; nothing here counts bids, so it only holds what a caller
     * writes.
     */
    private long bidcount;
    private String goodunloadtime;//到货装货时间
    private String startingaddress;//起始点
    private String destinationaddress;//目的地
    private LoginUser createLoginUser;
    private String needInvoiceName;
    
    //招标是否发送短信
    private String sendBidSms;
    
    //指定车辆选择时间（当为指定车辆时）
    private String selectVehTime;
    //未确认提醒
    private String remindConfirmSms;

	public String getStartcontactphone() {
		return startcontactphone;
	}
	public void setStartcontactphone(String startcontactphone) {
		this.startcontactphone = startcontactphone;
	}
	public long getBidcount() {
		return bidcount;
	}
	public void setBidcount(long bidcount) {
		this.bidcount = bidcount;
	}
	public String getGoodunloadtime() {
		return goodunloadtime;
	}
	public void setGoodunloadtime(String goodunloadtime) {
		this.goodunloadtime = goodunloadtime;
	}
	public String getStartingaddress() {
		return startingaddress;
	}
	public void setStartingaddress(String startingaddress) {
		this.startingaddress = startingaddress;
	}
	public String getDestinationaddress() {
		return destinationaddress;
	}
	public void setDestinationaddress(String destinationaddress) {
		this.destinationaddress = destinationaddress;
	}
	public LoginUser getCreateLoginUser() {
		return createLoginUser;
	}
	public void setCreateLoginUser(LoginUser createLoginUser) {
		this.createLoginUser = createLoginUser;
	}
	public String getNeedInvoiceName() {
		return needInvoiceName;
	}
	public void setNeedInvoiceName(String needInvoiceName) {
		this.needInvoiceName = needInvoiceName;
	}
	public String getBillnumber() {
		return billnumber;
	}
	public void setBillnumber(String billnumber) {
		this.billnumber = billnumber;
	}
	public String getRemindChosenSms() {
		return remindChosenSms;
	}
	public void setRemindChosenSms(String remindChosenSms) {
		this.remindChosenSms = remindChosenSms;
	}
	public long getInfoUserId() {
		return infoUserId;
	}
	public void setInfoUserId(long infoUserId) {
		this.infoUserId = infoUserId;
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
	/**
	 * Stores the given BigDecimal as is: no scale is set, and negative or null values are
	 * accepted.
	 */
	public void setCargoWeight(BigDecimal cargoWeight) {
		this.cargoWeight = cargoWeight;
	}
	public BigDecimal getCargoVolume() {
		return cargoVolume;
	}
	public void setCargoVolume(BigDecimal cargoVolume) {
		this.cargoVolume = cargoVolume;
	}
	public int getCargoCount() {
		return cargoCount;
	}
	/**
	 * Accepts any int, including negatives; no range is enforced.
	 */
	public void setCargoCount(int cargoCount) {
		this.cargoCount = cargoCount;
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
	public float getVehicleAge() {
		return vehicleAge;
	}
	public void setVehicleAge(float vehicleAge) {
		this.vehicleAge = vehicleAge;
	}
	public String getAging() {
		return aging;
	}
	public void setAging(String aging) {
		this.aging = aging;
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
	public long getLoadProId() {
		return loadProId;
	}
	public void setLoadProId(long loadProId) {
		this.loadProId = loadProId;
	}
	public String getLoadProName() {
		return loadProName;
	}
	public void setLoadProName(String loadProName) {
		this.loadProName = loadProName;
	}
	public long getLoadCityId() {
		return loadCityId;
	}
	public void setLoadCityId(long loadCityId) {
		this.loadCityId = loadCityId;
	}
	public String getLoadCityName() {
		return loadCityName;
	}
	public void setLoadCityName(String loadCityName) {
		this.loadCityName = loadCityName;
	}
	public long getLoadCountyId() {
		return loadCountyId;
	}
	public void setLoadCountyId(long loadCountyId) {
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
	public long getUnloadProId() {
		return unloadProId;
	}
	public void setUnloadProId(long unloadProId) {
		this.unloadProId = unloadProId;
	}
	public String getUnloadProName() {
		return unloadProName;
	}
	public void setUnloadProName(String unloadProName) {
		this.unloadProName = unloadProName;
	}
	public long getUnloadCityId() {
		return unloadCityId;
	}
	public void setUnloadCityId(long unloadCityId) {
		this.unloadCityId = unloadCityId;
	}
	public String getUnloadCityName() {
		return unloadCityName;
	}
	public void setUnloadCityName(String unloadCityName) {
		this.unloadCityName = unloadCityName;
	}
	public long getUnloadCountyId() {
		return unloadCountyId;
	}
	public void setUnloadCountyId(long unloadCountyId) {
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
	public String getReleaseWay() {
		return releaseWay;
	}
	public void setReleaseWay(String releaseWay) {
		this.releaseWay = releaseWay;
	}
	public String getBidLimitType() {
		return bidLimitType;
	}
	public void setBidLimitType(String bidLimitType) {
		this.bidLimitType = bidLimitType;
	}
	public int getBidLimitNum() {
		return bidLimitNum;
	}
	public void setBidLimitNum(int bidLimitNum) {
		this.bidLimitNum = bidLimitNum;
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
	public String getNeedInvoice() {
		return needInvoice;
	}
	public void setNeedInvoice(String needInvoice) {
		this.needInvoice = needInvoice;
	}
	public String getTargetPersonal() {
		return targetPersonal;
	}
	public void setTargetPersonal(String targetPersonal) {
		this.targetPersonal = targetPersonal;
	}
	public String getTargetCapacity() {
		return targetCapacity;
	}
	public void setTargetCapacity(String targetCapacity) {
		this.targetCapacity = targetCapacity;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getTransportDemandId() {
		return transportDemandId;
	}
	public void setTransportDemandId(String transportDemandId) {
		this.transportDemandId = transportDemandId;
	}
	public long getCreateUser() {
		return createUser;
	}
	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}
	public String getCreateTime() {
		return createTime;
	}
	/**
	 * Stored as given; no current time is filled in here, so an unset createTime stays null.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public List<VehicleWays> getVehicleWays() {
		return vehicleWays;
	}
	public void setVehicleWays(List<VehicleWays> vehicleWays) {
		this.vehicleWays = vehicleWays;
	}
	public String getInfoStatusName() {
		return infoStatusName;
	}
	public void setInfoStatusName(String infoStatusName) {
		this.infoStatusName = infoStatusName;
	}
	public List<Annex> getAnnexs() {
		return annexs;
	}
	public void setAnnexs(List<Annex> annexs) {
		this.annexs = annexs;
	}
	public User getInfoUser() {
		return infoUser;
	}
	public void setInfoUser(User infoUser) {
		this.infoUser = infoUser;
	}
	public String getSendBidSms() {
		return sendBidSms;
	}
	public void setSendBidSms(String sendBidSms) {
		this.sendBidSms = sendBidSms;
	}
	public String getSelectVehTime() {
		return selectVehTime;
	}
	public void setSelectVehTime(String selectVehTime) {
		this.selectVehTime = selectVehTime;
	}
	public String getRemindConfirmSms() {
		return remindConfirmSms;
	}
	public void setRemindConfirmSms(String remindConfirmSms) {
		this.remindConfirmSms = remindConfirmSms;
	}
	public float getVehicleLength() {
		return vehicleLength;
	}
	/**
	 * Any float is accepted, including NaN and negatives; NaN never equals itself, so == checks
	 * against it always fail.
	 */
	public void setVehicleLength(float vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

}
