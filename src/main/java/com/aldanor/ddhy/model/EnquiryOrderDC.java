/*
 * Carries one enquiry order: bill number, dept code, creation time, client name, phone and type,
 * start and destination, materials, weight, bulk and a feedback price. It is Serializable with a
 * fixed serialVersionUID and has only plain accessors; the last six fields are declared after
 * their accessors, which Java allows because declaration order does not affect access.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class EnquiryOrderDC implements Serializable{
	private static final long serialVersionUID = 1875339945091458842L;

	private String billnumber;

    private String deptcode;

    /**
     * Creation time as a plain string; no format is enforced.
     */
    private String createtime;

    private String clientname;

    private String clientphone;
    
    /**
     * Boxed Integer, null until set; unboxing it, as in int t = getClienttype(), throws
     * NullPointerException when it is null.
     */
    private Integer clienttype;

	public Integer getClienttype() {
		return clienttype;
	}

	public void setClienttype(Integer clienttype) {
		this.clienttype = clienttype;
	}

	public String getBillnumber() {
		return billnumber;
	}

	public void setBillnumber(String billnumber) {
		this.billnumber = billnumber;
	}

	public String getDeptcode() {
		return deptcode;
	}

	public void setDeptcode(String deptcode) {
		this.deptcode = deptcode;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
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

	public Double getFeedbackprice() {
		return feedbackprice;
	}

	public void setFeedbackprice(Double feedbackprice) {
		this.feedbackprice = feedbackprice;
	}

	private String startaddr;

    private String destination;

    private String materials;

    /**
     * Double, not BigDecimal as in CargoInfo, so decimals are binary approximations: 0.1 + 0.2
     * gives 0.30000000000000004. Weight, bulk and feedbackprice are all null until set.
     */
    private Double weight;

    private Double bulk;

    private Double feedbackprice;

}
