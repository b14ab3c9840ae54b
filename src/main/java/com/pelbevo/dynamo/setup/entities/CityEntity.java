/*
 * Maps one row of CITY: its ID, the state code and country ID that place it, its description, and
 * the approval fields, with an action trail kept in memory only. AddressManagerBean builds its
 * city menu from these rows, using the ID as the value and the description as the label.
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
 * One row of CITY, keyed by the numeric ID that addresses carry. stateCode and countryID name the
 * state the city lies in.
 */
@Entity
@Table(name = "CITY")
public class CityEntity extends AbstractEntity implements Serializable {

	/**
	 * NUMBER(12) allows up to twelve digits, well within a long.
	 */
	@Id
	@Column(name = "CITY_ID", columnDefinition = "NUMBER(12)")
	private long cityID;
	/**
	 * VARCHAR2(3), so codes are at most three characters; AddressManagerBean compares it with
	 * equals together with countryID, so the match is exact and case-sensitive.
	 */
	@Column(name = "STATE_CODE", columnDefinition = "VARCHAR2(3)")
	private String stateCode;
	@Column(name = "COUNTRY_ID", columnDefinition = "NUMBER(12)")
	private long countryID;
	@Column(name = "CITY_DESC", columnDefinition = "VARCHAR2(60)")
	private String cityDesc;
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";
	/**
	 * Java transient, so JPA does not map it and serialization skips it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * IDs 0 and empty strings, so a fresh instance adds no criterion to a query by example.
	 */
	public CityEntity() {
		this.stateCode = "";
		this.cityDesc = "";
	}

	public long getCityID() {
		return cityID;
	}

	public void setCityID(long cityID) {
		this.cityID = cityID;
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

	public String getCityDesc() {
		return cityDesc;
	}

	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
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
	 * Overrides the setter inherited through AbstractEntity, so the approver can be set through
	 * that base type.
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
