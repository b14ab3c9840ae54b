/*
 * Maps a row of CHURCH_ASSEMBLY: a church's name, description, tier, parent church ID, location
 * IDs and office address, plus the approval status and approver name. Each stored ID or code has a
 * transient text partner (tier description, parent name, country, state and city descriptions)
 * that is carried for display and never written to the table. Nothing in this class fills one from
 * the other. Equality uses the church name together with the city ID, not the primary key.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name= "CHURCH_ASSEMBLY")
public class ChurchAssemblyEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name= "CHURCH_ID", columnDefinition="Number(10)")
	private long churchID;
	@Column(name= "CHURCH_NAME", columnDefinition="Varchar2(100)")
	private String churchName;
	@Column(name= "CHURCH_DESC", columnDefinition="Varchar2(100)")
	private String churchDesc;
	/**
	 * Transient label for churchTier. It is set only through its own setter, never derived from
	 * the tier number.
	 */
	private transient String churchTierDesc;
	@Column(name = "CHURCH_TIER", columnDefinition="Number(2)")
	private int churchTier;
	/**
	 * Transient and, unlike the other labels, not given a default in the constructor, so it reads
	 * null until setParentChurchName is called.
	 */
	private transient String parentChurchName;
	/**
	 * The parent church is held only as this ID. The row keeps no object reference to another
	 * ChurchAssemblyEntity.
	 */
	@Column(name = "PARENT_CHURCH_ID", columnDefinition="Number(10)")
	private long parentChurchID;
	private transient String country;
	@Column(name = "COUNTRY_ID", columnDefinition="Number(10)")
	private long countryID;
	private transient String stateDesc;
	/**
	 * The state is stored as a text code of up to three characters, while country and city are
	 * stored as numeric IDs.
	 */
	@Column(name = "STATE_CODE", columnDefinition="Varchar2(3)")
	private String stateCode;
	private transient String cityDesc;
	@Column(name = "CITY_ID", columnDefinition="Number(20)")
	private long cityID;
	@Column(name = "CHURCH_ADDRESS", columnDefinition="Varchar2(150)")
	private String churchOfficeAddress;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;
	
	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Each instance gets its own action trail object. Because the field is transient, neither the
	 * table nor Java serialization keeps it.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Numeric fields start at 0 and strings at empty, so equals finds a non-null name on a freshly
	 * built instance.
	 */
	public ChurchAssemblyEntity() {
		super();
		churchID = 0;
		churchName = "";
		churchDesc = "";
		churchTier = 0;
		parentChurchID = 0;
		churchTierDesc = "";
		countryID = 0;
		stateCode = "";
		cityID = 0;
		churchOfficeAddress = "";
		country = "";
		stateDesc = "";
		cityDesc = "";
	}

	
	@Override
	public boolean equals(Object obj) {
		// Two assemblies named "Grace" with city ID 12 are equal even if their church IDs differ,
		// while the same name with city ID 13 is not. A null name on the other object throws
		// NullPointerException.
		return (obj instanceof ChurchAssemblyEntity && ((ChurchAssemblyEntity)obj).getChurchName().equals(getChurchName()) && ((ChurchAssemblyEntity)obj).getCityID() == getCityID());
	}


	public long getChurchID() {
		return churchID;
	}


	public void setChurchID(long churchID) {
		this.churchID = churchID;
	}


	public String getChurchName() {
		return churchName;
	}


	public void setChurchName(String churchName) {
		this.churchName = churchName;
	}


	public String getChurchDesc() {
		return churchDesc;
	}


	public void setChurchDesc(String churchDesc) {
		this.churchDesc = churchDesc;
	}


	public long getCountryID() {
		return countryID;
	}


	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}


	public String getStateCode() {
		return stateCode;
	}


	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}


	public long getCityID() {
		return cityID;
	}


	public void setCityID(long cityID) {
		this.cityID = cityID;
	}


	public String getChurchOfficeAddress() {
		return churchOfficeAddress;
	}


	public void setChurchOfficeAddress(String churchOfficeAddress) {
		this.churchOfficeAddress = churchOfficeAddress;
	}


	public String getCountry() {
		return country;
	}


	public void setCountry(String country) {
		this.country = country;
	}


	public String getStateDesc() {
		return stateDesc;
	}


	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}


	public String getCityDesc() {
		return cityDesc;
	}


	public void setCityDesc(String cityDesc) {
		this.cityDesc = cityDesc;
	}


	public int getChurchTier() {
		return churchTier;
	}


	public void setChurchTier(int churchTier) {
		this.churchTier = churchTier;
	}


	public String getParentChurchName() {
		return parentChurchName;
	}


	public void setParentChurchName(String parentChurchName) {
		this.parentChurchName = parentChurchName;
	}


	public long getParentChurchID() {
		return parentChurchID;
	}


	public void setParentChurchID(long parentChurchID) {
		this.parentChurchID = parentChurchID;
	}


	public String getChurchTierDesc() {
		return churchTierDesc;
	}


	public void setChurchTierDesc(String churchTierDesc) {
		this.churchTierDesc = churchTierDesc;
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
