/*
 * Maps one row of UNDERWRITER to a JPA entity holding an underwriter company's code, registration
 * number and name, bank account details, type, address, web site, email, phone, approval status
 * and approver name. The type is stored as the ordinal of UnderwriterType, and an int overload of
 * its setter turns a stored number back into the enum. Transient fields are not persisted: bank
 * name, country, state and city text for display, an action trail, and two lists that group the
 * underwriter's contacts and retention limits. The constructor empties every string, zeroes every
 * id and calls initializeTransients so both lists exist from the start.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "UNDERWRITER")
public class UnderwriterEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; 0 in a new instance.
     */
    @Id
    @Column(name = "UNDERWRITER_ID", columnDefinition = "NUMBER(12)")
    private long underwriterID;
    /**
     * Mapped to the UNDERWRITER_CODE column even though the field is named companyCode.
     */
    @Column(name = "UNDERWRITER_CODE", columnDefinition = "VARCHAR2(15)")
    private String companyCode;
    @Column(name = "RC_NUMBER", columnDefinition = "VARCHAR2(20)")
    private String rcNumber;
    @Column(name = "COMPANY_NAME", columnDefinition = "VARCHAR2(255)")
    private String companyName;

    @Column(name = "ACCOUNT_NUMBER", columnDefinition = "VARCHAR2(15)")
    private String accountNumber;
    @Column(name = "ACCOUNT_NAME", columnDefinition = "VARCHAR2(100)")
    private String accountName;
    /**
     * Only the id is persisted; the matching name is held in the transient bankName.
     */
    @Column(name = "BANK_ID", columnDefinition = "NUMBER(10)")
    private long bankID;

    /**
     * Saved as the constant's position, so INSURANCE is 0 and REINSURANCE is 1; reordering or
     * inserting constants in UnderwriterType changes what stored rows mean. The constructor does
     * not set it, so a new instance holds null.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "UNDERWRITER_TYPE_ID", columnDefinition = "NUMBER(1)")
    private UnderwriterType underwriterType;

    @Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
    private long underwriterCountryID;
    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String underwriterStateCode;
    @Column(name = "CITY_ID", columnDefinition = "NUMBER(12)")
    private long underwriterCityID;
    @Column(name = "STREET_ADDRESS", columnDefinition = "VARCHAR2(255)")
    private String underwriterAddress;
    @Column(name = "WEB_SITE", columnDefinition = "VARCHAR2(100)")
    private String webSiteAddress;
    @Column(name = "EMAIL_ADDR", columnDefinition = "VARCHAR2(100)")
    private String underwriterEmail;

    @Column(name = "CONTACT_PHONE", columnDefinition = "VARCHAR2(20)")
    private String contactPhone;

    /**
     * Not set in the constructor, so a new instance holds 0.
     */
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    private transient String bankName;
    private transient String underwriterCountry;
    private transient String underwriterState;
    private transient String underwriterCity;

    /**
     * Neither list is loaded or saved by JPA; each holds only what is added to the list the getter
     * returns or what is passed to the setter.
     */
    private transient List<UnderwriterContactEntity> underwriterContactList;

    private transient List<RetentionLimitEntity> retentionLimitList;

    /**
     * Leaves underwriterType null and approvalStatusID 0; approver and actionTrail come from their
     * field initializers.
     */
    public UnderwriterEntity() {
        underwriterID = 0;
        companyCode = "";
        rcNumber = "";
        companyName = "";
        accountNumber = "";
        accountName = "";
        bankID = 0;
        bankName = "";
        underwriterCountryID = 0;
        underwriterStateCode = "";
        underwriterCityID = 0;
        underwriterAddress = "";
        underwriterEmail = "";
        webSiteAddress = "";
        contactPhone = "";
        underwriterCountry = "";
        underwriterState = "";
        underwriterCity = "";
        initializeTransients();
    }

    /**
     * Replaces both lists with new empty ArrayLists and discards any contacts or limits held
     * before. Java serialization skips transient fields and does not run this class's constructor,
     * so an instance read back that way holds null lists until this is called.
     */
    public void initializeTransients() {
        underwriterContactList = new ArrayList<UnderwriterContactEntity>();
        retentionLimitList = new ArrayList<RetentionLimitEntity>();
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public UnderwriterType getUnderwriterType() {
        return underwriterType;
    }

    public void setUnderwriterType(UnderwriterType underwriterType) {
        this.underwriterType = underwriterType;
    }

    /**
     * Compares the number with each constant's ordinal: 0 gives INSURANCE and 1 gives REINSURANCE.
     * Any other value, such as 2 or -1, leaves the current type unchanged and raises no error.
     */
    public void setUnderwriterType(int underwriterTypeOrd) {
        if (underwriterTypeOrd == UnderwriterType.INSURANCE.ordinal()) {
            this.underwriterType = UnderwriterType.INSURANCE;
        } else if (underwriterTypeOrd == UnderwriterType.REINSURANCE.ordinal()) {
            this.underwriterType = UnderwriterType.REINSURANCE;
        }
    }

    public long getUnderwriterCountryID() {
        return underwriterCountryID;
    }

    public void setUnderwriterCountryID(long underwriterCountryID) {
        this.underwriterCountryID = underwriterCountryID;
    }

    public String getUnderwriterStateCode() {
        return underwriterStateCode;
    }

    public void setUnderwriterStateCode(String underwriterStateCode) {
        this.underwriterStateCode = underwriterStateCode;
    }

    public long getUnderwriterCityID() {
        return underwriterCityID;
    }

    public void setUnderwriterCityID(long underwriterCityID) {
        this.underwriterCityID = underwriterCityID;
    }

    public String getUnderwriterAddress() {
        return underwriterAddress;
    }

    public void setUnderwriterAddress(String underwriterAddress) {
        this.underwriterAddress = underwriterAddress;
    }

    public String getUnderwriterEmail() {
        return underwriterEmail;
    }

    public void setUnderwriterEmail(String underwriterEmail) {
        this.underwriterEmail = underwriterEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getUnderwriterCountry() {
        return underwriterCountry;
    }

    public void setUnderwriterCountry(String underwriterCountry) {
        this.underwriterCountry = underwriterCountry;
    }

    public String getUnderwriterState() {
        return underwriterState;
    }

    public void setUnderwriterState(String underwriterState) {
        this.underwriterState = underwriterState;
    }

    public String getUnderwriterCity() {
        return underwriterCity;
    }

    public void setUnderwriterCity(String underwriterCity) {
        this.underwriterCity = underwriterCity;
    }

    /**
     * Returns the held list itself, so adding to it changes this entity's contacts.
     */
    public List<UnderwriterContactEntity> getUnderwriterContactList() {
        return underwriterContactList;
    }

    /**
     * Keeps the given list reference, not a copy; after a null is passed, the getter returns null.
     */
    public void setUnderwriterContactList(List<UnderwriterContactEntity> underwriterContactList) {
        this.underwriterContactList = underwriterContactList;
    }

    /**
     * Shares the list in the same way as the contact list: the returned list is the one the entity
     * holds.
     */
    public List<RetentionLimitEntity> getRetentionLimitList() {
        return retentionLimitList;
    }

    public void setRetentionLimitList(List<RetentionLimitEntity> retentionLimitList) {
        this.retentionLimitList = retentionLimitList;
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
     * Overrides a setter declared in a supertype, so the approver can be set through that type.
     */
    @Override
    public void setApprover(String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    /**
     * Replaces the trail created at construction; the trail is transient and is not stored with
     * the row.
     */
    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public long getUnderwriterID() {
        return underwriterID;
    }

    public void setUnderwriterID(long underwriterID) {
        this.underwriterID = underwriterID;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getBankID() {
        return bankID;
    }

    public void setBankID(long bankID) {
        this.bankID = bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRcNumber() {
        return rcNumber;
    }

    public void setRcNumber(String rcNumber) {
        this.rcNumber = rcNumber;
    }
}
