/*
 * Holds one commission rate for an agency type and product pair, mapped to AGCY_PRODT_COMMISSION.
 * It also carries transient data that this mapping does not persist: display names, a list of
 * commission factors keyed by supervisor agency type, and a list of term commissions keyed by
 * policy age. The two finder methods scan those lists, and cloneEntity copies the rate plus deep
 * copies of both lists. equals identifies a record by its agency type code and product code rather
 * than its ID, so duplicate checks also work on records that have not been saved.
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
@Table(name = "AGCY_PRODT_COMMISSION")
public class ProductCommissionEntity extends AbstractEntity implements Serializable  {
	
	@Id
	@Column(name="PRODT_COMMISSN_ID", columnDefinition = "NUMBER(12)") private int productCommissionID;
	@Column(name="AGENCY_TYPE_CODE", columnDefinition = "Varchar2(5)") private String agencyTypeCode;
	@Column(name="PRODUCT_CODE", columnDefinition = "VARCHAR2(20)") private String productCode;
	@Column(name="COMMISSION_RATE", columnDefinition = "DOUBLE PRECISION") private double commissionRate;
	/**
	 * Transient flag kept beside the persisted baseCommission column; no method here converts
	 * between them, so each setter changes only its own field.
	 */
	private transient boolean baseCommissionBool;
	@Column(name="BASE_COMMISSION", columnDefinition = "NUMBER(1)") private int baseCommission;
	
	/**
	 * Stored by enum position in a one-digit column, so the order of the CommissionTargetType
	 * constants decides what each stored number means; the int overload of setCommissionTargetType
	 * uses the same 0 and 1 mapping.
	 */
	@Column(name="COMM_TARGET_TYPE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL) private CommissionTargetType commissionTargetType;
	
	@Column(name="NARRATION", columnDefinition = "Varchar2(255)") private String narration;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")	private int approvalStatusID;
	/**
	 * Defaults to an empty string here because the constructor does not set it; approvalStatusID
	 * likewise keeps the int default 0.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")	private String approver = "";
	
	private transient String productName, agentTypeName;
	private transient List<AgentTypeCommissionFactorEntity> commissionHierarchyList;
	private transient List<TermCommissionEntity> termCommissionList;
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Empty strings and lists give equals, cloneEntity and the finders non-null values to work on
	 * until setters replace them.
	 */
	public ProductCommissionEntity() {
		super();
		this.productCommissionID = 0;
		this.agencyTypeCode = "";
		this.productCode = "";
		this.commissionRate = 0;
		this.baseCommissionBool = false;
		this.baseCommission = 0;
		this.commissionTargetType = CommissionTargetType.BASE_COMMISSION;
		this.narration = "";
		this.productName = "";
		this.agentTypeName = "";
		this.commissionHierarchyList = new ArrayList<AgentTypeCommissionFactorEntity>();
		this.termCommissionList = new ArrayList<TermCommissionEntity>();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two records match when both codes are equal, whatever their IDs or rates; for example
		// AGT/LIFE1 at rate 5.0 equals AGT/LIFE1 at rate 7.5, but not AGT/LIFE2.
		return (obj instanceof ProductCommissionEntity) 
				? ((ProductCommissionEntity) obj).getAgencyTypeCode().equals(this.getAgencyTypeCode()) 
				&& ((ProductCommissionEntity) obj).getProductCode().equals(this.getProductCode())
				: false;
	}
	
	@Override
	public ProductCommissionEntity cloneEntity() {
		// The copy takes the two codes, the rate, the product name and cloned children. ID, base
		// commission fields, target type, narration, agent type name and approval fields keep
		// their constructor defaults, so a clone has ID 0 yet still equals its source.
		ProductCommissionEntity entity = new ProductCommissionEntity();
		entity.setAgencyTypeCode(agencyTypeCode);
		entity.setProductCode(productCode);
		entity.setCommissionRate(commissionRate);
		entity.setProductName(productName);
		
		// Each child is cloned rather than shared, so editing the copy's lists or entries leaves
		// the source's untouched.
		for(AgentTypeCommissionFactorEntity commFactor : commissionHierarchyList) {
			entity.getCommissionHierarchyList().add(commFactor.cloneEntity());
		}
		
		for(TermCommissionEntity termComm : termCommissionList) {
			entity.getTermCommissionList().add(termComm.cloneEntity());
		}
		
		return entity;
	}
	
	/**
	 * Linear scan that returns the first factor whose supervisor agency type code equals the
	 * argument, or null when none does or the list is empty.
	 */
	public AgentTypeCommissionFactorEntity findCommissionFactorBySuperAgencyTypeCode(final String superAgentTypeCode) {
		AgentTypeCommissionFactorEntity commFactor = null;
		
		for(AgentTypeCommissionFactorEntity factor : commissionHierarchyList) {
			if(factor.getSupervisorAgencyTypeCode().equals(superAgentTypeCode)) {
				commFactor = factor;
				break;
			}
		}
		
		return commFactor;
	}
	
	/**
	 * Matches only on exact policy age and ignores each entry's relation type: with entries for
	 * ages 1, 2 and 3, an argument of 2 returns the second entry and 5 returns null.
	 */
	public TermCommissionEntity findTermCommissionByPolicyAge(final int policyAge) {
		TermCommissionEntity termCommission = null;
		
		for(TermCommissionEntity commission : termCommissionList) {
			if(commission.getPolicyAge() == policyAge) {
				termCommission = commission;
				break;
			}
		}
		
		return termCommission;
	}

	public int getProductCommissionID() {
		return productCommissionID;
	}

	public void setProductCommissionID(int productCommissionID) {
		this.productCommissionID = productCommissionID;
	}

	public String getAgencyTypeCode() {
		return agencyTypeCode;
	}

	public void setAgencyTypeCode(String agencyTypeCode) {
		this.agencyTypeCode = agencyTypeCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public double getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Returns the live list, not a copy; cloneEntity adds its copied factors through this getter.
	 */
	public List<AgentTypeCommissionFactorEntity> getCommissionHierarchyList() {
		return commissionHierarchyList;
	}

	public void setCommissionHierarchyList(List<AgentTypeCommissionFactorEntity> commissionHierarchyList) {
		this.commissionHierarchyList = commissionHierarchyList;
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
	 * Maps 0 to BASE_COMMISSION and 1 to PREMIUM; any other number leaves the current target type
	 * unchanged.
	 */
	public void setCommissionTargetType(int commissionTargetTypeOrd) {
		if(commissionTargetTypeOrd == 0) {
			this.commissionTargetType = CommissionTargetType.BASE_COMMISSION;
			
		}else if(commissionTargetTypeOrd == 1) {
			this.commissionTargetType = CommissionTargetType.PREMIUM;
		}
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public String getAgentTypeName() {
		return agentTypeName;
	}

	public void setAgentTypeName(String agentTypeName) {
		this.agentTypeName = agentTypeName;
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

	public List<TermCommissionEntity> getTermCommissionList() {
		return termCommissionList;
	}

	public void setTermCommissionList(List<TermCommissionEntity> termCommissionList) {
		this.termCommissionList = termCommissionList;
	}

}
