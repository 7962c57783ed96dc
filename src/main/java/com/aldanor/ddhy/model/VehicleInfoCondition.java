/*
 * Groups search criteria for vehicles: a VehicleInfo that carries field values, minimum and
 * maximum bounds for length, age and intended freight, and an ordering string. The class only
 * stores these values, and nothing in it checks that a minimum is at most its maximum.
 */
package com.aldanor.ddhy.model;

public class VehicleInfoCondition {
	private VehicleInfo vehinfo;

	/**
	 * The bounds are wrapper types, so each one can be left null, which is distinct from setting
	 * it to 0.
	 */
	private Float minVehicleLength;
	private Float maxVehicleLength;
	private Integer minVehicleAge;
	private Integer maxVehicleAge;
	private Float minIntentFreight;
	private Float maxIntentFreight;
	
	/**
	 * orderBy is held as a raw String, and this class does not validate it.
	 */
	private String orderBy;

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public VehicleInfo getVehinfo() {
		return vehinfo;
	}

	public void setVehinfo(VehicleInfo vehinfo) {
		this.vehinfo = vehinfo;
	}

	public Float getMinVehicleLength() {
		return minVehicleLength;
	}

	public void setMinVehicleLength(Float minVehicleLength) {
		this.minVehicleLength = minVehicleLength;
	}

	public Float getMaxVehicleLength() {
		return maxVehicleLength;
	}

	public void setMaxVehicleLength(Float maxVehicleLength) {
		this.maxVehicleLength = maxVehicleLength;
	}

	public Integer getMinVehicleAge() {
		return minVehicleAge;
	}

	public void setMinVehicleAge(Integer minVehicleAge) {
		this.minVehicleAge = minVehicleAge;
	}

	public Integer getMaxVehicleAge() {
		return maxVehicleAge;
	}

	public void setMaxVehicleAge(Integer maxVehicleAge) {
		this.maxVehicleAge = maxVehicleAge;
	}

	public Float getMinIntentFreight() {
		return minIntentFreight;
	}

	public void setMinIntentFreight(Float minIntentFreight) {
		this.minIntentFreight = minIntentFreight;
	}

	public Float getMaxIntentFreight() {
		return maxIntentFreight;
	}

	public void setMaxIntentFreight(Float maxIntentFreight) {
		this.maxIntentFreight = maxIntentFreight;
	}
}
