/*
 * Maps a row of the INVESTMT_BROKER table, keyed by a numeric broker ID, to a JPA entity holding a
 * broker code and name; a contact name, phone and email; a bank account number and name; and a
 * bank ID. It also holds a location made of a country ID, state code, city ID and street address,
 * plus the approval status and approver columns. Location is stored as identifiers only, and the
 * matching country, state and city names are transient fields that are filled through setters and
 * never written. The constructor sets every numeric field to 0 and every string to empty, and
 * creates an action trail that lives only in memory.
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
@Table(name = "INVESTMT_BROKER")
public class InvestmentBrokerEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "INVEST_BROKER_ID", columnDefinition = "NUMBER(12)")
	private long investBrokerID;

	@Column(name = "INVEST_BROKER_CODE", columnDefinition = "VARCHAR2(15)")
	private String investBrokerCode;

	@Column(name = "INVEST_BROKER_NAME", columnDefinition = "VARCHAR2(100)")
	private String investBrokerName;

	@Column(name = "CONTACT_NAME", columnDefinition = "VARCHAR2(20)")
	private String contactName;

	/**
	 * Kept as text in a 10-character column, so leading zeros in an account number survive.
	 */
	@Column(name = "BANK_ACCT_NO", columnDefinition = "VARCHAR2(10)")
	private String accountNumber;

	@Column(name = "BANK_ACCT_NAME", columnDefinition = "VARCHAR2(150)")
	private String accountName;
	
	/**
	 * investBankID, countryID and cityID are plain numbers, not JPA relationships, so loading a
	 * broker loads no bank, country or city record.
	 */
	@Column(name = "INVEST_BANK_ID", columnDefinition = "NUMBER(10)")
	private long investBankID;

	@Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long countryID;
	
	
	/**
	 * State is identified by a code of up to three characters rather than by a numeric ID like
	 * country and city.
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
	 * These names pair with countryID, stateCode and cityID. They start empty and this mapping
	 * never loads them from the table, so they stay empty until setCountryName, setStateName or
	 * setCityName is called.
	 */
	private transient String countryName;
	private transient String stateName;
	private transient String cityName;
	
	private transient BusinessActionTrailEntity actionTrail;

	public InvestmentBrokerEntity() {
		super();
		actionTrail = new BusinessActionTrailEntity();
		investBrokerID = 0L;
		investBrokerCode = "";
		investBrokerName = "";
		
		accountNumber = "";
		accountName = "";
		investBankID = 0L;
		
		contactName = "";

		countryID = 0L;
		stateCode = "";
		cityID = 0L;
		countryName = "";
		stateName = "";
		cityName = "";
		
		address = "";

		contactPhone = "";
		contactEmail = "";
		approvalStatusID = 0;
		approver = "";
	}

	/**
	 * Brokers match on name alone, so two rows with different IDs, codes or bank accounts but the
	 * same broker name compare equal. A null argument fails instanceof and gives false, and the
	 * argument's name must be non-null because equals is called on it.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean isEq = false;

		if ((obj instanceof InvestmentBrokerEntity)
				&& (((InvestmentBrokerEntity) obj).getInvestBrokerName().equals(this.getInvestBrokerName()))) {
			isEq = true;
		}
		return isEq;
	}

	public long getInvestBrokerID() {
		return investBrokerID;
	}

	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}

	public String getInvestBrokerCode() {
		return investBrokerCode;
	}

	public void setInvestBrokerCode(String investBrokerCode) {
		this.investBrokerCode = investBrokerCode;
	}

	public String getInvestBrokerName() {
		return investBrokerName;
	}

	public void setInvestBrokerName(String investBrokerName) {
		this.investBrokerName = investBrokerName;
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

	/**
	 * Overrides a superclass method, so calls made through an AbstractEntity reference also land
	 * here.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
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

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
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
}
