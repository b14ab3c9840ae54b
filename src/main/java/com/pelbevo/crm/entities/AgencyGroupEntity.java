/*
 * Maps one row of the AGENCY_GROUP table, keyed by a one-character group code, with a description,
 * approval status and approver name. The action trail travels with the instance but is never
 * stored. The constructor fills code and description with "" so a new instance never returns null
 * from those getters.
 */
package com.pelbevo.crm.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="AGENCY_GROUP")
public class AgencyGroupEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name="AGENCY_GROUP_CODE", columnDefinition="Varchar2(1)")
	private String agencyGroupCode; 
	
	@Column(name="DESCRIPTION", columnDefinition="Varchar2(30)")
	private String description; 
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Transient, so JPA does not map it and Java serialization skips it; a deserialized instance
	 * holds null here because this class's field initializers are not rerun.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public AgencyGroupEntity() {
		this.setAgencyGroupCode("");
		this.setDescription("");
	}

	public String getAgencyGroupCode() {
		return agencyGroupCode;
	}

	public void setAgencyGroupCode(String agencyGroupCode) {
		this.agencyGroupCode = agencyGroupCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
