package com.aldanor.ddhy.model;

/**
 * One route a supplier covers, from a pickup province and city to a destination province and city.
 * It is not Serializable. Each place has an id and a name held in separate fields. Setting one
 * never updates the other, so callers must keep each id/name pair consistent.
 */
public class SupplierLine {

	/**
	 * Ids are boxed Long, so each stays null until set.
	 */
	private Long id;// '供应商线路ID',
	private String supplier;// '供应方名称',
	private Long loadproid;// '提货省ID',
	private Long loadcityid;// '提货地市ID',
	private String loadproname;// '提货省名称',
	private String loadcityname;// '提货地市名称',
	private Long destproid;// '要货省ID',
	private Long destcityid;// '要货地市ID',
	private String destproname;// '要货省名称',
	private String destcityname;// '要货地市名称',
	private String creater;// '创建人',
	/**
	 * Times are Strings; no format is enforced here.
	 */
	private String createtime;// '创建时间',
	private String lastmodifyuser;// '最后修改人',
	private String lastmodifytime;// '最后修改时间',
	/**
	 * validflag accepts any String value, including null.
	 */
	private String validflag;// '是否有效'
	
	/**
	 * suppliername and suppliermobile are separate from supplier; nothing here fills them from it
	 * or keeps them in step.
	 */
	private String suppliername;//供应商名字
	private String suppliermobile;//供应商电话号码

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public String getSuppliermobile() {
		return suppliermobile;
	}

	public void setSuppliermobile(String suppliermobile) {
		this.suppliermobile = suppliermobile;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the supplier
	 */
	public String getSupplier() {
		return supplier;
	}

	/**
	 * @param supplier
	 *            the supplier to set
	 */
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the loadproid
	 */
	public Long getLoadproid() {
		return loadproid;
	}

	/**
	 * @param loadproid
	 *            the loadproid to set
	 */
	public void setLoadproid(Long loadproid) {
		this.loadproid = loadproid;
	}

	/**
	 * @return the loadcityid
	 */
	public Long getLoadcityid() {
		return loadcityid;
	}

	/**
	 * @param loadcityid
	 *            the loadcityid to set
	 */
	public void setLoadcityid(Long loadcityid) {
		this.loadcityid = loadcityid;
	}

	/**
	 * @return the loadproname
	 */
	public String getLoadproname() {
		return loadproname;
	}

	/**
	 * @param loadproname
	 *            the loadproname to set
	 */
	public void setLoadproname(String loadproname) {
		this.loadproname = loadproname;
	}

	/**
	 * @return the loadcityname
	 */
	public String getLoadcityname() {
		return loadcityname;
	}

	/**
	 * @param loadcityname
	 *            the loadcityname to set
	 */
	public void setLoadcityname(String loadcityname) {
		this.loadcityname = loadcityname;
	}

	/**
	 * @return the destproid
	 */
	public Long getDestproid() {
		return destproid;
	}

	/**
	 * @param destproid
	 *            the destproid to set
	 */
	public void setDestproid(Long destproid) {
		this.destproid = destproid;
	}

	/**
	 * @return the destcityid
	 */
	public Long getDestcityid() {
		return destcityid;
	}

	/**
	 * @param destcityid
	 *            the destcityid to set
	 */
	public void setDestcityid(Long destcityid) {
		this.destcityid = destcityid;
	}

	/**
	 * @return the destproname
	 */
	public String getDestproname() {
		return destproname;
	}

	/**
	 * @param destproname
	 *            the destproname to set
	 */
	public void setDestproname(String destproname) {
		this.destproname = destproname;
	}

	/**
	 * @return the destcityname
	 */
	public String getDestcityname() {
		return destcityname;
	}

	/**
	 * @param destcityname
	 *            the destcityname to set
	 */
	public void setDestcityname(String destcityname) {
		this.destcityname = destcityname;
	}

	/**
	 * @return the creater
	 */
	public String getCreater() {
		return creater;
	}

	/**
	 * @param creater
	 *            the creater to set
	 */
	public void setCreater(String creater) {
		this.creater = creater;
	}

	/**
	 * @return the createtime
	 */
	public String getCreatetime() {
		return createtime;
	}

	/**
	 * @param createtime
	 *            the createtime to set
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * @return the lastmodifyuser
	 */
	public String getLastmodifyuser() {
		return lastmodifyuser;
	}

	/**
	 * @param lastmodifyuser
	 *            the lastmodifyuser to set
	 */
	public void setLastmodifyuser(String lastmodifyuser) {
		this.lastmodifyuser = lastmodifyuser;
	}

	/**
	 * @return the lastmodifytime
	 */
	public String getLastmodifytime() {
		return lastmodifytime;
	}

	/**
	 * @param lastmodifytime
	 *            the lastmodifytime to set
	 */
	public void setLastmodifytime(String lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}

	/**
	 * @return the validflag
	 */
	public String getValidflag() {
		return validflag;
	}

	/**
	 * @param validflag
	 *            the validflag to set
	 */
	public void setValidflag(String validflag) {
		this.validflag = validflag;
	}

}
