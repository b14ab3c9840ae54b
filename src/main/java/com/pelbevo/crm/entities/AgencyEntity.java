/*
 * JPA entity for one row of AGENCY. It holds the agency's code and name, a parent agency id,
 * address, country, state and city, contact numbers, registration number, GL account code, bank
 * and account details, and approval data. The names for country, state, city, bank, branch, agency
 * type and parent agency are transient, so they are carried on the object but never stored. clone
 * builds a field-by-field copy through the setters, and equals matches two agencies by name alone.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AGENCY")
/**
 * Class holds objects that describe an agency, which may belong to a parent
 * agency, together with its contact, location and bank account details.
 */
public class AgencyEntity extends AbstractEntity implements Serializable {

    /**
     * Sets the ids to 0 and most strings to empty strings. accountName and glAccountCode are not
     * set here and stay null, while approver starts as an empty string from its initializer and
     * hasParentAgent as false.
     */
    public AgencyEntity() {
        agencyID = 0;
        parentAgencyID = 0;
        accountNumber = "";
        addressLine = "";
        agencyCode = "";
        agencyName = "";
        agencyTypeCode = "";
        parentAgencyName = "";
        countryID = 0;
        stateCode = "";
        cityID = 0;
        emailAddress = "";
        phoneNumber = "";
        mobileNumber = "";
        registrationNumber = "";
        bankID = 0;
        agencyType = "";
        bankName = "";
        branchCode = "";
        countryName = "";
        stateName = "";
        cityName = "";
    }

    /**
     * Builds a new entity through setters and does not call super.clone(). The copy does not take
     * hasParentAgent, so it keeps the constructor default false, and actionTrail is a new object.
     */
    @Override
    public AgencyEntity clone() {
        // The copy starts from the no-argument constructor, so any field not copied below keeps
        // that constructor's default.
        AgencyEntity entity = new AgencyEntity();
        // String values are shared by reference with the original, which is harmless because
        // String is immutable.
        entity.setAgencyID(this.getAgencyID());
        entity.setParentAgencyID(this.getParentAgencyID());
        entity.setAccountNumber(this.getAccountNumber());
        entity.setAddressLine(this.getAddressLine());
        entity.setAgencyCode(this.getAgencyCode());
        entity.setAgencyName(this.getAgencyName());
        entity.setAgencyTypeCode(this.getAgencyTypeCode());
        // Transient names are copied too, so the copy keeps the same display names even though
        // they are not stored.
        entity.setParentAgencyName(this.getParentAgencyName());
        entity.setCountryID(this.getCountryID());
        entity.setStateCode(this.getStateCode());
        entity.setCityID(this.getCityID());
        entity.setEmailAddress(this.getEmailAddress());
        entity.setPhoneNumber(this.getPhoneNumber());
        entity.setMobileNumber(this.getMobileNumber());
        entity.setRegistrationNumber(this.getRegistrationNumber());
        entity.setBankID(this.getBankID());
        entity.setAgencyType(this.getAgencyType());
        entity.setBankName(this.getBankName());
        entity.setBranchCode(this.getBranchCode());
        entity.setCountryName(this.getCountryName());
        entity.setStateName(this.getStateName());
        entity.setCityName(this.getCityName());
        // accountName and glAccountCode are copied even when null, since the constructor leaves
        // them unset.
        entity.setAccountName(this.getAccountName());
        entity.setGlAccountCode(this.getGlAccountCode());
        // Approval status and approver are copied, so the copy keeps the original's approval
        // state.
        entity.setApprovalStatusID(this.getApprovalStatusID());
        entity.setApprover(this.getApprover());
        return entity;
    }

    /**
     * Two agencies are equal when both are AgencyEntity and their agencyName values match,
     * whatever their ids; for example, ids 4 and 9 both named "North" are equal. A null argument
     * or an object of another type gives false. A null agencyName on the argument throws
     * NullPointerException, while a null name on this side alone gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AgencyEntity &&
                ((AgencyEntity) o).getAgencyName().equals(this.getAgencyName())) {
            return true;
        }
        return false;
    }

    /**
     * Primary key; the constructor sets it to 0 before any value is assigned.
     */
    @Id
    @Column(name = "AGENCY_ID", columnDefinition = "Number(12)")
    private long agencyID;
    /**
     * Stored as a number and set to 0 by the constructor; hasParentAgent is kept separately and is
     * not derived from this value.
     */
    @Column(name = "PARENT_AGENCY_ID", columnDefinition = "Number(12)")
    private long parentAgencyID;
    @Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
    private String accountName;
    @Column(name = "ACCOUNT_NO", columnDefinition = "Varchar2(20)")
    private String accountNumber;
    @Column(name = "ADDRESS_LINE", columnDefinition = "Varchar2(450)")
    private String addressLine;
    @Column(name = "AGENCY_CODE", columnDefinition = "Varchar2(10)")
    private String agencyCode;
    @Column(name = "AGENCY_NAME", columnDefinition = "Varchar2(60)")
    private String agencyName;
    @Column(name = "AGENCY_TYPE_CODE", columnDefinition = "Varchar2(3)")
    private String agencyTypeCode;
    /**
     * Transient, like the other name fields below, so JPA neither reads nor writes it.
     */
    private transient String agencyType;
    private transient String parentAgencyName;
    @Column(name = "COUNTRY_ID", columnDefinition = "Number(12)")
    private long countryID;
    private transient String countryName;
    /**
     * The state is stored by code, while country and city are stored by numeric id.
     */
    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String stateCode;
    private transient String stateName;
    @Column(name = "CITY_ID", columnDefinition = "Number(12)")
    private long cityID;
    private transient String cityName;
    @Column(name = "EMAIL", columnDefinition = "Varchar2(512)")
    private String emailAddress;
    @Column(name = "MOBILE_NUMBER", columnDefinition = "Varchar2(40)")
    private String mobileNumber;
    @Column(name = "PHONE_NUMBER", columnDefinition = "Varchar2(40)")
    private String phoneNumber;
    @Column(name = "RC_NUMBER", columnDefinition = "Varchar2(12)")
    private String registrationNumber;
    @Column(name = "GL_ACCT_CODE", columnDefinition = "Varchar2(20)")
    private String glAccountCode;
    /**
     * Held as an int to match the NUMBER(3) column.
     */
    @Column(name = "BANK_ID", columnDefinition = "NUMBER(3)")
    private int bankID;
    private transient String bankName;
    private transient String branchCode;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Not stored and not computed in this class; it holds whatever the setter last gave it.
     */
    private transient boolean hasParentAgent;
    /**
     * Each instance gets its own new BusinessActionTrailEntity, which is not stored.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public long getAgencyID() {
        return agencyID;
    }

    public void setAgencyID(long agencyID) {
        this.agencyID = agencyID;
    }

    public long getParentAgencyID() {
        return parentAgencyID;
    }

    public void setParentAgencyID(long parentAgencyID) {
        this.parentAgencyID = parentAgencyID;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyTypeCode() {
        return agencyTypeCode;
    }

    public void setAgencyTypeCode(String agencyTypeCode) {
        this.agencyTypeCode = agencyTypeCode;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public int getBankID() {
        return bankID;
    }

    public void setBankID(int bankID) {
        this.bankID = bankID;
    }

    public String getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCountryID() {
        return countryID;
    }

    public void setCountryID(long countryID) {
        this.countryID = countryID;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getParentAgencyName() {
        return parentAgencyName;
    }

    public void setParentAgencyName(String parentAgencyName) {
        this.parentAgencyName = parentAgencyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getGlAccountCode() {
        return glAccountCode;
    }

    public void setGlAccountCode(String glAccountCode) {
        this.glAccountCode = glAccountCode;
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

    public void setApprovalStatusID(int approvalStatusID) {
        this.approvalStatusID = approvalStatusID;
    }

    public String getApprover() {
        return approver;
    }

    /**
     * Overrides the AbstractEntity setter, so code holding an AbstractEntity reference reaches
     * this field.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    /**
     * Returns the stored flag as set, with no check against parentAgencyID.
     */
    public boolean isHasParentAgent() {
        return hasParentAgent;
    }

    public void setHasParentAgent(boolean hasParentAgent) {
        this.hasParentAgent = hasParentAgent;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
