/*
 * JPA entity for a referrer type in REFERRER_TYPE, holding a numeric ID, a short description and
 * approval fields, plus an unmapped action trail. equals matches by ID once the other object has
 * one, and by description while its ID is still 0.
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
@Table(name = "REFERRER_TYPE")
public class ReferrerTypeEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "REFERRER_TYPE_ID", columnDefinition = "Number(2)")
	private int referrerTypeID;

	@Column(name = "REFERRER_TYPE_DESC", columnDefinition = "VARCHAR2(25)")
	private String referrerTypeDesc;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * Sets every mapped field explicitly, so a new instance has ID 0 and an empty description and
	 * approver.
	 */
	public ReferrerTypeEntity() {
		super();
		this.referrerTypeID = 0;
		this.referrerTypeDesc = "";
		this.approvalStatusID = 0;
		this.approver = "";
	}

	@Override
	public boolean equals(Object obj) {
		boolean eqls = false;

		if (obj instanceof ReferrerTypeEntity) {

			// The branch depends only on the other object's ID. With obj ID 3 and this ID 3, they
			// are equal whatever the descriptions. With obj ID 0 and description "Agent", this
			// equals it when its own description is "Agent", even if its own ID is 7. A negative
			// obj ID gives false.
			if (((ReferrerTypeEntity) obj).getReferrerTypeID() > 0) {
				eqls = ((ReferrerTypeEntity) obj).getReferrerTypeID() == this.getReferrerTypeID();

			} else if (((ReferrerTypeEntity) obj).getReferrerTypeID() == 0) {
				eqls = ((ReferrerTypeEntity) obj).getReferrerTypeDesc().equals(this.getReferrerTypeDesc());
			}
		}
		return eqls;
	}

	public int getReferrerTypeID() {
		return referrerTypeID;
	}

	public void setReferrerTypeID(int referrerTypeID) {
		this.referrerTypeID = referrerTypeID;
	}

	public String getReferrerTypeDesc() {
		return referrerTypeDesc;
	}

	public void setReferrerTypeDesc(String referrerTypeName) {
		this.referrerTypeDesc = referrerTypeName;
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
