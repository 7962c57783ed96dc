/*
 * Data object for one bid placed on a cargo listing. It links to the cargo by id and, optionally,
 * by a CargoInfo object, and records the price, vehicle and invoice details, status, validity
 * period, contacts and the source of the bid. It inherits id, validity flag and last-operator
 * fields from BaseModel but keeps its own createTime. Its only behaviour is getters and setters,
 * and nothing keeps the id fields in step with the linked objects.
 */
package com.aldanor.ddhy.model;

import java.math.BigDecimal;

/** 在资源平台上定义们了 出价，即车主可在平台上给货主出价”，就是bid
 *
 */
public class Bid extends BaseModel{
    /**
     * Fixed value so that stored serialized bids stay readable; changing it breaks deserializing
     * them.
     */
    private static final long serialVersionUID = -4891529664743956989L;

    /**
     * 货源id
     */
    private long cargoInfoId;
    /**
     * 出价的用户id，当前操作人
     */
    private long bidUserId;
    /**
     * 出价
     */
    private BigDecimal bidPrice;
    /**
     * 车辆类型  大车：E0701 小车：E0702
     */
    private String vehicleType;
    /**
     * 车辆型号 小车：E0703 大车：E0704
     */
    private String vehicleCoachType;
    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 挂车车牌
     */
    private String vehicleRegistrations;
    /**
     * 载重
     */
    private BigDecimal vehicleWeight;
    /**
     * 方量
     */
    private BigDecimal vehicleVolume;
    /**
     * 是否提供发票 是：E1701 否：E1702
     */
    private String provideInvoice;
    /**
     * 开票比例 慎用int会将null转换成0
     */
    private int invoiceRate;
    /**
     * 提交（即出价）：E1401，失效 ：E1402，已匹配：E1403
     */
    private String bidStatus;

    /**
     * 提交（即出价）：E1401，失效 ：E1402，已匹配：E1403
     */
    private String bidStatusName;

    /**
     * 货源创建人用户id
     */
    private long cargoInfoUserId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Full record of the bidder. It is set independently of bidUserId, so it may be null while the
     * id is filled.
     */
    private User bidUser;
    /**
     * 出价人评价id
     */
    private long myJudgeId ;
    /**
     * 货主评价id 货源方评价id
     */
    private long otherJudgeId ;

    /**
     * 货源id
     */
    private long bidPgId ;
    /**
     * 备注
     */
    private String remark ;

    /**
     * Unlike the numeric ids above, the source id is held as a String.
     */
    private String bidSourceId;

    /**
     * Broker and driver contacts are plain strings with no format check.
     */
    private String brokerPhone;
    private String brokerName;
    private String driverPhone;
    private String driverName;

    /**
     * 出价来源
     * */
    private String bidSource;

    /**
     * 货源信息
     * */
    private CargoInfo cargoInfo;

    /**
     * 出价有效期 选择  2 24 48
     */
    private int bidValidtime;

    /**
     * 出价有效期显示时间
     * */
    private String bidValidtimetemp;

    /**
     * 出价过期时间
     * */
    private String expiredTime;



    /**
     * Kept as text next to bidValidtime. No code here derives one from the other, so the caller
     * sets both.
     */
    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Display name for the bidSource code. It is stored separately, so setting bidSource leaves
     * this name unchanged.
     */
    public String getBidSourceName() {
        return bidSourceName;
    }

    public void setBidSourceName(String bidSourceName) {
        this.bidSourceName = bidSourceName;
    }

    /**
     * 出价来源名称
     * */
    private String bidSourceName;

    public String getBidValidtimetemp() {
        return bidValidtimetemp;
    }

    public void setBidValidtimetemp(String bidValidtimetemp) {
        this.bidValidtimetemp = bidValidtimetemp;
    }

    /**
     * Setting the linked CargoInfo does not change cargoInfoId, and either may be filled without
     * the other.
     */
    public CargoInfo getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(CargoInfo cargoInfo) {
        this.cargoInfo = cargoInfo;
    }

    /**
     * Plain int, so an unset validity reads 0 rather than 2, 24 or 48.
     */
    public int getBidValidtime() {
        return bidValidtime;
    }

    public void setBidValidtime(int bidValidtime) {
        this.bidValidtime = bidValidtime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBidSource() {
        return bidSource;
    }

    public void setBidSource(String bidSource) {
        this.bidSource = bidSource;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }


    public String getBidSourceId() {
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    /**
     * Display text for bidStatus. The two are set independently, so changing bidStatus leaves this
     * name stale until it is also set.
     */
    public String getBidStatusName() {
        return bidStatusName;
    }

    public void setBidStatusName(String bidStatusName) {
        this.bidStatusName = bidStatusName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Primitive long ids such as this one read 0 when never set, so 0 rather than null marks a
     * missing value.
     */
    public long getCargoInfoId() {
        return cargoInfoId;
    }

    public void setCargoInfoId(long cargoInfoId) {
        this.cargoInfoId = cargoInfoId;
    }

    public long getBidUserId() {
        return bidUserId;
    }

    public void setBidUserId(long bidUserId) {
        this.bidUserId = bidUserId;
    }

    /**
     * May be null. BigDecimal keeps the exact decimal price, which a double would round.
     */
    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(BigDecimal bidPrice) {
        this.bidPrice = bidPrice;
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

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleRegistrations() {
        return vehicleRegistrations;
    }

    public void setVehicleRegistrations(String vehicleRegistrations) {
        this.vehicleRegistrations = vehicleRegistrations;
    }

    public BigDecimal getVehicleWeight() {
        return vehicleWeight;
    }

    public void setVehicleWeight(BigDecimal vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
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

    public int getInvoiceRate() {
        return invoiceRate;
    }

    public void setInvoiceRate(int invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public long getCargoInfoUserId() {
        return cargoInfoUserId;
    }

    public void setCargoInfoUserId(long cargoInfoUserId) {
        this.cargoInfoUserId = cargoInfoUserId;
    }

    /**
     * Overrides BaseModel's accessor to use this class's own createTime field, which hides the
     * inherited one. The inherited field stays null, and code that reads BaseModel.createTime
     * directly sees a different value.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public User getBidUser()
    {
        return bidUser;
    }

    public void setBidUser( User bidUser )
    {
        this.bidUser = bidUser;
    }

    /**
     * Reads 0 until set, because the field is a primitive long; the same holds for otherJudgeId.
     */
    public long getMyJudgeId()
    {
        return myJudgeId;
    }

    public void setMyJudgeId( long myJudgeId )
    {
        this.myJudgeId = myJudgeId;
    }

    public long getOtherJudgeId()
    {
        return otherJudgeId;
    }

    public void setOtherJudgeId( long otherJudgeId )
    {
        this.otherJudgeId = otherJudgeId;
    }

    /**
     * bidPgId is a separate field from cargoInfoId, and nothing here keeps the two equal.
     */
    public long getBidPgId()
    {
        return bidPgId;
    }

    public void setBidPgId( long bidPgId )
    {
        this.bidPgId = bidPgId;
    }
}
