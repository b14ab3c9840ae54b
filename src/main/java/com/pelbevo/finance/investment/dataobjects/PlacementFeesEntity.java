package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for one row of INVEST_PLACEMENT_FEE. Its transient fields are neither stored nor
 * serialized, and after Java deserialization they hold default values, not the constructor's.
 */
@Entity
@Table(name = "INVEST_PLACEMENT_FEE")
public class PlacementFeesEntity extends AbstractEntity implements Serializable{
	
	/**
	 * No generator is declared, so the key must be set before persisting. The constructor leaves
	 * it at 0.
	 */
	@Id
	@Column(name="PLACEMENT_FEE_ID", columnDefinition = "NUMBER(12)")
	private long placementFeeID;
	@Column(name="PLACEMENT_ID", columnDefinition = "NUMBER(12)")
	private long placementID;
	@Column(name="INVESTMENT_CHARGE_ID", columnDefinition = "NUMBER(12)")
	private long investmentChargeID;
	/**
	 * The fee amount is a double, so sums of fees can carry binary rounding error.
	 */
	@Column(name="PLCMT_FEE_AMT", columnDefinition = "DOUBLE PRECISION")
	private double placementFeeAmount;
	@Column(name="APPROVAL_STATUS_ID",columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name="APPROVER_NAME",columnDefinition="Varchar2(60)")
	private String approver;
	/**
	 * Set by callers only. These fields are never read from or written to the table.
	 */
	private transient String investmentChargeName;
	private transient double chargeRate;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public PlacementFeesEntity(){
		super();
		this.placementFeeID = 0L;
		this.placementID = 0L;
		this.investmentChargeID = 0L;
		this.placementFeeAmount = 0;
		this.investmentChargeName = "";
		this.chargeRate = 0;
		this.approvalStatusID = 0;
		this.approver = "";
	}

	
	/**
	 * Identity is the pair of placementID and investmentChargeID. The fee ID and amount are
	 * ignored, so two fees for the same charge on the same placement compare equal, for example in
	 * List.contains or remove. Null or any other type gives false.
	 */
	@Override
	public boolean equals(Object object){
		if(object instanceof PlacementFeesEntity){
			if(((PlacementFeesEntity)object).getPlacementID() == this.getPlacementID() && 
				((PlacementFeesEntity)object).getInvestmentChargeID() == this.getInvestmentChargeID()){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Hash code from the same pair of IDs that equals uses.
	 */
	@Override
	public int hashCode(){
		int result = (int)(placementID ^ (placementID >>> 32));
		result = 31 * result + (int)(investmentChargeID ^ (investmentChargeID >>> 32));
		return result;
	}
	/**
	 * @return the placementFeeID
	 */
	public long getPlacementFeeID() {
		return placementFeeID;
	}

	/**
	 * @param placementFeeID the placementFeeID to set
	 */
	public void setPlacementFeeID(long placementFeeID) {
		this.placementFeeID = placementFeeID;
	}

	/**
	 * @return the placementID
	 */
	public long getPlacementID() {
		return placementID;
	}

	/**
	 * @param placementID the placementID to set
	 */
	public void setPlacementID(long placementID) {
		this.placementID = placementID;
	}

	/**
	 * @return the investmentChargeID
	 */
	public long getInvestmentChargeID() {
		return investmentChargeID;
	}

	/**
	 * @param investmentChargeID the investmentChargeID to set
	 */
	public void setInvestmentChargeID(long investmentChargeID) {
		this.investmentChargeID = investmentChargeID;
	}

	/**
	 * @return the placementFeeAmount
	 */
	public double getPlacementFeeAmount() {
		return placementFeeAmount;
	}

	/**
	 * @param placementFeeAmount the placementFeeAmount to set
	 */
	public void setPlacementFeeAmount(double placementFeeAmount) {
		this.placementFeeAmount = placementFeeAmount;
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


	/**
	 * @return the investmentChargeName
	 */
	public String getInvestmentChargeName() {
		return investmentChargeName;
	}


	/**
	 * @param investmentChargeName the investmentChargeName to set
	 */
	public void setInvestmentChargeName(String investmentChargeName) {
		this.investmentChargeName = investmentChargeName;
	}


	/**
	 * @return the chargeRate
	 */
	public double getChargeRate() {
		return chargeRate;
	}


	/**
	 * @param chargeRate the chargeRate to set
	 */
	public void setChargeRate(double chargeRate) {
		this.chargeRate = chargeRate;
	}

	


}
