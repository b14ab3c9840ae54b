/*
 * JPA entity for one term commission row in TRM_COMMISSION: a commission rate tied to a policy age
 * and a relation type, belonging to the product commission whose ID it stores.
 * ProductCommissionEntity keeps a list of these and looks them up by exact policy age. equals
 * identifies a row by policy age plus owning product commission ID.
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
@Table(name = "TRM_COMMISSION")
public class TermCommissionEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name="TRM_COMMISSN_ID", columnDefinition = "NUMBER(12)") private int termCommissionID;
	/**
	 * Same column name as the ID of ProductCommissionEntity, so it holds the owning product
	 * commission; equals uses it.
	 */
	@Column(name="PRODT_COMMISSN_ID", columnDefinition = "NUMBER(12)") private int productCommissionID;
	@Column(name="POLICY_AGE", columnDefinition = "NUMBER(12)") private int policyAge;
	@Column(name="COMMISSION_RATE", columnDefinition = "DOUBLE PRECISION") private double commissionRate;
	/**
	 * Stored as the RelationType position, from 0 for NONE through 6 for LESS, in a one-digit
	 * column.
	 */
	@Column(name="RELATION_TYP", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL) private RelationType relationType;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")	private String approver = "";
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public TermCommissionEntity() {
		super();
		this.termCommissionID = 0;
		this.productCommissionID = 0;
		this.policyAge = 0;
		this.commissionRate = 0;
		// NONE is the default relation, and the int overload of setRelationType never assigns it.
		this.relationType = RelationType.NONE;
	}
	
	@Override
	public TermCommissionEntity cloneEntity() {
		// The copy takes policy age, rate and relation type only. Both IDs and the approval fields
		// stay at their defaults, so a copy has productCommissionID 0 until the caller sets it,
		// and equals treats copies with the same age as equal.
		TermCommissionEntity entity = new TermCommissionEntity();
		entity.setPolicyAge(policyAge);
		entity.setCommissionRate(commissionRate);
		entity.setRelationType(relationType);
		return entity;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two rows match when both policy age and product commission ID are equal; rate and
		// relation type are ignored. For example, age 2 at rate 3.0 equals age 2 at rate 4.5 under
		// the same product commission.
		return (obj instanceof TermCommissionEntity) 
				? ((TermCommissionEntity) obj).getPolicyAge() == this.getPolicyAge() 
				&& ((TermCommissionEntity) obj).getProductCommissionID() == this.getProductCommissionID()
				: false;
	}

	public int getTermCommissionID() {
		return termCommissionID;
	}

	public void setTermCommissionID(int termCommissionID) {
		this.termCommissionID = termCommissionID;
	}

	public int getProductCommissionID() {
		return productCommissionID;
	}

	public void setProductCommissionID(int productCommissionID) {
		this.productCommissionID = productCommissionID;
	}

	public int getPolicyAge() {
		return policyAge;
	}

	public void setPolicyAge(int policyAge) {
		this.policyAge = policyAge;
	}

	public double getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(double commissionRate) {
		this.commissionRate = commissionRate;
	}

	public RelationType getRelationType() {
		return relationType;
	}

	public void setRelationType(RelationType relationType) {
		this.relationType = relationType;
	}
	
	/**
	 * Compares against each constant's ordinal, so it follows the enum's order: 2 gives
	 * LESS_OR_EQUAL and 6 gives LESS, while 0 (NONE) and numbers outside 1 to 6 leave the relation
	 * unchanged.
	 */
	public void setRelationType(int relationTypeOrd) {
		if(relationTypeOrd == RelationType.EQUALS.ordinal()) {
			this.relationType = RelationType.EQUALS;
			
		}else if(relationTypeOrd == RelationType.GREATER_OR_EQUAL.ordinal()) {
			this.relationType = RelationType.GREATER_OR_EQUAL;
			
		}else if(relationTypeOrd == RelationType.LESS_OR_EQUAL.ordinal()) {
			this.relationType = RelationType.LESS_OR_EQUAL;
			
		}else if(relationTypeOrd == RelationType.NOT_EQUAL.ordinal()) {
			this.relationType = RelationType.NOT_EQUAL;
			
		}else if(relationTypeOrd == RelationType.GREATER.ordinal()) {
			this.relationType = RelationType.GREATER;
			
		}else if(relationTypeOrd == RelationType.LESS.ordinal()) {
			this.relationType = RelationType.LESS;
			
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

}
