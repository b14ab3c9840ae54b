/*
 * JPA entity for the ASSET_TYP_SUMRY table, holding one asset type's transacted amounts within one
 * investment fund, together with approval status and approver. Alongside the persisted columns it
 * carries transient display values such as names, compliance level, percentages and a colour and
 * sign image, which callers fill in and read. cloneEntity copies these transient values along with
 * the keys and amounts, but not the approval fields or the trail. equals identifies a summary by
 * its asset type and fund pair rather than by its own ID.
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
@Table(name = "ASSET_TYP_SUMRY")
public class AssetTypeSummaryEntity extends AbstractEntity  implements Serializable {
	/**
	 * Surrogate key column; equals ignores it, so records with different summary IDs can still
	 * match.
	 */
	@Id
	@Column(name = "ASSET_TYP_SUMMARY_ID", columnDefinition = "NUMBER(12)")
	private long assetTypeSummaryID;
	
	/**
	 * Together with investmentFundID, this value forms the identity that equals uses.
	 */
	@Column(name = "INVEST_ASSET_TYPE_ID", columnDefinition = "NUMBER(12)")
	private long investmentAssetTypeID;

	@Column(name = "INVESTMENT_FUND_ID", columnDefinition = "NUMBER(12)")
	private long investmentFundID;
	
	/**
	 * The three amount columns are independent doubles. Nothing in this class derives
	 * amountDifference from the other two, so callers must keep them consistent.
	 */
	@Column(name = "TOTAL_TRANSACTED_AMT", columnDefinition = "DOUBLE PRECISION")
	private double totalTransactedAmount;

	@Column(name = "CURRENT_TRANSACT_AMT", columnDefinition = "DOUBLE PRECISION")
	private double currentTransactAmount;

	@Column(name = "AMT_DIFFERENCE", columnDefinition = "DOUBLE PRECISION")
	private double amountDifference;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)") 
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)") 
	private String approver;

	/**
	 * None of the transient fields below is mapped by JPA or written by Java serialization. They
	 * hold values computed or looked up elsewhere, and they revert to null or 0 after
	 * deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail;
	
	private transient int complianceLevel;
	
	private transient String investmentAssetTypeName;

	private transient String investmentFundName;
	
	
	//Additional metrics
	private transient double percentageOfTotal;
	
	private transient double percentageOfDifference;
	
	private transient String amountPerformanceSignImage;

	private transient String amountPerformanceColor;

	
	/**
	 * Gives every numeric field 0 and every string "" so display code never meets a null from a
	 * new instance. The action trail also starts as an empty trail object.
	 */
	public AssetTypeSummaryEntity(){
		super();
		assetTypeSummaryID = 0;
		investmentAssetTypeID = 0;
		investmentFundID = 0;

		totalTransactedAmount = 0.0;
		currentTransactAmount = 0.0;
		amountDifference = 0.0;
		percentageOfTotal = 0.0;
		
		complianceLevel = 0;
		investmentAssetTypeName = "";
		investmentFundName = "";

		approvalStatusID = 0;
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		percentageOfDifference = 0.0;
		amountPerformanceSignImage = "";
		amountPerformanceColor = "";
		
		
	}
	
	/**
	 * Builds the copy through the no-arg constructor and then copies the ID, key, amount and
	 * transient display fields. approvalStatusID, approver and actionTrail are not copied, so the
	 * clone keeps 0, "" and a new trail. For example, cloning a summary with approver "X" gives a
	 * copy whose approver is "".
	 */
	@Override
	public AssetTypeSummaryEntity cloneEntity(){
		AssetTypeSummaryEntity otherEntity = new AssetTypeSummaryEntity();
		otherEntity.assetTypeSummaryID = assetTypeSummaryID;
		otherEntity.investmentAssetTypeID = investmentAssetTypeID;
		otherEntity.investmentFundID = investmentFundID;

		otherEntity.totalTransactedAmount = totalTransactedAmount;
		otherEntity.currentTransactAmount = currentTransactAmount;
		otherEntity.amountDifference = amountDifference;
		otherEntity.percentageOfTotal = percentageOfTotal;
		
		otherEntity.complianceLevel = complianceLevel;
		otherEntity.investmentAssetTypeName = investmentAssetTypeName;
		otherEntity.investmentFundName = investmentFundName;

		otherEntity.percentageOfDifference = percentageOfDifference;
		otherEntity.amountPerformanceSignImage = amountPerformanceSignImage;
		otherEntity.amountPerformanceColor = amountPerformanceColor;
		
		return otherEntity;
	}

	
	/**
	 * Equality uses investmentAssetTypeID and investmentFundID. Summaries of the same asset type
	 * and fund with different summary IDs compare equal.
	 */
	@Override
	public boolean equals(Object obj){
		return (obj instanceof AssetTypeSummaryEntity && ((AssetTypeSummaryEntity)obj).getInvestmentAssetTypeID() == this.getInvestmentAssetTypeID()
				&& ((AssetTypeSummaryEntity)obj).getInvestmentFundID() == this.getInvestmentFundID());
	}

	public long getAssetTypeSummaryID() {
		return assetTypeSummaryID;
	}

	public void setAssetTypeSummaryID(long assetTypeSummaryID) {
		this.assetTypeSummaryID = assetTypeSummaryID;
	}

	public long getInvestmentAssetTypeID() {
		return investmentAssetTypeID;
	}

	public void setInvestmentAssetTypeID(long investmentAssetTypeID) {
		this.investmentAssetTypeID = investmentAssetTypeID;
	}

	public double getTotalTransactedAmount() {
		return totalTransactedAmount;
	}

	public void setTotalTransactedAmount(double totalTransactedAmount) {
		this.totalTransactedAmount = totalTransactedAmount;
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
	 * Overrides the setter declared by AbstractEntity, so generic approval code that holds only
	 * the base type writes into this field.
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

	public double getCurrentTransactAmount() {
		return currentTransactAmount;
	}

	public void setCurrentTransactAmount(double currentTransactAmount) {
		this.currentTransactAmount = currentTransactAmount;
	}

	public double getAmountDifference() {
		return amountDifference;
	}

	public void setAmountDifference(double amountDifference) {
		this.amountDifference = amountDifference;
	}

	public int getComplianceLevel() {
		return complianceLevel;
	}

	/**
	 * Transient value, so it is never persisted and a caller must set it again after each load.
	 */
	public void setComplianceLevel(int complianceLevel) {
		this.complianceLevel = complianceLevel;
	}

	public String getInvestmentAssetTypeName() {
		return investmentAssetTypeName;
	}

	public void setInvestmentAssetTypeName(String investmentAssetTypeName) {
		this.investmentAssetTypeName = investmentAssetTypeName;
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

	public double getPercentageOfDifference() {
		return percentageOfDifference;
	}

	public void setPercentageOfDifference(double percentageOfDifference) {
		this.percentageOfDifference = percentageOfDifference;
	}

	public String getAmountPerformanceSignImage() {
		return amountPerformanceSignImage;
	}

	public void setAmountPerformanceSignImage(String amountPerformanceSignImage) {
		this.amountPerformanceSignImage = amountPerformanceSignImage;
	}

	public String getAmountPerformanceColor() {
		return amountPerformanceColor;
	}

	public void setAmountPerformanceColor(String amountPerformanceColor) {
		this.amountPerformanceColor = amountPerformanceColor;
	}

	public double getPercentageOfTotal() {
		return percentageOfTotal;
	}

	public void setPercentageOfTotal(double percentageOfTotal) {
		this.percentageOfTotal = percentageOfTotal;
	}

}
