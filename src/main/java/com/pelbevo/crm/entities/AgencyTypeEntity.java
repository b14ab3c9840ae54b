/*
 * Maps one row of the AGENCY_TYPE table: an agency type with its commission rate, commission
 * target, approval data and the code of its parent agency type. It also carries transient state
 * that callers fill, notably the commission factors searched by
 * findCommissionFactorBySuperAgencyTypeCode and the parent type's description. Two enums are
 * stored by ordinal and have int setters that accept only 0 and 1, and isHasParentAgent is derived
 * from one of them.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="AGENCY_TYPE")
public class AgencyTypeEntity extends AbstractEntity implements Serializable {
	
	
	@Id
	@Column(name="AGENCY_TYPE_ID", columnDefinition="NUMBER(5)")
	private long agencyTypeID;
	
	@Column(name="AGENCY_TYPE_CODE", columnDefinition="Varchar2(5)")
	private String agencyTypeCode; 	
	
	@Column(name="AGENCY_TYPE_NAME", columnDefinition="Varchar2(60)")
	private String agentTypeName;

	@Column(name="DESCRIPTION", columnDefinition="Varchar2(20)")
	private String description; 
	
	@Column(name="COMMISSION_RATE", columnDefinition="DOUBLE PRECISION")
	private double commissionRate;
	
	/**
	 * Transient flag kept apart from the persisted baseCommission column; no method here converts
	 * between them, so callers set each one.
	 */
	private transient boolean baseCommissionBool;
	
	@Column(name="BASE_COMMISSION", columnDefinition="NUMBER(1)")
	private int baseCommission;
	
	/**
	 * Stored as the enum's position, so reordering CommissionTargetType constants changes the
	 * meaning of existing rows; it stays null after construction until a setter runs.
	 */
	@Column(name="COMM_TARGET_TYPE", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private CommissionTargetType commissionTargetType;
	
	@Column(name="NARRATION", columnDefinition="Varchar2(20)")
	private String narration; 
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	@Column(name="HAS_PARENT_AGENT", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private ParentAgentFlag parentAgentFlag;
	
	@Column(name="PARENT_AGENCY_TYPE_CODE", columnDefinition="Varchar2(5)")
	private String parentAgencyTypeCode; 
	
	private transient String parentAgencyTypeDescription; 	
	
	/**
	 * Not mapped by JPA; it starts as an empty list from the constructor and then holds whatever
	 * the caller sets. After Java deserialization it is null, since neither the constructor nor
	 * this class's initializers run then.
	 */
	private transient List<AgentTypeCommissionFactorEntity> commissionHierarchyList;
	private transient boolean hasParentAgent;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AgencyTypeEntity() {
		this.setAgencyTypeCode("");
		this.setDescription("");
		this.commissionRate = 0.0;
		this.agentTypeName = "";
		this.baseCommissionBool = false;
		this.baseCommission = 0;	
		this.commissionHierarchyList = new ArrayList<AgentTypeCommissionFactorEntity>();
		// NONE is neither NO nor YES, so isHasParentAgent returns false until a flag is set.
		this.parentAgentFlag = ParentAgentFlag.NONE;
	}
	
	@Override
	public boolean equals(Object o) {
		// Compares by agency type code only, not by the ID key; the other instance's code must be
		// non-null or this throws.
		return o instanceof AgencyTypeEntity && ((AgencyTypeEntity) o).getAgencyTypeCode().equals(this.getAgencyTypeCode());	
	}
	
	/**
	 * Scans commissionHierarchyList in order and returns the first factor whose supervisor code
	 * equals the argument, or null when none matches or the list is empty; product code is
	 * ignored. With factors supervising "SA" then "BR", asking for "BR" returns the second and
	 * "XX" returns null.
	 */
	public AgentTypeCommissionFactorEntity findCommissionFactorBySuperAgencyTypeCode(String superAgentTypeCode){
		AgentTypeCommissionFactorEntity commFactor = null;
		for(AgentTypeCommissionFactorEntity factor : this.commissionHierarchyList){
			if(factor.getSupervisorAgencyTypeCode().equals(superAgentTypeCode)){
				commFactor = factor;
				break;
			}
		}
		return commFactor;
	}

		public String getAgencyTypeCode() {
		return agencyTypeCode;
	}

	public void setAgencyTypeCode(String agencyTypeCode) {
		this.agencyTypeCode = agencyTypeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public boolean isBaseCommissionBool() {
		return baseCommissionBool;
	}

	public void setBaseCommissionBool(boolean baseCommissionBool) {
		this.baseCommissionBool = baseCommissionBool;
	}

	public int getBaseCommission() {
		return baseCommission;
	}

	public void setBaseCommission(int baseCommission) {
		this.baseCommission = baseCommission;
	}

	public CommissionTargetType getCommissionTargetType() {
		return commissionTargetType;
	}

	public void setCommissionTargetType(CommissionTargetType commissionTargetType) {
		this.commissionTargetType = commissionTargetType;
	}
	
	/**
	 * Maps 0 to BASE_COMMISSION and 1 to PREMIUM; any other value leaves the current type
	 * unchanged rather than clearing it.
	 */
	public void setCommissionTargetType(int commissionTargetTypeOrd) {
		if(commissionTargetTypeOrd == 0){
			this.commissionTargetType = CommissionTargetType.BASE_COMMISSION;
		}else if(commissionTargetTypeOrd == 1){
			this.commissionTargetType = CommissionTargetType.PREMIUM;
		}
	}

	public List<AgentTypeCommissionFactorEntity> getCommissionHierarchyList() {
		return commissionHierarchyList;
	}

	public void setCommissionHierarchyList(
			List<AgentTypeCommissionFactorEntity> commissionHierarchyList) {
		this.commissionHierarchyList = commissionHierarchyList;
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

	public ParentAgentFlag getParentAgentFlag() {
		return parentAgentFlag;
	}

	public void setParentAgentFlag(ParentAgentFlag parentAgentFlag) {
		this.parentAgentFlag = parentAgentFlag;
	}

	/**
	 * Maps 0 to NO and 1 to YES; any other value leaves the flag as it was, so NONE comes only
	 * from the constructor or the enum overload.
	 */
	public void setParentAgentFlag(int parentAgentFlagOrd) {
		if(parentAgentFlagOrd == 0){
			this.parentAgentFlag = ParentAgentFlag.NO;
		}else if(parentAgentFlagOrd == 1){
			this.parentAgentFlag = ParentAgentFlag.YES;
		}
	}

	/**
	 * Recomputed from parentAgentFlag on every call and written back to the field, so a value
	 * stored by setHasParentAgent is replaced here; only YES gives true.
	 */
	public boolean isHasParentAgent() {
		this.hasParentAgent = false; 
		if(this.getParentAgentFlag() == ParentAgentFlag.YES) this.hasParentAgent = true;
		return hasParentAgent;
	}

	public void setHasParentAgent(boolean hasParentAgent) {
		this.hasParentAgent = hasParentAgent;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}

	public long getAgencyTypeID() {
		return agencyTypeID;
	}

	public void setAgencyTypeID(long agencyTypeID) {
		this.agencyTypeID = agencyTypeID;
	}

	/**
	 * Replaces a null code with "" in the field itself before returning, so callers can compare
	 * the result without a null check.
	 */
	public String getParentAgencyTypeCode() {
		if(parentAgencyTypeCode == null) parentAgencyTypeCode = "";
		return parentAgencyTypeCode;
	}

	public void setParentAgencyTypeCode(String parentAgencyTypeCode) {
		this.parentAgencyTypeCode = parentAgencyTypeCode;
	}

	public String getParentAgencyTypeDescription() {
		if(parentAgencyTypeDescription == null) parentAgencyTypeDescription = "";
		return parentAgencyTypeDescription;
	}

	public void setParentAgencyTypeDescription(String parentAgencyTypeDescription) {
		this.parentAgencyTypeDescription = parentAgencyTypeDescription;
	}

	public String getAgentTypeName() {
		return agentTypeName;
	}

	public void setAgentTypeName(String agentTypeName) {
		this.agentTypeName = agentTypeName;
	}

}
