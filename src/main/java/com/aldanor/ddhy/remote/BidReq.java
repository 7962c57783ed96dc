/*
 * Carries a bid on a cargo listing: the cargo id, the offered vehicle's number, type, coach type,
 * registrations, weight and volume, whether an invoice is provided and at what rate, and the bid
 * price. It is a serializable bean of getter and setter pairs with no validation, so each value
 * reaches the receiver exactly as set.
 */
package com.aldanor.ddhy.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class BidReq implements Serializable {

    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long cargoInfoId;
    private String vehicleNo;
    /**
     * Weight and volume are exact BigDecimal values, null until set; no unit or scale is fixed
     * here.
     */
    private BigDecimal vehicleWeight;
    private String vehicleType;
    private String vehicleCoachType;
    private String vehicleRegistrations;
    private BigDecimal vehicleVolume;
    /**
     * The invoice flag is a string and the rate a separate number; nothing requires a rate when an
     * invoice is offered, or clears it when one is not.
     */
    private String provideInvoice;
    private BigDecimal invoiceRate;
    /**
     * Exact bid amount, null until set, with no sign or range check.
     */
    private BigDecimal bidPrice;

    public long getCargoInfoId() {
        return cargoInfoId;
    }

    public void setCargoInfoId(long cargoInfoId) {
        this.cargoInfoId = cargoInfoId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public BigDecimal getVehicleWeight() {
        return vehicleWeight;
    }

    public void setVehicleWeight(BigDecimal vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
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

    public String getVehicleRegistrations() {
        return vehicleRegistrations;
    }

    public void setVehicleRegistrations(String vehicleRegistrations) {
        this.vehicleRegistrations = vehicleRegistrations;
    }

    public BigDecimal getVehicleVolume() {
        return vehicleVolume;
    }

    public void setVehicleVolume(BigDecimal vehicleVolume) {
        this.vehicleVolume = vehicleVolume;
    }

    public String getProvideInvoice() {
        return provideInvoice;
    }

    public void setProvideInvoice(String provideInvoice) {
        this.provideInvoice = provideInvoice;
    }

    public BigDecimal getInvoiceRate() {
        return invoiceRate;
    }

    public void setInvoiceRate(BigDecimal invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(BigDecimal bidPrice) {
        this.bidPrice = bidPrice;
    }
}
