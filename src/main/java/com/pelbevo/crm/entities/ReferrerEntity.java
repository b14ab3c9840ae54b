/*
 * JPA entity for a referrer row in REFERRER: name and registration number, country, state and city
 * references, street address, bank account, web, email and phone contacts, referrer type ID and
 * approval fields. The country, state, city and bank names are transient companions to the stored
 * IDs and codes; setters fill them, and this mapping does not persist them. equals decides
 * identity from the RC number when both sides have one, and from the name otherwise.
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
@Table(name="REFERRER")
public class ReferrerEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name="REFERRER_ID", columnDefinition="NUMBER(12)") private long referrerID;
	
	/**
	 * Unlike the other string columns, name and rcNumber are not set by the constructor and stay
	 * null until assigned; equals reads both.
	 */
	@Column(name="NAME", columnDefinition="VARCHAR2(150)") private String name;
	@Column(name="RC_NUMBER", columnDefinition="VARCHAR2(20)") private String rcNumber;
	@Column(name="COUNTRY_ID", columnDefinition="NUMBER(12)") private long countryID;
	@Column(name="STATE_CODE", columnDefinition="VARCHAR2(3)") private String stateCode;
	@Column(name="CITY_ID", columnDefinition="NUMBER(12)") private long cityID;
	@Column(name="STREET_ADDRESS", columnDefinition="VARCHAR2(255)") private String address;
	@Column(name="BANK_CODE", columnDefinition="VARCHAR2(10)") private String bankCode;
	@Column(name="ACCOUNT_NAME", columnDefinition="VARCHAR2(100)") private String accountName;
	@Column(name="ACCT_NUMBER", columnDefinition="VARCHAR2(25)") private String accountNumber;
	@Column(name="WEB_SITE", columnDefinition="VARCHAR2(100)") private String webSiteAddress;
	@Column(name="EMAIL_ADDR", columnDefinition="VARCHAR2(100)") private String emailAddress;
	@Column(name="CONTACT_PHONE", columnDefinition="VARCHAR2(20)") private String contactPhone;
	
	/**
	 * Same column name and type as the key of ReferrerTypeEntity.
	 */
	@Column(name="REFERRER_TYPE_ID", columnDefinition="Number(2)") private int referrerTypeID;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")	private String approver = "";
	
	/**
	 * Display names for countryID, stateCode, cityID and bankCode; they are transient, so they are
	 * neither saved nor loaded with the row.
	 */
	private transient String countryName;
	private transient String stateName;
	private transient String cityName;
	private transient String bankName;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Initialises every address, bank and contact column plus the transient names to empty values;
	 * referrerID, referrerTypeID and approvalStatusID keep 0, and approver keeps its empty field
	 * default.
	 */
	public ReferrerEntity() {
		super();
		this.countryID = 0l;
		this.stateCode = "";
		this.bankCode = "";
		this.accountName = "";
		this.accountNumber = "";
		this.cityID = 0L;
		this.address = "";
		this.webSiteAddress = "";
		this.emailAddress = "";
		this.contactPhone = "";
		
		this.countryName = "";
		this.stateName = "";
		this.cityName = "";
		this.bankName = "";
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean eqls = false;
		if(obj instanceof ReferrerEntity) {
			ReferrerEntity referrer = (ReferrerEntity) obj;
			
			// The RC number rule applies only when both sides have one that is not blank after
			// trimming. The comparison itself is untrimmed and case-sensitive, so "RC12" and "RC12
			// " differ.
			if(referrer.getRcNumber() != null && !referrer.getRcNumber().trim().equals("") 
					&& this.getRcNumber() != null && !this.getRcNumber().trim().equals("")) {
				eqls = referrer.getRcNumber().equals(this.getRcNumber());	
			}else {
				// Fallback when either RC number is null or blank: names are trimmed and compared
				// case-insensitively, so " Acme Ltd" equals "acme ltd" even if one side has an RC
				// number.
				eqls = referrer.getName().trim().equalsIgnoreCase(this.getName().trim());
			}
		}
		return eqls;
	}

	public String getName() {
		return name;
	}

	public void setName(String companyName) {
		this.name = companyName;
	}

	public String getRcNumber() {
		return rcNumber;
	}

	public void setRcNumber(String rcNumber) {
		this.rcNumber = rcNumber;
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

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getWebSiteAddress() {
		return webSiteAddress;
	}

	public void setWebSiteAddress(String webSiteAddress) {
		this.webSiteAddress = webSiteAddress;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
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

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public long getReferrerID() {
		return referrerID;
	}

	public void setReferrerID(long empID) {
		this.referrerID = empID;
	}

	public int getReferrerTypeID() {
		return referrerTypeID;
	}

	public void setReferrerTypeID(int referrerTypeID) {
		this.referrerTypeID = referrerTypeID;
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
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
	
}
