/*
 * Carries a user's profile change: real name, card number, user type, company name, a mysign
 * value, and ids of uploaded document images. It is a serializable bean of getter and setter pairs
 * with no checks, so every value is sent exactly as set.
 */
package com.aldanor.ddhy.remote;

import java.io.Serializable;

public class ChangeUserInfoReq implements Serializable {

    /**
     * The text fields are not validated, so both null and empty strings pass through unchanged.
     */
    private String realName;//真实姓名
    private String cardNo;//身份证号
    private String userType;//用户类型
    private String companyName;//公司名称
    /**
     * Each document is referenced only by a numeric file id, as a boxed Long, so an unset document
     * stays null rather than 0.
     */
    private Long businessLicenseFid;//营业执照
    private Long transportLicenseFid;//运路证
    /**
     * The two card faces are separate ids; setting one does not require or affect the other.
     */
    private Long cardNoZmFid;//身份证正面
    private Long cardNoFmFid;//身份证反面
    private Long taxRegistrationFid;//纳税人证明
    private Long organizationCodeFid;//组织机构代码
    /**
     * Stored and returned as given; nothing in this class computes or checks it.
     */
    private String mysign;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public Long getCardNoZmFid() {
        return cardNoZmFid;
    }

    public void setCardNoZmFid(Long cardNoZmFid) {
        this.cardNoZmFid = cardNoZmFid;
    }

    public Long getCardNoFmFid() {
        return cardNoFmFid;
    }

    public void setCardNoFmFid(Long cardNoFmFid) {
        this.cardNoFmFid = cardNoFmFid;
    }

    public Long getTransportLicenseFid() {
        return transportLicenseFid;
    }

    public void setTransportLicenseFid(Long transportLicenseFid) {
        this.transportLicenseFid = transportLicenseFid;
    }

    public Long getBusinessLicenseFid() {
        return businessLicenseFid;
    }

    public void setBusinessLicenseFid(Long businessLicenseFid) {
        this.businessLicenseFid = businessLicenseFid;
    }

    public Long getTaxRegistrationFid() {
        return taxRegistrationFid;
    }

    public void setTaxRegistrationFid(Long taxRegistrationFid) {
        this.taxRegistrationFid = taxRegistrationFid;
    }

    public Long getOrganizationCodeFid() {
        return organizationCodeFid;
    }

    public void setOrganizationCodeFid(Long organizationCodeFid) {
        this.organizationCodeFid = organizationCodeFid;
    }
}
