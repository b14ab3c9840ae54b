/*
 * Maps one investment institution to INVESTMT_INSTITUTE: code and name, linked broker, bank
 * account, partner type, country, state, city and street address, contact details, and approval
 * status. Each linked ID has a matching transient name (broker, partner type, country, state,
 * city) that is not persisted and is set separately from the ID. The constructor starts every
 * string at "" and the IDs at 0. Equality rests on the institution name alone.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INVESTMT_INSTITUTE")
public class InvestInstitutionEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key, set to 0 by the constructor until a stored value is assigned.
     */
    @Id
    @Column(name = "INVEST_INSTITUTE_ID", columnDefinition = "NUMBER(12)")
    private long institutionID;
    @Column(name = "INVEST_INSTITUTE_CODE", columnDefinition = "VARCHAR2(15)")
    private String institutionCode;
    @Column(name = "INVEST_INSTITUTE_NAME", columnDefinition = "VARCHAR2(100)")
    private String institutionName;
    
    /**
     * Holds only the broker's ID; investBrokerName carries the matching name, and setting one does
     * not change the other, so callers keep them in step.
     */
    @Column(name = "INVEST_BROKER_ID", columnDefinition = "NUMBER(12)")
    private long investBrokerID;
    
    @Column(name = "CONTACT_NAME", columnDefinition = "VARCHAR2(20)")
    private String contactName;
    
    /**
     * Uses the same column names as InvestBankAccountEntity, but the account number, name and bank
     * ID are plain columns on the institution row.
     */
    @Column(name="BANK_ACCT_NO", columnDefinition = "VARCHAR2(10)")
    private String accountNumber;
    @Column(name = "BANK_ACCT_NAME", columnDefinition = "VARCHAR2(150)")
    private String accountName;
    @Column(name = "INVEST_BANK_ID", columnDefinition = "NUMBER(10)")
    private long investBankID;
    
    /**
     * Not set in the constructor, so it starts at Java's default 0 like the other IDs.
     */
    @Column(name = "PARTNER_TYPE_ID", columnDefinition = "NUMBER(12)")
    private long partnerTypeID;
    
    @Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
    private long countryID;
    /**
     * The state is held as a code of up to three characters, while country and city are numeric
     * IDs; stateName is the matching transient name.
     */
    @Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
    private String stateCode;  
    @Column(name = "CITY_ID", columnDefinition = "NUMBER(12)")
    private long cityID;
    @Column(name = "STREET_ADDRESS", columnDefinition = "VARCHAR2(255)")
    private String address;
    
    @Column(name = "CONTACT_PHONE", columnDefinition = "VARCHAR2(20)")
    private String contactPhone;
    @Column(name = "CONTACT_EMAIL", columnDefinition = "VARCHAR2(100)")
    private String contactEmail;
    
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    
    /**
     * Transient name fields are skipped by JPA and by serialization, so a loaded entity holds the
     * constructor's "" in them until a caller sets them.
     */
    transient private String partnerTypeName;

    transient private String investBrokerName;
    transient private String countryName;
    transient private String stateName;
    transient private String cityName;
    /**
     * Each instance starts with its own empty trail, also transient.
     */
    transient private BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Starting every string at "" means getters return non-null values on a fresh entity, so
     * equals there compares "" rather than null.
     */
    public InvestInstitutionEntity() {
        institutionID =  0;
        institutionCode = "";
        institutionName = "";
        
        investBrokerID = 0;
        investBrokerName = "";
        
        accountNumber = "";
        accountName = "";
        investBankID = 0;
        
        contactName = "";
        
        countryID =  0;
        stateCode =  "";
        cityID =  0;
        countryName = "";
        stateName = "";
        cityName = "";
        
        address = "";
        contactPhone = "";
        contactEmail = "";
        partnerTypeName = "";
         
        approvalStatusID = 0;
        approver = "";
    }

    @Override
    public boolean equals(Object object) {
        // Case-sensitive match on the institution name; code, ID, broker and contact fields take
        // no part, so two rows sharing a name compare equal.
        return (object instanceof InvestInstitutionEntity
                && ((InvestInstitutionEntity) object).getInstitutionName().equals(getInstitutionName()));
    }

    public long getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(long institutionID) {
        this.institutionID = institutionID;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    @Override
    public void setApprover(String approver) {
        // Overrides the AbstractEntity setter and stores the approver name as given.
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getInvestBrokerID() {
        return investBrokerID;
    }

    public void setInvestBrokerID(long investBrokerID) {
        this.investBrokerID = investBrokerID;
    }

    public String getInvestBrokerName() {
        return investBrokerName;
    }

    public void setInvestBrokerName(String investBrokerName) {
        this.investBrokerName = investBrokerName;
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

    public long getInvestBankID() {
        return investBankID;
    }

    public void setInvestBankID(long investBankID) {
        this.investBankID = investBankID;
    }
    
    public long getPartnerTypeID() {
        return partnerTypeID;
    }

    public void setPartnerTypeID(long partnerTypeID) {
        this.partnerTypeID = partnerTypeID;
    }

    public String getPartnerTypeName() {
        return partnerTypeName;
    }

    public void setPartnerTypeName(String partnerTypeName) {
        this.partnerTypeName = partnerTypeName;
    }

    
}
