/*
 * Maps one row of BUSINESS_DIVISION: the numeric ID, the name shown in the division menu, and the
 * approval status and approver fields, plus an action trail that is kept in memory only.
 */
package com.pelbevo.dynamo.setup.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of BUSINESS_DIVISION. Policy classes, cover types and products refer to a division by
 * its numeric ID.
 */
@Entity
@Table(name = "BUSINESS_DIVISION")
public class BusinessDivisionEntity extends AbstractEntity implements Serializable {

	/**
	 * NUMBER(2) holds at most two digits, so IDs run up to 99; BusinessDivisionBean parses menu
	 * values with Integer.parseInt to match this int.
	 */
	@Id
	@Column(name = "BUSINESS_DIVISION_ID", columnDefinition = "NUMBER(2)")
	private int businessDivisionID;
	@Column(name = "BUSINESS_DIVISION_NAME", columnDefinition = "VARCHAR2(60)")
	private String businessDivisionName;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	/**
	 * Starts empty rather than null for instances made in code.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	/**
	 * Java transient, so JPA does not map it and serialization skips it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * ID 0 and an empty name, so a fresh instance adds no criterion to a query by example.
	 */
	public BusinessDivisionEntity() {
		this.businessDivisionName = "";
	}

	public int getBusinessDivisionID() {
		return businessDivisionID;
	}

	public void setBusinessDivisionID(int businessDivisionID) {
		this.businessDivisionID = businessDivisionID;
	}

	public String getBusinessDivisionName() {
		return businessDivisionName;
	}

	public void setBusinessDivisionName(String businessDivisionName) {
		this.businessDivisionName = businessDivisionName;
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
	 * Overrides the setter inherited through AbstractEntity, so code that holds only an
	 * AbstractEntity still sets this row's approver.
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
