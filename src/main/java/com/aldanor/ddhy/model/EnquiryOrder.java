/*
 * Holds one freight enquiry bill as a plain serializable record. It carries the person and phone
 * for each stage (enquiry, offer, reservation, vehicle feedback, dispatch, price change), route
 * ends split into province, city and county, cargo measures, several prices and audit fields.
 * Every accessor reads or writes exactly one field, with no check, conversion or derived value, so
 * whatever a caller sets comes back unchanged. Nothing ties fields together: changing billstate
 * leaves people and times alone, and one price never updates another. Times and dates are Strings,
 * so their format is whatever the caller wrote.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

/**
 * Java serialization can write instances of this class because every instance field is a String, a
 * boxed Long or Double, or a String array, and each of those is itself serializable.
 */
public class EnquiryOrder implements Serializable{

	/**
	 * Java serialization compares this value when reading; a stream written with a different value
	 * fails with InvalidClassException, so changing it makes earlier serialized bills unreadable.
	 */
	private static final long serialVersionUID = 4892415180401770260L;
	/**
	 * null is a legal value here and in every other wrapper field; unboxing it to a primitive long
	 * throws NullPointerException.
	 */
	private Long id;//开单编号
	private String billnumber;//开单号
	/**
	 * This text is not derived from billstate anywhere in this class, so changing the state leaves
	 * the text as it was until a caller sets it too.
	 */
	private String buttonText;//按钮的文本内容
	/**
	 * No set of allowed states is enforced, so any string is stored as given, including null or
	 * empty.
	 */
	private String billstate;//开单状态
	private String enquiryperson;//询价人
	private String enquirypn;//询价人电话
	private String offerperson;//报价人
	private String offerpn;//报价人电话
	private String reservationperson;//预约人
	private String reservationpn;//预约人电话
	private String feedbackperson;//配货组员
	private String feedbackpn;//配货人电话
	private String driver;//司机名称
	private String driverphone;//司机电话
	private String carnumber;//车牌号    
	private String startingaddress;	//出发地址
	private String address; //车辆去向地址
	private String reason;//异常原因
	private String remark;//备注
	private String creater;//创建者
	/**
	 * Kept as text rather than a date type, so nothing is parsed, and sorting or comparing these
	 * values works only as far as their string format allows.
	 */
	private String createtime;//创建时间
	private String lastmodifyuser;//最后修改人
	private String lastmodifytime;//最后修改时间
	/**
	 * A String flag rather than a boolean, so the accepted values are whatever callers write, and
	 * null is possible.
	 */
	private String validflag;//是否有效
	private String deptcode;//部门编码
	private String supcompany;//供应公司
	/**
	 * Stored separately from createtime; nothing here keeps the day in step with the full creation
	 * time.
	 */
	private String createday;//创建日期
	private String deptname;//供应部门名称
	private String invoicename;//发票抬头
	
	
	/**
	 * The brackets after the name give the same type as String[]. setBillstate never consults this
	 * list, so a state outside it is still accepted.
	 */
	private String billstateSelectLimit[];//开单状态下拉框的数据限制
	
	/**
	 * Leaves every field null, so a new instance has no id, state or prices until setters run;
	 * bean-style tools that build objects by reflection need a public no-argument constructor like
	 * this.
	 */
	public EnquiryOrder(){
		
	}

	/**
	 * The field it returns is declared further down; Java lets a method body use a field declared
	 * later in the class.
	 */
	public String getDestinationaddress() {
		return destinationaddress;
	}

	public void setDestinationaddress(String destinationaddress) {
		this.destinationaddress = destinationaddress;
	}

	/**
	 * The start and destination are each given at several levels (a short place, a detailed
	 * address, then province, city and county), and none is built from another; startingaddress
	 * and address above are separate fields again.
	 */
	private String startaddr;//出发地
	private String destination;//目的地
	private String destinationaddress;//目的的详细地址
	private String startprov;//始发省
	private String destinationprov;//目的地省
	private String startcity;//始发市
	private String destinationcity;//目的地市
	private String startcounty;//始发区县
	private String destinationcounty;//目的地区县
	/**
	 * Not linked to companyprice or price; setting it changes only this field.
	 */
	private Double newprice;
	/**
	 * Binary floating point can't hold most decimal amounts exactly, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004, so sums of these prices may need rounding before display.
	 */
	private Double companyprice;//公司核算价格
	private Double price;//公司核价价格
	private String clientname;//客户名称
	private String clientphone;//客户电话
	private String starttime;//期望发货时间
	private String deliverytime;//期望到货时间
	private String materials;//物料名称
	/**
	 * Weight, bulk and maxlength carry no unit in code and are stored as given, with no check for
	 * zero or negative values.
	 */
	private Double weight;//货物重量
	private Double bulk;//货物体积
	private Double maxlength;//最长尺寸
	private String thecarriage;//车厢类型
	/**
	 * Like isspecific, this yes/no value is a String, so callers decide which values mean yes.
	 */
	private String isinvoice;//是否开发票
	private String isspecific;//是否为专车
	/**
	 * Nothing in this class applies the rate to any price or weight; it is stored and returned
	 * unchanged.
	 */
	private Double rate;//比率
	private String enquirytime;//询价时间
	private Double feedbackprice;//报价费用
	private String offertime;//报价时间
	private String reservationtime;//预约时间
	private String usecartime;//用车时间
	private String feedbacktime;//最后配车时间
	/**
	 * Text kept alongside the numeric feedbackprice; the two are set separately and can disagree.
	 */
	private String feedbackpricetext;//报价内容
	private String vehiclettype;//车辆类型
	private String bigclient;//大客户名称
	private String logistcode;//物流编号
	private String billsource;//开单来源 
	/**
	 * The three sendcar fields are set one at a time, so a reader can see a handling user with no
	 * time or phone if a caller set only some of them.
	 */
	private String sendcaruser; //派车中的经办人
	private String sendcartime;//派车中的时间
	private String sendcarpn;//派车中的经办人电话
	private String supcompanyname;//供应商的名称
	private String updatepriceuser;//调价人
	private String updatepricetime;//调价时间
	private String updatepriceremark;//调价原因
	
	
	public Double getNewprice() {
		return newprice;
	}

	public void setNewprice(Double newprice) {
		this.newprice = newprice;
	}

	public String getUpdatepriceuser() {
		return updatepriceuser;
	}

	public void setUpdatepriceuser(String updatepriceuser) {
		this.updatepriceuser = updatepriceuser;
	}

	public String getUpdatepricetime() {
		return updatepricetime;
	}

	public void setUpdatepricetime(String updatepricetime) {
		this.updatepricetime = updatepricetime;
	}

	public String getUpdatepriceremark() {
		return updatepriceremark;
	}

	public void setUpdatepriceremark(String updatepriceremark) {
		this.updatepriceremark = updatepriceremark;
	}

	public String getSupcompanyname() {
		return supcompanyname;
	}

	public void setSupcompanyname(String supcompanyname) {
		this.supcompanyname = supcompanyname;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getBigclient() {
		return bigclient;
	}

	public void setBigclient(String bigclient) {
		this.bigclient = bigclient;
	}

	public String getLogistcode() {
		return logistcode;
	}

	public void setLogistcode(String logistcode) {
		this.logistcode = logistcode;
	}

	public String getFeedbackpricetext() {
		return feedbackpricetext;
	}

	public void setFeedbackpricetext(String feedbackpricetext) {
		this.feedbackpricetext = feedbackpricetext;
	}

	/**
	 * Returns the stored array itself, not a copy, so a caller that writes into it also changes
	 * this bill's list.
	 */
	public String[] getBillstateSelectLimit() {
		return billstateSelectLimit;
	}

	/**
	 * Stores the caller's array reference as is, so later changes the caller makes to that array
	 * show up here; null is stored too.
	 */
	public void setBillstateSelectLimit(String[] billstateSelectLimit) {
		this.billstateSelectLimit = billstateSelectLimit;
	}

	public String getStartingaddress() {
		return startingaddress;
	}

	public void setStartingaddress(String startingaddress) {
		this.startingaddress = startingaddress;
	}

	public String getBillsource() {
		return billsource;
	}

	public void setBillsource(String billsource) {
		this.billsource = billsource;
	}

	public String getVehiclettype() {
		return vehiclettype;
	}

	public void setVehiclettype(String vehiclettype) {
		this.vehiclettype = vehiclettype;
	}

	public String getSendcartime() {
		return sendcartime;
	}

	public void setSendcartime(String sendcartime) {
		this.sendcartime = sendcartime;
	}

	public String getSendcaruser() {
		return sendcaruser;
	}

	public void setSendcaruser(String sendcaruser) {
		this.sendcaruser = sendcaruser;
	}

	public String getSendcarpn() {
		return sendcarpn;
	}

	public void setSendcarpn(String sendcarpn) {
		this.sendcarpn = sendcarpn;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getEnquirypn() {
		return enquirypn;
	}

	public void setEnquirypn(String enquirypn) {
		this.enquirypn = enquirypn;
	}

	public String getOfferpn() {
		return offerpn;
	}

	public void setOfferpn(String offerpn) {
		this.offerpn = offerpn;
	}

	public String getFeedbackpn() {
		return feedbackpn;
	}

	public void setFeedbackpn(String feedbackpn) {
		this.feedbackpn = feedbackpn;
	}

	public String getReservationpn() {
		return reservationpn;
	}

	public void setReservationpn(String reservationpn) {
		this.reservationpn = reservationpn;
	}

	/**
	 * Compare ids with equals, not ==: two Long objects are only sure to be the same object for
	 * values cached by Long.valueOf, -128 to 127, so two ids of 1000 can fail ==.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBillnumber() {
		return billnumber;
	}

	public void setBillnumber(String billnumber) {
		this.billnumber = billnumber;
	}

	public String getBillstate() {
		return billstate;
	}

	public void setBillstate(String billstate) {
		this.billstate = billstate;
	}

	public String getStartaddr() {
		return startaddr;
	}

	public void setStartaddr(String startaddr) {
		this.startaddr = startaddr;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getStartprov() {
		return startprov;
	}

	public void setStartprov(String startprov) {
		this.startprov = startprov;
	}

	public String getDestinationprov() {
		return destinationprov;
	}

	public void setDestinationprov(String destinationprov) {
		this.destinationprov = destinationprov;
	}

	public String getStartcity() {
		return startcity;
	}

	public void setStartcity(String startcity) {
		this.startcity = startcity;
	}

	public String getDestinationcity() {
		return destinationcity;
	}

	public void setDestinationcity(String destinationcity) {
		this.destinationcity = destinationcity;
	}

	public String getStartcounty() {
		return startcounty;
	}

	public void setStartcounty(String startcounty) {
		this.startcounty = startcounty;
	}

	public String getDestinationcounty() {
		return destinationcounty;
	}

	public void setDestinationcounty(String destinationcounty) {
		this.destinationcounty = destinationcounty;
	}

	public String getClientname() {
		return clientname;
	}

	public void setClientname(String clientname) {
		this.clientname = clientname;
	}

	public String getClientphone() {
		return clientphone;
	}

	public void setClientphone(String clientphone) {
		this.clientphone = clientphone;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getDeliverytime() {
		return deliverytime;
	}

	public void setDeliverytime(String deliverytime) {
		this.deliverytime = deliverytime;
	}

	public String getMaterials() {
		return materials;
	}

	public void setMaterials(String materials) {
		this.materials = materials;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getBulk() {
		return bulk;
	}

	public void setBulk(Double bulk) {
		this.bulk = bulk;
	}

	public Double getMaxlength() {
		return maxlength;
	}

	public void setMaxlength(Double maxlength) {
		this.maxlength = maxlength;
	}

	public String getThecarriage() {
		return thecarriage;
	}

	public void setThecarriage(String thecarriage) {
		this.thecarriage = thecarriage;
	}

	public String getIsinvoice() {
		return isinvoice;
	}

	public void setIsinvoice(String isinvoice) {
		this.isinvoice = isinvoice;
	}

	public String getIsspecific() {
		return isspecific;
	}

	public void setIsspecific(String isspecific) {
		this.isspecific = isspecific;
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEnquiryperson() {
		return enquiryperson;
	}

	public void setEnquiryperson(String enquiryperson) {
		this.enquiryperson = enquiryperson;
	}

	public String getEnquirytime() {
		return enquirytime;
	}

	public void setEnquirytime(String enquirytime) {
		this.enquirytime = enquirytime;
	}

	public Double getCompanyprice() {
		return companyprice;
	}

	public void setCompanyprice(Double companyprice) {
		this.companyprice = companyprice;
	}

	public String getOfferperson() {
		return offerperson;
	}

	public void setOfferperson(String offerperson) {
		this.offerperson = offerperson;
	}

	public String getOffertime() {
		return offertime;
	}

	public void setOffertime(String offertime) {
		this.offertime = offertime;
	}

	public String getDriver() {
		return driver;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public String getDriverphone() {
		return driverphone;
	}

	public void setDriverphone(String driverphone) {
		this.driverphone = driverphone;
	}

	public String getCarnumber() {
		return carnumber;
	}

	public void setCarnumber(String carnumber) {
		this.carnumber = carnumber;
	}

	public Double getFeedbackprice() {
		return feedbackprice;
	}

	public void setFeedbackprice(Double feedbackprice) {
		this.feedbackprice = feedbackprice;
	}

	public String getFeedbacktime() {
		return feedbacktime;
	}

	public void setFeedbacktime(String feedbacktime) {
		this.feedbacktime = feedbacktime;
	}

	public String getFeedbackperson() {
		return feedbackperson;
	}

	public void setFeedbackperson(String feedbackperson) {
		this.feedbackperson = feedbackperson;
	}

	public String getReservationtime() {
		return reservationtime;
	}

	public void setReservationtime(String reservationtime) {
		this.reservationtime = reservationtime;
	}

	public String getReservationperson() {
		return reservationperson;
	}

	public void setReservationperson(String reservationperson) {
		this.reservationperson = reservationperson;
	}

	public String getUsecartime() {
		return usecartime;
	}

	public void setUsecartime(String usecartime) {
		this.usecartime = usecartime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns the boxed value; arithmetic such as getPrice() * getRate() unboxes both and throws
	 * NullPointerException if either is null.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getLastmodifyuser() {
		return lastmodifyuser;
	}

	public void setLastmodifyuser(String lastmodifyuser) {
		this.lastmodifyuser = lastmodifyuser;
	}

	public String getLastmodifytime() {
		return lastmodifytime;
	}

	public void setLastmodifytime(String lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

	public String getValidflag() {
		return validflag;
	}

	public void setValidflag(String validflag) {
		this.validflag = validflag;
	}

	public String getDeptcode() {
		return deptcode;
	}

	public void setDeptcode(String deptcode) {
		this.deptcode = deptcode;
	}

	public String getSupcompany() {
		return supcompany;
	}

	public void setSupcompany(String supcompany) {
		this.supcompany = supcompany;
	}

	public String getCreateday() {
		return createday;
	}

	public void setCreateday(String createday) {
		this.createday = createday;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getInvoicename() {
		return invoicename;
	}

	/**
	 * No link to isinvoice is enforced, so an invoice title can be stored whatever that flag
	 * holds.
	 */
	public void setInvoicename(String invoicename) {
		this.invoicename = invoicename;
	}
}
