/*
 * Maps one row of MONEYMKT_PLACEMENT to a JPA entity holding a deal number, a face value amount,
 * payee institution and broker IDs, effective and entry dates, an annual-days type ID, a fees
 * capitalization choice and approval fields. The database key is placementID, but equals and
 * hashCode both use the deal number. Two objects with different IDs and the same deal number
 * therefore compare equal. A day count for the year and an action trail are transient and are kept
 * only on the object.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="MONEYMKT_PLACEMENT")
public class MoneyMarketPlacementEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name="PLACEMENT_ID",columnDefinition="NUMBER(12)")
	private long placementID;
	
	@Column(name="DEAL_NUMBER",columnDefinition="VARCHAR2(20)")
	private String dealNumber;
	
	@Column(name="FACE_VALUE_AMOUNT",columnDefinition="DOUBLE PRECISION")
	private double faceValueAmount;
	
	@Column(name="PAYEE_INSTITUTE_ID",columnDefinition="NUMBER(12)")
	private long payeeInstitutionID;
	
	@Column(name="EFFECTIVE_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date effectiveDate;
	
	@Column(name="ENTRY_DATE",columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	
	@Column(name="ANNUAL_DAYS_TYPE_ID",columnDefinition="NUMBER(12)")
	private long annualDaysTypeID;
	
	/**
	 * The ordinal mapping stores the constant's declaration position, which the int overload of
	 * setFeesCapitalizationType reads back.
	 */
	@Column(name="FEES_CAP_TYPE",columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private FeesCapitalizationType feesCapitalizationType;
	
	@Column(name="INVEST_BROKER_ID",columnDefinition="NUMBER(12)")
	private long investBrokerID;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	
	@Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;	
	
	/**
	 * The constructor does not set this field, so it stays 0 until setNumberOfDaysInYear is
	 * called; only annualDaysTypeID reaches the table.
	 */
	private transient int numberOfDaysInYear;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Gives the deal number an empty string, the IDs and amount zero and the fee type NONE, but
	 * leaves both dates null, so a new placement has no effective or entry date until one is set.
	 */
	public MoneyMarketPlacementEntity() {
		
		placementID = 0;
		
		dealNumber = "";
		
		faceValueAmount = 0D;
		
		payeeInstitutionID = 0;
		
		effectiveDate = null;
		
		entryDate = null;
		
		annualDaysTypeID = 0;
		
		investBrokerID = 0;
		
		feesCapitalizationType = FeesCapitalizationType.NONE;
		
		approvalStatusID = 0;
		
		approver = "";		
	}
	
	@Override
	public boolean equals(Object o) {
		
		boolean isEq = false;
		
		if(o instanceof MoneyMarketPlacementEntity && ((MoneyMarketPlacementEntity)o).getDealNumber().equals(this.getDealNumber())) {
			isEq = true;
		}
		
		return isEq;
	}

	/**
	 * Uses the same field as equals, so placements with equal deal numbers share a hash and act as
	 * one key in hash-based sets and maps; a null deal number hashes to 0.
	 */
	@Override
	public int hashCode() {
		return dealNumber == null ? 0 : dealNumber.hashCode();
	}

	public long getPlacementID() {
		return placementID;
	}

	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}

	public String getDealNumber() {
		return dealNumber;
	}

	public void setDealNumber(String dealNumber) {
		this.dealNumber = dealNumber;
	}

	public double getFaceValueAmount() {
		return faceValueAmount;
	}

	public void setFaceValueAmount(double faceValueAmount) {
		this.faceValueAmount = faceValueAmount;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public long getAnnualDaysTypeID() {
		return annualDaysTypeID;
	}

	public void setAnnualDaysTypeID(long annualDaysTypeID) {
		this.annualDaysTypeID = annualDaysTypeID;
	}

	public FeesCapitalizationType getFeesCapitalizationType() {
		return feesCapitalizationType;
	}

	public void setFeesCapitalizationType(FeesCapitalizationType feesCapitalizationType) {
		this.feesCapitalizationType = feesCapitalizationType;
	}
	
	/**
	 * Checks NONE, CAPITALIZE and DONT_CAPITALIZE by ordinal in turn; any other int, such as -1,
	 * leaves the current type in place.
	 */
	public void setFeesCapitalizationType(int feesCapitalizationTypeOrd) {
		
		if(feesCapitalizationTypeOrd == FeesCapitalizationType.NONE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.NONE;
		}else if(feesCapitalizationTypeOrd == FeesCapitalizationType.CAPITALIZE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.CAPITALIZE;
		}else if(feesCapitalizationTypeOrd == FeesCapitalizationType.DONT_CAPITALIZE.ordinal()) {
			this.feesCapitalizationType = FeesCapitalizationType.DONT_CAPITALIZE;
		}
	}
	

	public int getNumberOfDaysInYear() {
		return numberOfDaysInYear;
	}

	public void setNumberOfDaysInYear(int numberOfDaysInYear) {
		this.numberOfDaysInYear = numberOfDaysInYear;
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
	 * Overrides the AbstractEntity setter, so an approver name set through the base type lands in
	 * APPROVER_NAME.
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

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public long getPayeeInstitutionID() {
		return payeeInstitutionID;
	}

	public void setPayeeInstitutionID(long payeeInstitutionID) {
		this.payeeInstitutionID = payeeInstitutionID;
	}

	public long getInvestBrokerID() {
		return investBrokerID;
	}

	public void setInvestBrokerID(long investBrokerID) {
		this.investBrokerID = investBrokerID;
	}

}
