/*
 * Holds a transport demand: the requesting company, the wanted vehicle (model, coach type, age,
 * cubage, load capacity), load and destination companies, route text, an estimated price, and a
 * set of timestamps and flags for publishing, bidding, reminders, alarms and completion. Unlike
 * the Sync models it extends nothing and declares no serialVersionUID. Every accessor is a plain
 * pass-through, so state changes only through the setters, and nothing here ties the flags, times
 * and status to one another.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JavaBeans property names come from the accessor names, which are all lower case after get/set
 * (getCompanyid gives the property companyid), so renaming a getter or setter also renames the
 * property that any bean-based mapping sees.
 */
public class TransportDemand {
    /**
     * The id is a String while bidid further down is an Integer, so the two identifiers cannot be
     * used interchangeably.
     */
    private String id;

    private String companyid;

    private String vehiclemodel;

    private String coachtype;

    private Integer vehicleage;

    /**
     * java.util.Date is mutable and the accessors neither copy it on the way in nor on the way
     * out, so changing a returned Date alters this demand; the same holds for every Date field in
     * the class.
     */
    private Date expectloadtime;

    private Date expecttransporttime;

    private String loadcompany;

    private String destinationcompany;

    /**
     * BigDecimal keeps the cost time exact instead of rounding it through a double.
     */
    private BigDecimal transportcosttime;

    /**
     * Status and the flag fields below are free-form Strings; this class enforces no set of
     * allowed values for them.
     */
    private String status;

    private String nottransportalarmflag;

    private String remindbidflag;

    private String remindconfirmflag;

    private Date nottransportalarmtime;

    private Date bidendtime;

    private Date remindbidtime;

    private Date demandovertime;

    private Date autofinishtime;

    private Date publishtime;

    private String remark;

    private String deleteflag;

    /**
     * An Integer rather than an int, so it can hold null as well as 0, and unboxing it while it is
     * null throws NullPointerException.
     */
    private Integer bidid;

    /**
     * Like bidid, an Integer that stays null until it is set.
     */
    private Integer version;

    private String createuser;

    private Date createtime;

    private String updateuser;

    private Date updatetime;
    /**
     * Declared after updatetime, with the accessors for it and for remindconfirmflag placed among
     * the field declarations; Java ignores member order, so fields and accessors can be regrouped
     * freely.
     */
    private Date chosentime;

    public Date getChosentime() {
		return chosentime;
	}

	public void setChosentime(Date chosentime) {
		this.chosentime = chosentime;
	}

	public String getRemindconfirmflag() {
		return remindconfirmflag;
	}

	public void setRemindconfirmflag(String remindconfirmflag) {
		this.remindconfirmflag = remindconfirmflag;
	}

	/**
	 * The route is held twice, as line and lineshort, and nothing here keeps the two in step.
	 */
	private String line;

    private String lineshort;

    /**
     * Cubage and load capacity are text rather than numbers, so any numeric comparison needs
     * parsing by the caller.
     */
    private String vehiclecubage;

    private String loadcapacity;

    /**
     * An Integer, so the estimate holds whole units only; a value such as 1999.5 cannot be stored
     * here.
     */
    private Integer estimateprice;
    
    /**
     * The reason and its detail are separate Strings, each set on its own.
     */
    private String bidfailedreason;
    
    private String bidfailedreasondetail;
    
    

	public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getVehiclemodel() {
        return vehiclemodel;
    }

    public void setVehiclemodel(String vehiclemodel) {
        this.vehiclemodel = vehiclemodel;
    }

    public String getCoachtype() {
        return coachtype;
    }

    public void setCoachtype(String coachtype) {
        this.coachtype = coachtype;
    }

    public Integer getVehicleage() {
        return vehicleage;
    }

    public void setVehicleage(Integer vehicleage) {
        this.vehicleage = vehicleage;
    }

    public Date getExpectloadtime() {
        return expectloadtime;
    }

    public void setExpectloadtime(Date expectloadtime) {
        this.expectloadtime = expectloadtime;
    }

    public Date getExpecttransporttime() {
        return expecttransporttime;
    }

    public void setExpecttransporttime(Date expecttransporttime) {
        this.expecttransporttime = expecttransporttime;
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

    public BigDecimal getTransportcosttime() {
        return transportcosttime;
    }

    public void setTransportcosttime(BigDecimal transportcosttime) {
        this.transportcosttime = transportcosttime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    

    public Date getNottransportalarmtime() {
        return nottransportalarmtime;
    }

    public void setNottransportalarmtime(Date nottransportalarmtime) {
        this.nottransportalarmtime = nottransportalarmtime;
    }

    public Date getBidendtime() {
        return bidendtime;
    }

    public void setBidendtime(Date bidendtime) {
        this.bidendtime = bidendtime;
    }

    

    public Date getRemindbidtime() {
        return remindbidtime;
    }

    public void setRemindbidtime(Date remindbidtime) {
        this.remindbidtime = remindbidtime;
    }

    public Date getDemandovertime() {
        return demandovertime;
    }

    public void setDemandovertime(Date demandovertime) {
        this.demandovertime = demandovertime;
    }

    public Date getAutofinishtime() {
        return autofinishtime;
    }

    public void setAutofinishtime(Date autofinishtime) {
        this.autofinishtime = autofinishtime;
    }

    public Date getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(Date publishtime) {
        this.publishtime = publishtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public Integer getBidid() {
        return bidid;
    }

    public void setBidid(Integer bidid) {
        this.bidid = bidid;
    }

    public String getNottransportalarmflag() {
        return nottransportalarmflag;
    }

    public void setNottransportalarmflag(String nottransportalarmflag) {
        this.nottransportalarmflag = nottransportalarmflag;
    }

    public String getRemindbidflag() {
        return remindbidflag;
    }

    public void setRemindbidflag(String remindbidflag) {
        this.remindbidflag = remindbidflag;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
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

    public String getLineshort() {
        return lineshort;
    }

    public void setLineshort(String lineshort) {
        this.lineshort = lineshort;
    }

    public String getVehiclecubage() {
        return vehiclecubage;
    }

    public void setVehiclecubage(String vehiclecubage) {
        this.vehiclecubage = vehiclecubage;
    }

    public String getLoadcapacity() {
        return loadcapacity;
    }

    public void setLoadcapacity(String loadcapacity) {
        this.loadcapacity = loadcapacity;
    }

    public Integer getEstimateprice() {
        return estimateprice;
    }

    public void setEstimateprice(Integer estimateprice) {
        this.estimateprice = estimateprice;
    }

	public String getBidfailedreason() {
		return bidfailedreason;
	}

	public void setBidfailedreason(String bidfailedreason) {
		this.bidfailedreason = bidfailedreason;
	}

	public String getBidfailedreasondetail() {
		return bidfailedreasondetail;
	}

	public void setBidfailedreasondetail(String bidfailedreasondetail) {
		this.bidfailedreasondetail = bidfailedreasondetail;
	}
}
