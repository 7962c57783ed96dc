/*
 * Data object linking one capacity to one resource user, with invoice terms, an agree code, and
 * optional full objects for the resource user, the creating user and the capacity. Ids and objects
 * are stored independently, and nothing keeps them in step.
 */
package com.aldanor.ddhy.model;

/**
 * 资源平台 意向车源
 */
public class CapacityResource extends BaseModel{
    /**
     * Fixed value so that serialized objects stay readable; changing it breaks deserializing them.
     */
    private static final long serialVersionUID = -2502615518885518893L;

    /* 表字段*/

    /**
     * 运力id
     */
    private long capacityId;
    /**
     * 车源id
     */
    private long resourceUserId;
    /**
     * 提供发票 是：E1701 否：E1702
     */
    private String provideInvoice;
    /**
     * 开票比例
     */
    private int invoiceRate;
    /**
     * 是否同意 同意：E1101 不同意：E1102
     */
    private String agree;
    /**
     * 创建用户id
     */
    private long userId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Full records matching resourceUserId and userId. They are null until set, whatever the ids
     * hold.
     */
    private User resourceUser;

    private User user;

    /**
     * Back-reference to the owning Capacity. Together with Capacity.capacityResources it forms a
     * cycle, which Java serialization follows, so serializing either side writes both.
     */
    private Capacity capacity;

    public long getCapacityId() {
        return capacityId;
    }

    public void setCapacityId(long capacityId) {
        this.capacityId = capacityId;
    }

    public long getResourceUserId() {
        return resourceUserId;
    }

    public void setResourceUserId(long resourceUserId) {
        this.resourceUserId = resourceUserId;
    }

    public String getProvideInvoice() {
        return provideInvoice;
    }

    public void setProvideInvoice(String provideInvoice) {
        this.provideInvoice = provideInvoice;
    }

    /**
     * Plain int, so an unset rate reads 0.
     */
    public int getInvoiceRate() {
        return invoiceRate;
    }

    public void setInvoiceRate(int invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Uses this class's own createTime field, which hides BaseModel's.
     */
    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public User getResourceUser() {
        return resourceUser;
    }

    public void setResourceUser(User resourceUser) {
        this.resourceUser = resourceUser;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Capacity getCapacity() {
        return capacity;
    }

    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }
}
