/*
 * Account profile bean built on BaseModel: seven text fields and six Long fields, each with a
 * plain getter and setter and no validation. LoginResp and CurrentDetailResp carry it, so its
 * property names are what the JSON mapping matches, and keys with no matching property are
 * skipped.
 */
package com.aldanor.ddhy.model;

public class User extends BaseModel {

    private String username;

    private String mobilePhone;

    private String realName;

    private String cardNo;

    private String companyName;

    /**
     * authStatus and userType are kept as strings, so comparing them needs equals rather than ==.
     */
    private String authStatus;

    private String userType;

    /**
     * The six Long fields are boxed and stay null until set; unboxing one to long without a null
     * check throws NullPointerException.
     */
    private Long cardNoZmFid;

    private Long cardNoFmFid;

    private Long transportLicenseFid;

    private Long businessLicenseFid;

    private Long taxRegistrationFid;

    private Long organizationCodeFid;

    /**
     * The getter and setter pairs below follow bean naming, as in getUsername and setUsername,
     * which is how Jackson finds each property; renaming one changes the JSON key it binds to.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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
