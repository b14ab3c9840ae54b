/*
 * Maps one row of the PRODUCT_TYPE table as a JPA entity for an annuity product type, holding its
 * benefit settings, division, investment fund link and approval state. Persisted columns sit
 * beside transient display fields that are not stored. The spouse flag setter keeps its
 * description in step with the flag, while callers must fill in the other descriptions. Equality
 * goes by product type code and then by description, not by the ID key.
 */
package com.pelbevo.insure.products.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PRODUCT_TYPE")
public class AnnuityProductTypeEntity extends AbstractEntity implements Serializable { //<-- Annuity-product type entity
	/**
	 * Primary key; the constructor starts it at 0, so a new entity has no real ID until one is
	 * assigned.
	 */
	@Id
    @Column(name="PRODUCT_TYPE_ID", columnDefinition="Number(2)")
	private int productTypeID;

    @Column(name="PRODUCT_TYPE_CODE", columnDefinition="VARCHAR2(2)")
	private String productTypeCode;

    @Column(name="PRODUCT_TYPE_DESC", columnDefinition="VARCHAR2(100)")
	private String productTypeDesc;

	/**
	 * Fields marked transient are skipped by JPA and by Java serialization, so this and the other
	 * transient fields never reach PRODUCT_TYPE and must be filled in after loading.
	 */
	private transient String bizDivisionDesc; //<-- name of the business division

    @Column(name="BIZ_DIVISION_ID", columnDefinition="NUMBER(1)")
	private int bizDivisionID; //<-- record ID for business division
	
    @Column(name="GUARANTEED_YEARS", columnDefinition="NUMBER(5)")
	private int guaranteedYears ; //<-- the number of guaranteed years
	
    
    @Column(name="INCREASING_PERCENT", columnDefinition="NUMBER(5)")
	private int increasingPercent; //<-- the percentage of increase
	
    @Column(name="BURIAL_COST",columnDefinition="NUMBER(5)")
	private int burialCost; //<-- the burial cost
	
    @Column(name="ACCIDENTAL_DEATH_BENEFIT",columnDefinition="DOUBLE PRECISION")
	private double accidentalDeathBenefit; //<-- accidental death benefit
	
	private transient String spouseFlagDesc; //<-- description of the spouse flag
	
    @Column(name="SPOUSE_FLAG",columnDefinition="NUMBER(1)")
	private int spouseFlag; //<-- 0 = without spouse, 1 = with spouse
	
    /**
     * Stored as the enum constant's position in a one-digit column, so reordering or inserting
     * constants in AnnuityInceptionType changes what existing rows mean.
     */
    @Column(name="ANNUITY_TYPE_ID",columnDefinition="Number(1)")
    @Enumerated(EnumType.ORDINAL)
	private AnnuityInceptionType annuityTypeId;
	
    @Column(name="INVESTMENT_FUND_ID", columnDefinition="NUMBER(12)")
	private long investmentFundID; //<-- the ID of the investment fund		
    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;

    /**
     * Starts as an empty string from its initializer; the constructor leaves this field and
     * approvalStatusID (0) untouched.
     */
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	private transient String investmentFundName; //<-- the name of the investment fund with the corresponding investment fund ID
	
	/**
	 * Sets every string field to an empty string rather than null, which the trim calls in equals
	 * depend on, and starts the annuity type at NONE.
	 */
	public AnnuityProductTypeEntity(){
		productTypeID = 0;
		productTypeCode = "";
		productTypeDesc = "";
		bizDivisionID = 0;
		bizDivisionDesc = "";		
		guaranteedYears = 0;
		increasingPercent = 0;		
		burialCost = 0;
		spouseFlagDesc = "";		
		spouseFlag = 0;
		annuityTypeId = AnnuityInceptionType.NONE;
		accidentalDeathBenefit = 0.0d;
		investmentFundID = 0;
		investmentFundName = "";
	}
	
	/**
	 * <p>Compares annuity product types.
	 * It matches when both product type codes are non-empty and equal. Otherwise, if the other
	 * entity's product type description is non-empty, the descriptions are compared.
	 * @param o -The annuity product type entity
	 * @return - true if there is a match and false if no match is found.
	 */
	@Override
	public boolean equals(Object o){
		boolean eqls = false;
		if(o instanceof AnnuityProductTypeEntity){
			// Codes are tested for blankness after trimming but compared untrimmed, so "A1" and
			// "A1 " do not match here. When the codes differ, e.g. "A1" against "B2", control
			// still falls to the description test, so two entities with the same description
			// "Life" are equal. If the other entity's description is blank, the result stays
			// false. Codes and descriptions must be non-null, because trim is called on them.
			if(!(((AnnuityProductTypeEntity)o).getProductTypeCode().trim()).equals("") && (!(getProductTypeCode().trim()).equals(""))
					&& ((AnnuityProductTypeEntity)o).getProductTypeCode().equals(getProductTypeCode())){
				eqls = true;
			}else if(!((AnnuityProductTypeEntity)o).getProductTypeDesc().trim().equals("")){
				eqls = ((AnnuityProductTypeEntity)o).getProductTypeDesc().equals(getProductTypeDesc());
			}
		}
		return eqls;
	}
	
	public String getProductTypeCode() {
		return productTypeCode;
	}
	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}
	public String getProductTypeDesc() {
		return productTypeDesc;
	}
	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}	
	public int getBizDivisionID() {
		return bizDivisionID;
	}
	public void setBizDivisionID(int bizDivisionID) {
		this.bizDivisionID = bizDivisionID;
	}
	public String getBizDivisionDesc() {
		return bizDivisionDesc;
	}
	public void setBizDivisionDesc(String bizDivisionDesc) {
		this.bizDivisionDesc = bizDivisionDesc;
	}
	public int getProductTypeID() {
		return productTypeID;
	}
	public void setProductTypeID(int productTypeID) {
		this.productTypeID = productTypeID;
	}
	public int getGuaranteedYears() {
		return guaranteedYears;
	}
	public void setGuaranteedYears(int guaranteedYears) {
		this.guaranteedYears = guaranteedYears;
	}
	public int getIncreasingPercent() {
		return increasingPercent;
	}
	public void setIncreasingPercent(int increasingPercent) {
		this.increasingPercent = increasingPercent;
	}
	public int getSpouseFlag() {
		return spouseFlag;
	}
	public void setSpouseFlag(int spouseFlag) {
		this.spouseFlag = spouseFlag;
		// Only 0 and 1 have descriptions; any other value keeps the previous description, which
		// may then no longer match the flag.
		if(spouseFlag == 0){
			spouseFlagDesc = "Without Spouse";
		}else if(spouseFlag == 1){
			spouseFlagDesc = "With Spouse";
		}
	}
	public String getSpouseFlagDesc() {
		return spouseFlagDesc;
	}
	public void setSpouseFlagDesc(String spouseFlagDesc) {
		this.spouseFlagDesc = spouseFlagDesc;
	}
	public int getBurialCost() {
		return burialCost;
	}
	public void setBurialCost(int burialCost) {
		this.burialCost = burialCost;
	}
	public AnnuityInceptionType getAnnuityTypeId() {
		return annuityTypeId;
	}
	public void setAnnuityTypeId(AnnuityInceptionType annuityTypeId) {
		this.annuityTypeId = annuityTypeId;
	}
	/**
	 * Maps a stored ordinal back to the enum. Only DEFERRED and IMMEDIATE are recognised, so any
	 * other number, including NONE's ordinal, leaves the current value unchanged.
	 */
	public void setAnnuityTypeId(int annuityTypeOrd){
		if(annuityTypeOrd == AnnuityInceptionType.DEFERRED.ordinal()){
			annuityTypeId = AnnuityInceptionType.DEFERRED;
		}else if(annuityTypeOrd == AnnuityInceptionType.IMMEDIATE.ordinal()){
			annuityTypeId = AnnuityInceptionType.IMMEDIATE;
		}
	}
	public double getAccidentalDeathBenefit() {
		return accidentalDeathBenefit;
	}
	public void setAccidentalDeathBenefit(double accidentalDeathBenefit) {
		this.accidentalDeathBenefit = accidentalDeathBenefit;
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

	public long getInvestmentFundID() {
		return investmentFundID;
	}

	public void setInvestmentFundID(long investmentFundID) {
		this.investmentFundID = investmentFundID;
	}

	public String getInvestmentFundName() {
		return investmentFundName;
	}

	public void setInvestmentFundName(String investmentFundName) {
		this.investmentFundName = investmentFundName;
	}
}
