package com.pelbevo.dynamo.setup.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row of STATE. Addresses name a state by its code within a country, so the code is unique
 * only together with countryID; the row itself is keyed by stateID.
 */
@Entity
@Table(name = "STATE")
public class StateEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "STATE_ID", columnDefinition = "NUMBER(12)")
	private long stateID;
	@Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
	private String stateCode;
	@Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long countryID;
	@Column(name = "STATE_DESC", columnDefinition = "VARCHAR2(60)")
	private String stateDesc;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * IDs 0 and empty strings, so a fresh instance adds no criterion to a query by example.
	 */
	public StateEntity() {
		this.stateCode = "";
		this.stateDesc = "";
	}

	public long getStateID() {
		return stateID;
	}

	public void setStateID(long stateID) {
		this.stateID = stateID;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public long getCountryID() {
		return countryID;
	}

	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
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
