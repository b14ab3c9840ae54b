/*
 * Maps one row of the INVESTMENT_TYPE table to a JPA entity with a numeric key, a code, a name, a
 * repayment frequency, a yearly interest rate, and links by ID to an asset type and a deposit
 * type, plus approval fields. Next to the columns it carries two display names and an action
 * trail, all declared transient, so neither JPA nor Java serialization keeps them. Equality rests
 * on the type code alone. The int overload of setRepaymentFrequency turns a stored ordinal back
 * into the enum.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The data entity representing the investment type record in the database.
 *
 */
@Entity
@Table(name="INVESTMENT_TYPE")
public class InvestmentTypeEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name="INVESTMENT_TYPE_ID",columnDefinition="NUMBER(12)")	
	private long investmentTypeID;
	
	@Column(name="INVESTMENT_TYP_CODE",columnDefinition="VARCHAR2(15)")	
	private String investmentTypeCode;
		
	@Column(name="INVESTMENT_TYP_NAME",columnDefinition="VARCHAR2(100)")	
	private String investmentTypeName;	
	
	/**
	 * The ordinal mapping stores each constant's declaration position, so reordering or inserting
	 * RepaymentFrequencyType constants changes what existing rows mean; the NUMBER(1) column fits
	 * positions 0 to 9.
	 */
	@Column(name="REPAYMENT_FREQUENCY",columnDefinition="NUMBER(1)")	
	@Enumerated(EnumType.ORDINAL)	
	private RepaymentFrequencyType repaymentFrequency;
	
	@Column(name="INTEREST_RATE_PA",columnDefinition="DOUBLE PRECISION")	
	private double interestRate;
	
	@Column(name="INVEST_ASSET_TYPE_ID",columnDefinition="NUMBER(12)")	
	private long investmentAssetTypeID;
	
	@Column(name="DEPOSIT_TYPE_ID",columnDefinition="NUMBER(12)")	
	private long depositTypeID;
	
	/**
	 * The approval status starts at 0 and the approver at an empty string through these
	 * initializers, because the constructor does not set them.
	 */
	@Column(name="APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Being transient, the asset type and deposit type names are held only on the object beside
	 * their IDs and are never written to the table.
	 */
	private transient String investmentAssetTypeName;
	private transient String depositTypeName;
	
	/**
	 * Each new instance gets its own empty trail object, which is transient and so never mapped to
	 * a column.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
		
	
	/**
	 * Replaces nulls with empty strings, zeros and RepaymentFrequencyType.NONE, so getters on a
	 * fresh entity return non-null strings until a setter stores null.
	 */
	public InvestmentTypeEntity() {
		
		investmentTypeID = 0;
		
		investmentTypeCode = "";
		
		investmentTypeName = "";
		
		repaymentFrequency = RepaymentFrequencyType.NONE;
		
		interestRate = 0D;
		
		investmentAssetTypeID = 0;
		
		depositTypeID = 0;
		
		investmentAssetTypeName = "";
		
		depositTypeName = "";
		
	}
	
	/**
	 * Two entities are equal when their type codes match, whatever their IDs or other fields; null
	 * or an object of another class fails the instanceof test and gives false.
	 */
	@Override
	public boolean equals(Object o) {
		
		boolean isEq = false;
		
		if(o instanceof InvestmentTypeEntity) {
			if(((InvestmentTypeEntity) o).getInvestmentTypeCode().equals(this.getInvestmentTypeCode())) {
				isEq = true;
			}
		}
	
		return isEq;
	}

	public long getInvestmentTypeID() {
		return investmentTypeID;
	}

	public void setInvestmentTypeID(long investmentTypeID) {
		this.investmentTypeID = investmentTypeID;
	}

	public String getInvestmentTypeCode() {
		return investmentTypeCode;
	}

	public void setInvestmentTypeCode(String investmentTypeCode) {
		this.investmentTypeCode = investmentTypeCode;
	}

	public String getInvestmentTypeName() {
		return investmentTypeName;
	}

	public void setInvestmentTypeName(String investmentTypeName) {
		this.investmentTypeName = investmentTypeName;
	}

	public RepaymentFrequencyType getRepaymentFrequency() {
		return repaymentFrequency;
	}

	public void setRepaymentFrequency(RepaymentFrequencyType repaymentFrequency) {
		this.repaymentFrequency = repaymentFrequency;
	}
	
	/**
	 * Compares the argument with each constant's ordinal in turn and stores the first match; an
	 * int that is no constant's ordinal, such as -1, leaves the current frequency unchanged
	 * instead of throwing.
	 */
	public void setRepaymentFrequency(int repaymentFrequencyOrd) {
		
		if(repaymentFrequencyOrd == RepaymentFrequencyType.ANNUALLY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.ANNUALLY;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.BI_MONTHLY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.BI_MONTHLY;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.DAILY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.DAILY;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.MONTHLY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.MONTHLY;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.NONE.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.NONE;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.QUARTERLY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.QUARTERLY;
		}else if(repaymentFrequencyOrd == RepaymentFrequencyType.SEMI_ANNUALLY.ordinal()) {
			this.repaymentFrequency = RepaymentFrequencyType.SEMI_ANNUALLY;
		}
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public long getDepositTypeID() {
		return depositTypeID;
	}

	public void setDepositTypeID(long depositTypeID) {
		this.depositTypeID = depositTypeID;
	}

	public String getInvestmentAssetTypeName() {
		return investmentAssetTypeName;
	}

	public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
		this.investmentAssetTypeName = investmentAssetTypeName;
	}

	public String getDepositTypeName() {
		return depositTypeName;
	}

	public void setDepositTypeName(String depositTypeName) {
		this.depositTypeName = depositTypeName;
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
	 * Overrides the base class setter, so code holding the entity as an AbstractEntity sets this
	 * APPROVER_NAME column.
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

	
}
