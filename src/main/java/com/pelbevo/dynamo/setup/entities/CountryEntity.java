/*
 * Maps one row of COUNTRY: the ID, the description and the approval fields, with an action trail
 * kept in memory only. AddressManagerBean lists every row in its country menu, with the ID as
 * value and the description as label, and states and cities point back to a country through this
 * ID.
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
 * One row of COUNTRY, keyed by the numeric ID that addresses carry.
 */
@Entity
@Table(name = "COUNTRY")
public class CountryEntity extends AbstractEntity implements Serializable {

	/**
	 * NUMBER(12) fits in a long; AddressManagerBean parses menu values with Long.parseLong to
	 * match it.
	 */
	@Id
	@Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long countryID;
	@Column(name = "COUNTRY_DESC", columnDefinition = "VARCHAR2(60)")
	private String countryDesc;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	/**
	 * Java transient, so JPA does not map it and serialization skips it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * ID 0 and an empty description, so a fresh instance adds no criterion to a query by example.
	 */
	public CountryEntity() {
		this.countryDesc = "";
	}

	public long getCountryID() {
		return countryID;
	}

	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}

	public String getCountryDesc() {
		return countryDesc;
	}

	public void setCountryDesc(String countryDesc) {
		this.countryDesc = countryDesc;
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
	 * Overrides the setter inherited through AbstractEntity.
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
