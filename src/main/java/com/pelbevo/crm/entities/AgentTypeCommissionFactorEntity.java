/*
 * Maps one row of the AGENCT_TYPE_COMM_FACTR table, which pairs a base agency type code with a
 * supervisor agency type code and gives the commission rate and target type for that pair, plus a
 * product code. AgencyTypeEntity keeps a list of these and looks one up by supervisor code.
 * Equality uses the two agency type codes, and cloneEntity copies the business fields into a new
 * instance.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="AGENCT_TYPE_COMM_FACTR")
public class AgentTypeCommissionFactorEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="AGENCY_TYPE_COMM_FACT_ID", columnDefinition="NUMBER(5)")
	private int agencyTypeCommFactorID;
	
	@Column(name="BASE_AGENCY_TYPE_CODE", columnDefinition="Varchar2(5)")
	private String baseAgencyTypeCode; 
	
	@Column(name="PRODUCT_CODE", columnDefinition="VARCHAR2(20)")
	private String productCode;
	
	@Column(name="SUPER_AGENCY_TYPE_CODE", columnDefinition="Varchar2(5)")
	private String supervisorAgencyTypeCode; 

	@Column(name="COMMISSION_RATE", columnDefinition="DOUBLE PRECISION")
	private double commissionRate;
	
	/**
	 * Stored by the enum's position, so the order of CommissionTargetType constants must stay
	 * fixed for existing rows to keep their meaning.
	 */
	@Column(name="COMM_TARGET_TYPE", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private CommissionTargetType commissionTargetType;	
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	
	/**
	 * Codes start as "" so equals and the supervisor lookup in AgencyTypeEntity can call equals on
	 * a new instance's codes; commissionTargetType is left null.
	 */
	public AgentTypeCommissionFactorEntity() {
		this.agencyTypeCommFactorID = 0;
		this.baseAgencyTypeCode = "";
		this.productCode = "";
		this.supervisorAgencyTypeCode = "";
		this.commissionRate = 0.0;
	}
	
	/**
	 * Factors are equal when both base and supervisor codes match, whatever their IDs, rates or
	 * product codes; the other instance's codes must be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof AgentTypeCommissionFactorEntity && 
				((AgentTypeCommissionFactorEntity) o).getBaseAgencyTypeCode().equals(
						this.getBaseAgencyTypeCode()) 
							&& ((AgentTypeCommissionFactorEntity) o).getSupervisorAgencyTypeCode().equals(
								this.getSupervisorAgencyTypeCode());	
	}
		
	/**
	 * Copies product code, both agency type codes, rate and target type; the ID and approval
	 * status stay 0 from the constructor, approver stays "" and the action trail is new. Cloning a
	 * factor with ID 42 and status 3 gives one with ID 0 and status 0 that still equals the
	 * original.
	 */
	@Override
	public AgentTypeCommissionFactorEntity cloneEntity() {
		AgentTypeCommissionFactorEntity entity = new AgentTypeCommissionFactorEntity();
		entity.setProductCode(this.getProductCode());
		entity.setBaseAgencyTypeCode(this.baseAgencyTypeCode); 
		entity.setSupervisorAgencyTypeCode(this.supervisorAgencyTypeCode);
		entity.setCommissionRate(this.commissionRate);
		entity.setCommissionTargetType(this.commissionTargetType);
		return entity;
	}
	
	public int getAgencyTypeCommFactorID() {
		return agencyTypeCommFactorID;
	}

	public void setAgencyTypeCommFactorID(int agencyTypeCommFactorID) {
		this.agencyTypeCommFactorID = agencyTypeCommFactorID;
	}

	public String getBaseAgencyTypeCode() {
		return baseAgencyTypeCode;
	}

	public void setBaseAgencyTypeCode(String baseAgencyTypeCode) {
		this.baseAgencyTypeCode = baseAgencyTypeCode;
	}

	public String getSupervisorAgencyTypeCode() {
		return supervisorAgencyTypeCode;
	}

	public void setSupervisorAgencyTypeCode(String supervisorAgencyTypeCode) {
		this.supervisorAgencyTypeCode = supervisorAgencyTypeCode;
	}

	public double getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}
	
	public CommissionTargetType getCommissionTargetType() {
		return commissionTargetType;
	}

	public void setCommissionTargetType(CommissionTargetType commissionTargetType) {
		this.commissionTargetType = commissionTargetType;
	}
	
	/**
	 * Accepts only 0 (BASE_COMMISSION) and 1 (PREMIUM), routing through the enum setter; other
	 * values leave the type unchanged.
	 */
	public void setCommissionTargetType(int commissionTargetTypeOrd) {
		if(commissionTargetTypeOrd == 0){
			setCommissionTargetType(CommissionTargetType.BASE_COMMISSION);
		}else if(commissionTargetTypeOrd == 1){
			setCommissionTargetType(CommissionTargetType.PREMIUM);
		}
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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

}
