package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * JPA entity for CLIENT_RECORD. Fields marked transient are not mapped to columns and are not
 * serialized; they are display and working values only.
 */
@Entity
@Table(name = "CLIENT_RECORD")
public class ClientRecordEntity extends AbstractEntity implements Serializable {


	@Id
	@Column(name="CLIENT_ID", columnDefinition="NUMBER(12)")
    private long clientID;

	@Column(name="CLIENT_CODE", columnDefinition="VARCHAR2(12)")
	private String clientCode = "";

	@Column(name="CLIENT_NAME", columnDefinition="VARCHAR2(255)")
	private String clientName = "";
	
	@Column(name="LAST_NAME", columnDefinition="VARCHAR2(100)")
	private String lastName = "";
	
	@Column(name="FIRST_NAME", columnDefinition="VARCHAR2(100)")
	private String firstName = "";
	
	@Column(name="MIDDLE_NAME", columnDefinition="VARCHAR2(100)")
	private String middleName = "";
	
	@Column(name="CLIENT_TYPE_ID", columnDefinition="NUMBER(2)")
	private int clientTypeID;

	@Column(name="CLIENT_TITLE_ID", columnDefinition="VARCHAR2(12)")
	private String clientTitleID = "";
	
	@Column(name="AGENCY_ID", columnDefinition="Number(12)")
    private long agencyID;

	@Column(name="COUNTRY_ID", columnDefinition="NUMBER(12)")
	private int clientCountryID;


	@Column(name="STATE_CODE", columnDefinition="VARCHAR2(3)")
	private String clientStateCode = "";

	@Column(name="CITY_ID", columnDefinition="NUMBER(12)")
	private int clientCityID;
	
	@Column(name="STREET_ADDRESS", columnDefinition="VARCHAR2(255)")
	private String clientAddress = "";
	
	@Column(name="PROOF_OF_ADDR_TYPE_ID", columnDefinition="NUMBER(12)")
	private long proofOfAddressTypeID = 0;
	
	@Column(name="BANK_CODE", columnDefinition="VARCHAR2(10)")
	private String bankCode = "";

	@Column(name="ACCOUNT_NAME", columnDefinition="VARCHAR2(100)")
	private String  accountName= "";
	
	@Column(name="ACCT_NUMBER", columnDefinition="VARCHAR2(25)")
	private String  accountNumber= "";
	
	@Column(name="EMAIL_ADDR", columnDefinition="VARCHAR2(100)")
	private String  clientEmail= "";
	
	@Column(name="CONTACT_PHONE", columnDefinition="VARCHAR2(20)")
	private String  contactPhone ="";
	
	
	
	@Column(name="IDENTIFICATION_TYPE_ID", columnDefinition="NUMBER(12)")
	private long identityTypeID = 0;
	@Column(name="IDENTITY_NUMBER", columnDefinition="VARCHAR2(20)")
	private String identityNumber= "";

	@Column(name="GL_ACCT_CODE", columnDefinition="Varchar2(20)")
	private String glAccountCode;

	@Temporal(TemporalType.DATE)
	@Column(name="DATE_OF_BIRTH", columnDefinition="DATE")
	private Date dateOfBirth = null;

	/**
	 * Stored as the enum ordinal, so MALE is 0 and FEMALE is 1 in GENDER. Reordering GenderType
	 * would change the meaning of existing rows.
	 */
	@Column(name="GENDER", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private GenderType genderType;

	
	@Column(name="CLIENT_BRANCH_ID", columnDefinition="NUMBER(10)")
	private int branchID ;

	@Column(name="CLIENT_PF_ADMIN_ID", columnDefinition="NUMBER(12)")
	private long pensionFundAdminID;

	@Column(name="CLIENT_TRUSTEE_ID", columnDefinition="NUMBER(12)")
	private long trusteeID;

	@Column(name="CLIENT_EMP_ID", columnDefinition="NUMBER(12)")
	private long employerID;

	@Column(name="EMPLOYMENT_STATUS", columnDefinition="NUMBER(1)")
	private int employmentStatus ;

	@Column(name="PENCOM_NUMBER", columnDefinition="VARCHAR2(25)")
	private String pencomNumber;

	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";


	private transient String clientTypeDesc;
	
	private transient String clientTitleDesc;
	
	private transient String clientCountry;
	private transient String clientState;
	private transient String  clientCity;


	private transient String bankName;
	
	private transient List<ClientBeneficiaryEntity> beneficiaryList;

	private transient boolean selfEmployed;

	/**
	 * Not derived from dateOfBirth in this class; it only holds what setAge stored, and it is 0 by
	 * default.
	 */
	private transient int age;

	private transient String spouseFirstName;

	private transient String spouseMiddleName;

	private transient String spouseLastName;

	private transient Date spouseDateOfBirth;

	/**
	 * Like age, not derived from spouseDateOfBirth; it holds only what setSpouseAge stored.
	 */
	private transient int spouseAge;

	/**
	 * Each instance starts with its own new trail object. The trail is not persisted with the
	 * record.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();


	/**
	 * Sets string fields to "" and beneficiaryList to an empty list so a new instance starts with
	 * no nulls there. pencomNumber is not set here and starts null. Deserialization does not run
	 * this constructor, so transient fields come back null, and findSpouse would then throw on the
	 * null list.
	 */
	public ClientRecordEntity() {
		super();
		this.clientCode = "";
		this.clientName = "";
		this.lastName = "";
		this.firstName = "";
		this.middleName = "";
		this.clientTypeID = 0;
		this.clientTypeDesc = "";
		this.clientTitleID = "";
		this.proofOfAddressTypeID = 0;
		this.identityTypeID = 0;
		this.identityNumber = "";
		this.dateOfBirth = null;		
		this.agencyID = 0;
		this.glAccountCode = "";
		this.clientCountryID = 0;
		this.clientStateCode = "";
		this.bankCode = "";
		this.accountName ="";
		this.accountNumber = "";
		this.clientCityID = 0;
		this.clientAddress = "";
		this.clientEmail = "";
		this.contactPhone = "";
		this.clientTitleDesc = "";
		this.clientCountry = "";
		this.clientState = "";
		this.clientCity = "";
		this.bankName = "";
		this.beneficiaryList = new ArrayList<ClientBeneficiaryEntity>();
		this.employmentStatus = 0;


	}

	/**
	 * Compares clientCode only; clientID and names are ignored. If the other record's code is
	 * blank after trimming, the result is false even for the same instance. The other record's
	 * code must be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if(o instanceof ClientRecordEntity){
			ClientRecordEntity cRec = (ClientRecordEntity) o;
			if(!cRec.getClientCode().trim().equals("")){
				eqls = cRec.getClientCode().equals(this.getClientCode());
			}
		}
		return eqls;
	}

	@Override
	public int hashCode() {
		return (clientCode == null) ? 0 : clientCode.hashCode();
	}


	/**
	 * Returns the first beneficiary named "WIFE" for a MALE client or "HUSBAND" for a FEMALE
	 * client, ignoring case. Returns null if there is none or genderType is null. beneficiaryList
	 * and every relationship name must be non-null.
	 */
	public ClientBeneficiaryEntity findSpouse(){
		ClientBeneficiaryEntity spouseEntity = null;
		for(ClientBeneficiaryEntity entity: beneficiaryList){
			if( (this.getGenderType() == GenderType.MALE)  && (entity.getRelationshipName().equalsIgnoreCase("WIFE"))  ){
				spouseEntity = entity;
				break;
			}
			else if( (this.getGenderType() == GenderType.FEMALE)  && (entity.getRelationshipName().equalsIgnoreCase("HUSBAND"))  ){
				spouseEntity = entity;
				break;
			}

		} 

		return spouseEntity;
	}
	
	
	/**
	 * Returns the first beneficiary whose relationship is neither "WIFE" nor "HUSBAND", ignoring
	 * case and gender, or null if all are spouses or the list is empty. beneficiaryList and every
	 * relationship name must be non-null.
	 */
	public ClientBeneficiaryEntity findNonSpouseBeneficiary(){
		ClientBeneficiaryEntity nonSpouseEntity = null;
		for(ClientBeneficiaryEntity entity: beneficiaryList){
			if(  (!entity.getRelationshipName().equalsIgnoreCase("WIFE"))  && (!entity.getRelationshipName().equalsIgnoreCase("HUSBAND"))  ){
				nonSpouseEntity = entity;
				break;
			}
			

		} 

		return nonSpouseEntity;
	}
	




	public String getClientCode() {
		return clientCode;
	}

	/**
	 * @param clientCode the clientCode to set
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * @return the clientCountryID
	 */
	public int getClientCountryID() {
		return clientCountryID;
	}

	/**
	 * @param clientCountryID the clientCountryID to set
	 */
	public void setClientCountryID(int clientCountryID) {
		this.clientCountryID = clientCountryID;
	}

	/**
	 * @return the clientStateCode
	 */
	public String getClientStateCode() {
		return clientStateCode;
	}

	/**
	 * @param clientStateCode the clientStateCode to set
	 */
	public void setClientStateCode(String clientStateCode) {
		this.clientStateCode = clientStateCode;
	}

	/**
	 * @return the clientCityID
	 */
	public int getClientCityID() {
		return clientCityID;
	}

	/**
	 * @param clientCityID the clientCityID to set
	 */
	public void setClientCityID(int clientCityID) {
		this.clientCityID = clientCityID;
	}
	/**
	 * Replaces a null field with "" and stores it, so this getter writes the field. The getters
	 * for email, phone, title description, country, state and city do the same; the other string
	 * getters can still return null.
	 */
	public String getClientAddress() {
		if(clientAddress == null)
			clientAddress = "";
		return clientAddress;
	}
	/**
	 * @param clientAddress the clientAddress to set
	 */
	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}
	/**
	 * @return the clientEmail
	 */
	public String getClientEmail() {
		if(clientEmail == null)
			clientEmail = "";
		return clientEmail;
	}
	/**
	 * @param clientEmail the clientEmail to set
	 */
	public void setClientEmail(String clientEmail) {
		this.clientEmail = clientEmail;
	}
	/**
	 * @return the contactPhone
	 */
	public String getContactPhone() {
		if(contactPhone == null)
			contactPhone = "";
		return contactPhone;
	}
	/**
	 * @param contactPhone the contactPhone to set
	 */
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	/**
	 * @return the bankCode
	 */
	public String getBankCode() {
		return bankCode;
	}
	/**
	 * @param bankCode the bankCode to set
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}
	/**
	 * @param accountName the accountName to set
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	/**
	 * @return the accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}
	/**
	 * @param accountNumber the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	/**
	 * @return the clientTitleDesc
	 */
	public String getClientTitleDesc() {
		if(clientTitleDesc == null)
			clientTitleDesc = "";
		return clientTitleDesc;
	}
	/**
	 * @param clientTitleDesc the clientTitleDesc to set
	 */
	public void setClientTitleDesc(String clientTitleDesc) {
		this.clientTitleDesc = clientTitleDesc;
	}
	/**
	 * @return the clientCountry
	 */
	public String getClientCountry() {
		if(clientCountry == null)
			clientCountry = "";
		return clientCountry;
	}
	/**
	 * @param clientCountry the clientCountry to set
	 */
	public void setClientCountry(String clientCountry) {
		this.clientCountry = clientCountry;
	}
	/**
	 * @return the clientState
	 */
	public String getClientState() {
		if(clientState == null)
			clientState = "";
		return clientState;
	}
	/**
	 * @param clientState the clientState to set
	 */
	public void setClientState(String clientState) {
		this.clientState = clientState;
	}
	/**
	 * @return the clientCity
	 */
	public String getClientCity() {
		if(clientCity == null)
			clientCity = "";
		return clientCity;
	}
	/**
	 * @param clientCity the clientCity to set
	 */
	public void setClientCity(String clientCity) {
		this.clientCity = clientCity;
	}
	/**
	 * @return the bankName
	 */
	public String getBankName() {
		return bankName;
	}
	/**
	 * @param bankName the bankName to set
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	/**
	 * @return the agencyID
	 */
	public long getAgencyID() {
		return agencyID;
	}
	/**
	 * @param agencyID the agencyID to set
	 */
	public void setAgencyID(long agencyID) {
		this.agencyID = agencyID;
	}
	/**
	 * @return the clientTitleID
	 */
	public String getClientTitleID() {
		return clientTitleID;
	}
	/**
	 * @param clientTitleID the clientTitleID to set
	 */
	public void setClientTitleID(String clientTitleID) {
		this.clientTitleID = clientTitleID;
	}
	/**
	 * @return the proofOfAddressTypeID
	 */
	public long getProofOfAddressTypeID() {
		return proofOfAddressTypeID;
	}
	/**
	 * @param proofOfAddressTypeID the proofOfAddressTypeID to set
	 */
	public void setProofOfAddressTypeID(long proofOfAddressTypeID) {
		this.proofOfAddressTypeID = proofOfAddressTypeID;
	}
	/**
	 * @return the identityTypeID
	 */
	public long getIdentityTypeID() {
		return identityTypeID;
	}
	/**
	 * @param identityTypeID the identityTypeID to set
	 */
	public void setIdentityTypeID(long identityTypeID) {
		this.identityTypeID = identityTypeID;
	}
	/**
	 * @return the identityNumber
	 */
	public String getIdentityNumber() {
		return identityNumber;
	}
	/**
	 * @param identityNumber the identityNumber to set
	 */
	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}
	/**
	 * @return the dateOfBirth
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}
	/**
	 * @param dateOfBirth the dateOfBirth to set
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * @return the genderType
	 */
	public GenderType getGenderType() {
		return genderType;
	}

	/**
	 * @param genderType the genderType to set
	 */
	public void setGenderType(GenderType genderType) {
		this.genderType = genderType;
	}


	/**
	 * @param genderTypeOrd the ordinal of the genderType to set
	 */
	public void setGenderType(int genderTypeOrd) {
		// Maps 0 to MALE and 1 to FEMALE, matching the stored ordinals. Any other value leaves
		// genderType unchanged.
		if(genderTypeOrd == 0){
			setGenderType(GenderType.MALE);
		}
		else if(genderTypeOrd == 1){
			setGenderType(GenderType.FEMALE);
		}
	}

	/**
	 * @return the branchID
	 */
	public int getBranchID() {
		return branchID;
	}
	/**
	 * @param branchID the branchID to set
	 */
	public void setBranchID(int branchID) {
		this.branchID = branchID;
	}
	/**
	 * @return the glAccountCode
	 */
	public String getGlAccountCode() {
		return glAccountCode;
	}
	/**
	 * @param glAccountCode the glAccountCode to set
	 */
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
	 * Overrides the superclass setter; the value is persisted to APPROVER_NAME.
	 */
	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}
	
	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}
	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}	

	/**
	 * @return the clientID
	 */
	public long getClientID() {
		return clientID;
	}

	/**
	 * @param clientID the clientID to set
	 */
	public void setClientID(long clientID) {
		this.clientID = clientID;
	}

	/**
	 * @return the clientName
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * @param clientName the clientName to set
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}


	/**
	 * @return the clientTypeID
	 */
	public int getClientTypeID() {
		return clientTypeID;
	}

	/**
	 * @param clientTypeID the clientTypeID to set
	 */
	public void setClientTypeID(int clientTypeID) {
		this.clientTypeID = clientTypeID;
	}

	public String getClientTypeDesc() {
		return clientTypeDesc;
	}

	/**
	 * @param clientTypeDesc the clientTypeDesc to set
	 */
	public void setClientTypeDesc(String clientTypeDesc) {
		this.clientTypeDesc = clientTypeDesc;
	}


	/**
	 * @return the beneficiaryList
	 */
	public List<ClientBeneficiaryEntity> getBeneficiaryList() {
		return beneficiaryList;
	}

	/**
	 * @param beneficiaryList the beneficiaryList to set
	 */
	public void setBeneficiaryList(List<ClientBeneficiaryEntity> beneficiaryList) {
		// Keeps the given list reference as is. Passing null makes findSpouse and
		// findNonSpouseBeneficiary throw.
		this.beneficiaryList = beneficiaryList;
	}
	/**
	 * @return the selfEmployed
	 */
	public boolean isSelfEmployed() {
		return selfEmployed;
	}
	/**
	 * @param selfEmployed the selfEmployed to set
	 */
	public void setSelfEmployed(boolean selfEmployed) {
		this.selfEmployed = selfEmployed;
	}
	/**
	 * @return the age
	 */
	public int getAge() {
		return age;
	}
	/**
	 * @param age the age to set
	 */
	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * @return the spouseFirstName
	 */
	public String getSpouseFirstName() {
		return spouseFirstName;
	}

	/**
	 * @param spouseFirstName the spouseFirstName to set
	 */
	public void setSpouseFirstName(String spouseFirstName) {
		this.spouseFirstName = spouseFirstName;
	}

	/**
	 * @return the spouseMiddleName
	 */
	public String getSpouseMiddleName() {
		return spouseMiddleName;
	}

	/**
	 * @param spouseMiddleName the spouseMiddleName to set
	 */
	public void setSpouseMiddleName(String spouseMiddleName) {
		this.spouseMiddleName = spouseMiddleName;
	}

	/**
	 * @return the spouseLastName
	 */
	public String getSpouseLastName() {
		return spouseLastName;
	}

	/**
	 * @param spouseLastName the spouseLastName to set
	 */
	public void setSpouseLastName(String spouseLastName) {
		this.spouseLastName = spouseLastName;
	}

	/**
	 * @return the spouseDateOfBirth
	 */
	public Date getSpouseDateOfBirth() {
		return spouseDateOfBirth;
	}

	/**
	 * @param spouseDateOfBirth the spouseDateOfBirth to set
	 */
	public void setSpouseDateOfBirth(Date spouseDateOfBirth) {
		this.spouseDateOfBirth = spouseDateOfBirth;
	}

	/**
	 * @return the spouseAge
	 */
	public int getSpouseAge() {
		return spouseAge;
	}

	/**
	 * @param spouseAge the spouseAge to set
	 */
	public void setSpouseAge(int spouseAge) {
		this.spouseAge = spouseAge;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the middleName
	 */
	public String getMiddleName() {
		return middleName;
	}

	/**
	 * @param middleName the middleName to set
	 */
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public long getPensionFundAdminID() {
		return pensionFundAdminID;
	}

	public void setPensionFundAdminID(long pensionFundAdminID) {
		this.pensionFundAdminID = pensionFundAdminID;
	}

	public long getTrusteeID() {
		return trusteeID;
	}

	public void setTrusteeID(long trusteeID) {
		this.trusteeID = trusteeID;
	}

	public long getEmployerID() {
		return employerID;
	}

	public void setEmployerID(long employerID) {
		this.employerID = employerID;
	}

	public int getEmploymentStatus() {
		return employmentStatus;
	}

	public void setEmploymentStatus(int employmentStatus) {
		this.employmentStatus = employmentStatus;
	}

	/**
	 * @return the pencomNumber
	 */
	public String getPencomNumber() {
		return pencomNumber;
	}

	/**
	 * @param pencomNumber the pencomNumber to set
	 */
	public void setPencomNumber(String pencomNumber) {
		this.pencomNumber = pencomNumber;
	}




}
