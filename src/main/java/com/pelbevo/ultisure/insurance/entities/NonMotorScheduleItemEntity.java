package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent risk item of a non-motor schedule, stored in NON_MOTOR_ITEM and keyed by
 * riskItemNumber alone. Two items can't share a number even under different proposals.
 */
@Entity
@Table(name = "NON_MOTOR_ITEM")
public class NonMotorScheduleItemEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key. The column is declared VARCHAR2(15), so numbers longer than 15 characters won't
	 * fit.
	 */
	@Id
	@Column(name = "RISK_ITEM_NO", columnDefinition = "VARCHAR2(15)")
	private String riskItemNumber;
	
	@Column(name = "PROPOSAL_NO", columnDefinition = "VARCHAR2(20)")
	private String proposalNumber;

	@Column(name = "RISK_ITEM_DESC", columnDefinition = "VARCHAR2(255)")
	private String riskItemDescription;
	
	@Column(name = "PRODUCT_MAKE", columnDefinition = "VARCHAR2(255)")
	private String productMake;
	
	@Column(name = "PRODUCT_MODEL", columnDefinition = "VARCHAR2(255)")
	private String productModel;
	
	/**
	 * Location ids are primitive longs, so an unset location is 0, never null, and is stored as 0.
	 */
	@Column(name = "FIRST_LOC_COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long firstLocCountryID;
	
	@Column(name = "FIRST_LOC_STATE_CODE", columnDefinition = "VARCHAR2(3)")
	private String firstLocStateCode;
	
	@Column(name = "FIRST_LOC_CITY_ID", columnDefinition = "NUMBER(12)")
	private long firstLocCityID;
	
	@Column(name = "FIRST_LOC_ADDRESS", columnDefinition = "VARCHAR2(255)")
	private String firstLocAddress;
	
	@Column(name = "NEXT_LOC_COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long nextLocCountryID;
	
	@Column(name = "NEXT_LOC_STATE_CODE", columnDefinition = "VARCHAR2(3)")
	private String nextLocStateCode;
	
	@Column(name = "NEXT_LOC_CITY_ID", columnDefinition = "NUMBER(12)")
	private long nextLocCityID;
	
	@Column(name = "NEXT_LOC_ADDRESS", columnDefinition = "VARCHAR2(255)")
	private String nextLocAddress;
	
	@Column(name = "SUM_INSURED", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal sumInsured;

	@Column(name = "PREMIUM", columnDefinition = "DOUBLE PRECISION")
	private BigDecimal premiumDue;
	
	/**
	 * The TO dates are transient java.util.Date fields that are never persisted. Nothing in this
	 * class copies them to or from the java.sql.Date fields, so each side must be set separately.
	 */
	private transient Date dateOfPurchaseTO;

	@Column(name = "PURCHASE_DATE", columnDefinition = "DATE")
	private java.sql.Date dateOfPurchase;

	private transient Date dateOfManufactureTO;

	@Column(name = "MANUFACTURE_DATE", columnDefinition = "DATE")
	private java.sql.Date dateOfManufacture;

	@Column(name = "ENTRY_DATE", columnDefinition = "DATE")
	private java.sql.Date entryDate;

	@Column(name = "CREATOR", columnDefinition = "VARCHAR2(50)")
	private String creator;

	/**
	 * Single-character flag that the constructor starts at "F".
	 */
	@Column(name = "DELETE_FLG", columnDefinition = "VARCHAR2(1)")
	private String deleted;

	/**
	 * Primitive int, so a new item carries status 0 until it is set.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	/**
	 * JPA skips the transient fields below. A loaded entity keeps the constructor values: a fresh
	 * BusinessActionTrailEntity and empty description strings until they are set.
	 */
	private transient BusinessActionTrailEntity actionTrail;


	private transient String firstLocCountryDesc;

	private transient String firstLocStateDesc;

	private transient String firstLocCityDesc;

	private transient String nextLocCountryDesc;

	private transient String nextLocStateDesc;

	private transient String nextLocCityDesc;

	
	/**
	 * Strings start as "" and amounts as BigDecimal.ZERO rather than null, so equals and callers
	 * can call methods on them without a null check. The dates stay null.
	 */
	public NonMotorScheduleItemEntity() {
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		riskItemNumber = "";
		proposalNumber = "";
		riskItemDescription  ="";
		productMake  ="";
		productModel  ="";
		firstLocCountryID = 0;
		firstLocStateCode  ="";
		firstLocCityID = 0;

		firstLocAddress  ="";
		nextLocCountryID = 0;
		nextLocStateCode  ="";
		nextLocCityID  = 0;
		nextLocAddress  ="";
		sumInsured  = BigDecimal.ZERO;
		premiumDue = BigDecimal.ZERO;
		dateOfPurchase = null;
		dateOfManufacture = null;
		entryDate= null;
		creator = "";
		deleted = "F";
		
		firstLocCountryDesc = "";
		firstLocStateDesc= "";
		firstLocCityDesc= "";
		nextLocCountryDesc= "";
		nextLocStateDesc= "";
		nextLocCityDesc= "";

	}

	/**
	 * True only when both riskItemNumbers match and are non-empty. An item with an empty number is
	 * not equal even to itself, so List.contains or remove won't find it. A null riskItemNumber on
	 * obj throws NullPointerException, while a null one on this side gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof NonMotorScheduleItemEntity  && ((NonMotorScheduleItemEntity)obj).getRiskItemNumber().equals(getRiskItemNumber()) && !((NonMotorScheduleItemEntity)obj).getRiskItemNumber().equals("") ;
	}

	@Override
	public int hashCode() {
		return riskItemNumber == null ? 0 : riskItemNumber.hashCode();
	}

	/**
	 * @return the riskItemNumber
	 */
	public String getRiskItemNumber() {
		return riskItemNumber;
	}

	/**
	 * @param riskItemNumber the riskItemNumber to set
	 */
	public void setRiskItemNumber(String riskItemNumber) {
		this.riskItemNumber = riskItemNumber;
	}

	/**
	 * @return the riskItemDescription
	 */
	public String getRiskItemDescription() {
		return riskItemDescription;
	}

	/**
	 * @param riskItemDescription the riskItemDescription to set
	 */
	public void setRiskItemDescription(String riskItemDescription) {
		this.riskItemDescription = riskItemDescription;
	}

	/**
	 * @return the sumInsured
	 */
	public BigDecimal getSumInsured() {
		return sumInsured;
	}

	/**
	 * @param sumInsured the sumInsured to set
	 */
	public void setSumInsured(BigDecimal sumInsured) {
		this.sumInsured = sumInsured;
	}

	/**
	 * @return the premiumDue
	 */
	public BigDecimal getPremiumDue() {
		return premiumDue;
	}

	/**
	 * @param premiumDue the premiumDue to set
	 */
	public void setPremiumDue(BigDecimal premiumDue) {
		this.premiumDue = premiumDue;
	}

	/**
	 * @return the dateOfPurchase
	 */
	public java.sql.Date getDateOfPurchase() {
		return dateOfPurchase;
	}

	/**
	 * @param dateOfPurchase the dateOfPurchase to set
	 */
	public void setDateOfPurchase(java.sql.Date dateOfPurchase) {
		this.dateOfPurchase = dateOfPurchase;
	}

	/**
	 * @return the dateOfManufacture
	 */
	public java.sql.Date getDateOfManufacture() {
		return dateOfManufacture;
	}

	/**
	 * @param dateOfManufacture the dateOfManufacture to set
	 */
	public void setDateOfManufacture(java.sql.Date dateOfManufacture) {
		this.dateOfManufacture = dateOfManufacture;
	}

	/**
	 * @return the productMake
	 */
	public String getProductMake() {
		return productMake;
	}

	/**
	 * @param productMake the productMake to set
	 */
	public void setProductMake(String productMake) {
		this.productMake = productMake;
	}

	/**
	 * @return the productModel
	 */
	public String getProductModel() {
		return productModel;
	}

	/**
	 * @param productModel the productModel to set
	 */
	public void setProductModel(String productModel) {
		this.productModel = productModel;
	}

	/**
	 * @return the firstLocCountryID
	 */
	public long getFirstLocCountryID() {
		return firstLocCountryID;
	}

	/**
	 * @param firstLocCountryID the firstLocCountryID to set
	 */
	public void setFirstLocCountryID(long firstLocCountryID) {
		this.firstLocCountryID = firstLocCountryID;
	}

	/**
	 * @return the firstLocStateCode
	 */
	public String getFirstLocStateCode() {
		return firstLocStateCode;
	}

	/**
	 * @param firstLocStateCode the firstLocStateCode to set
	 */
	public void setFirstLocStateCode(String firstLocStateCode) {
		this.firstLocStateCode = firstLocStateCode;
	}

	/**
	 * @return the firstLocCityID
	 */
	public long getFirstLocCityID() {
		return firstLocCityID;
	}

	/**
	 * @param firstLocCityID the firstLocCityID to set
	 */
	public void setFirstLocCityID(long firstLocCityID) {
		this.firstLocCityID = firstLocCityID;
	}

	/**
	 * @return the firstLocAddress
	 */
	public String getFirstLocAddress() {
		return firstLocAddress;
	}

	/**
	 * @param firstLocAddress the firstLocAddress to set
	 */
	public void setFirstLocAddress(String firstLocAddress) {
		this.firstLocAddress = firstLocAddress;
	}

	/**
	 * @return the nextLocCountryID
	 */
	public long getNextLocCountryID() {
		return nextLocCountryID;
	}

	/**
	 * @param nextLocCountryID the nextLocCountryID to set
	 */
	public void setNextLocCountryID(long nextLocCountryID) {
		this.nextLocCountryID = nextLocCountryID;
	}

	/**
	 * @return the nextLocStateCode
	 */
	public String getNextLocStateCode() {
		return nextLocStateCode;
	}

	/**
	 * @param nextLocStateCode the nextLocStateCode to set
	 */
	public void setNextLocStateCode(String nextLocStateCode) {
		this.nextLocStateCode = nextLocStateCode;
	}

	/**
	 * @return the nextLocCityID
	 */
	public long getNextLocCityID() {
		return nextLocCityID;
	}

	/**
	 * @param nextLocCityID the nextLocCityID to set
	 */
	public void setNextLocCityID(long nextLocCityID) {
		this.nextLocCityID = nextLocCityID;
	}

	/**
	 * @return the nextLocAddress
	 */
	public String getNextLocAddress() {
		return nextLocAddress;
	}

	/**
	 * @param nextLocAddress the nextLocAddress to set
	 */
	public void setNextLocAddress(String nextLocAddress) {
		this.nextLocAddress = nextLocAddress;
	}

	/**
	 * @return the proposalNumber
	 */
	public String getProposalNumber() {
		return proposalNumber;
	}

	/**
	 * @param proposalNumber the proposalNumber to set
	 */
	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	/**
	 * @return the entryDate
	 */
	public java.sql.Date getEntryDate() {
		return entryDate;
	}

	/**
	 * @param entryDate the entryDate to set
	 */
	public void setEntryDate(java.sql.Date entryDate) {
		this.entryDate = entryDate;
	}

	/**
	 * @return the creator
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * @param creator the creator to set
	 */
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * @return the deleted
	 */
	public String getDeleted() {
		return deleted;
	}

	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the firstLocCountryDesc
	 */
	public String getFirstLocCountryDesc() {
		return firstLocCountryDesc;
	}

	/**
	 * @param firstLocCountryDesc the firstLocCountryDesc to set
	 */
	public void setFirstLocCountryDesc(String firstLocCountryDesc) {
		this.firstLocCountryDesc = firstLocCountryDesc;
	}

	/**
	 * @return the firstLocStateDesc
	 */
	public String getFirstLocStateDesc() {
		return firstLocStateDesc;
	}

	/**
	 * @param firstLocStateDesc the firstLocStateDesc to set
	 */
	public void setFirstLocStateDesc(String firstLocStateDesc) {
		this.firstLocStateDesc = firstLocStateDesc;
	}

	/**
	 * @return the firstLocCityDesc
	 */
	public String getFirstLocCityDesc() {
		return firstLocCityDesc;
	}

	/**
	 * @param firstLocCityDesc the firstLocCityDesc to set
	 */
	public void setFirstLocCityDesc(String firstLocCityDesc) {
		this.firstLocCityDesc = firstLocCityDesc;
	}

	/**
	 * @return the nextLocCountryDesc
	 */
	public String getNextLocCountryDesc() {
		return nextLocCountryDesc;
	}

	/**
	 * @param nextLocCountryDesc the nextLocCountryDesc to set
	 */
	public void setNextLocCountryDesc(String nextLocCountryDesc) {
		this.nextLocCountryDesc = nextLocCountryDesc;
	}

	/**
	 * @return the nextLocStateDesc
	 */
	public String getNextLocStateDesc() {
		return nextLocStateDesc;
	}

	/**
	 * @param nextLocStateDesc the nextLocStateDesc to set
	 */
	public void setNextLocStateDesc(String nextLocStateDesc) {
		this.nextLocStateDesc = nextLocStateDesc;
	}

	/**
	 * @return the nextLocCityDesc
	 */
	public String getNextLocCityDesc() {
		return nextLocCityDesc;
	}

	/**
	 * @param nextLocCityDesc the nextLocCityDesc to set
	 */
	public void setNextLocCityDesc(String nextLocCityDesc) {
		this.nextLocCityDesc = nextLocCityDesc;
	}

	/**
	 * @return the dateOfManufactureTO
	 */
	public Date getDateOfManufactureTO() {
		return dateOfManufactureTO;
	}

	/**
	 * @param dateOfManufactureTO the dateOfManufactureTO to set
	 */
	public void setDateOfManufactureTO(Date dateOfManufactureTO) {
		this.dateOfManufactureTO = dateOfManufactureTO;
	}

	/**
	 * @return the dateOfPurchaseTO
	 */
	public Date getDateOfPurchaseTO() {
		return dateOfPurchaseTO;
	}

	/**
	 * @param dateOfPurchaseTO the dateOfPurchaseTO to set
	 */
	public void setDateOfPurchaseTO(Date dateOfPurchaseTO) {
		this.dateOfPurchaseTO = dateOfPurchaseTO;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}


	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}


	/**
	 * @param approver the approver to set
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


}
