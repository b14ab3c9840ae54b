/*
 * Maps one CHURCH_MEMBER row to a persistent object. It holds the member's key and code, and plain
 * numeric IDs for church, cell, cell responsibility, designation, state, city and country. It also
 * holds personal and contact details, membership status and the approval columns. Six transient
 * strings carry display names for those linked IDs; they are neither stored nor serialized and
 * stay empty until their setters are called. The two constructors blank the strings and zero the
 * IDs, and differ only in how they start the birth date and the cell responsibility. equals and
 * hashCode build identity from email address and name, not from the key.
 */
package com.pelbevo.dynamo.church.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.sql.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CHURCH_MEMBER")
public class ChurchMemberEntity extends AbstractEntity implements Serializable {		

	/**
	 * Neither constructor assigns this key, so a new member holds 0 until setMemberID is called.
	 */
	@Id		
	@Column(name="MEMBER_ID", columnDefinition="NUMBER(12)")
	private long memberID;
	
	@Column(name="MEMBER_CODE", columnDefinition="Varchar2(20)")
	private String memberCode;
	
	@Column(name="MEMBER_NAME", columnDefinition="Varchar2(150)")
	private String memberName;
	
	/**
	 * This ID, like cellID, designationID, cityID and countryID, is a bare number rather than a
	 * JPA relation. The matching names therefore travel separately in the transient fields below.
	 */
	@Column(name="CHURCH_ID", columnDefinition="Number(20)")
	private long churchID;
	
	@Column(name="CELL_ID", columnDefinition="Number(20)")
	private long cellID;
	
	@Column(name="CELL_RESP_ID", columnDefinition="Number(2)")
	private long cellResponsibilityID;
	
	/**
	 * Holds a designation key, the same kind of value ChurchDesignationEntity keeps as its
	 * Number(2) identifier.
	 */
	@Column(name="RESPONSIBILITY_ID", columnDefinition="Number(2)")
	private long designationID;
	
	/**
	 * java.sql.Date carries a calendar day. It is null after the no-argument constructor and the
	 * epoch day after the boolean one.
	 */
	@Column(name="BIRTH_DATE", columnDefinition="Date")
	private Date dateOfBirth;	
	
	@Column(name="STATE_CODE", columnDefinition="Varchar2(3)")
	private String stateCode;	
	
	@Column(name="CITY_ID", columnDefinition="Number(10)")
	private long cityID;
	
	@Column(name="SEX", columnDefinition="Varchar2(1)")
	private String sex;	
	
	@Column(name="RESIDENCE_ADDRESS", columnDefinition="Varchar2(150)")
	private String houseAddress;
	
	@Column(name="MOBILE_NUMBER", columnDefinition="Varchar2(20)")
	private String phoneNumber;
	
	@Column(name="EMAIL_ADDRESS", columnDefinition="Varchar2(100)")
	private String emailAddress;

	/**
	 * A Number(1) column holds one digit. It has the same column name and width as the key of
	 * ChurchMembershipStatusEntity, whose values it stores per member.
	 */
	@Column(name="MEMBERSHIP_STATUS", columnDefinition="Number(1)")
	private long membershipStatus;
	
	@Column(name="COUNTRY_ID", columnDefinition="Number(10)")
	private long countryID;
	
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID = 0;	
	
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	
	/**
	 * Not persisted and not serialized, because of the transient modifier. A fresh trail object is
	 * created per instance.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	/**
	 * These six display fields are transient as well. Loading a member from the table leaves them
	 * at whatever the constructor set, which is an empty string.
	 */
	private transient String cellName;
	private transient String designationDesc;	
	private transient String country;
	private transient String stateDesc;
	private transient String cityDesc;
	private transient String churchName;
	
	/**
	 * memberName is not assigned, so it starts null. memberID and countryID keep their default 0.
	 * dateOfBirth is set to null explicitly.
	 */
	public ChurchMemberEntity() {
		super();
		this.memberCode = "";
		this.churchID = 0;
		this.cellID = 0;
		this.cellResponsibilityID = 0;
		this.designationID = 0;
		this.sex = "";
		this.dateOfBirth = null;
		this.stateCode = "";
		this.cityID = 0;
		this.houseAddress = "";
		this.phoneNumber = "";
		this.emailAddress = "";
		this.membershipStatus = 0;
		this.cellName = "";
		this.designationDesc = "";
		this.country = "";
		this.stateDesc = "";
		this.cityDesc = "";
		this.churchName = "";
	}

	/**
	 * createFlag is never read. Compared with the no-argument constructor, dateOfBirth becomes new
	 * Date(0), the epoch day, instead of null. cellResponsibilityID is left at its default 0
	 * instead of being assigned.
	 */
	public ChurchMemberEntity(boolean createFlag) {
		super();
		this.memberCode = "";
		this.churchID = 0;
		this.cellID = 0;
		this.designationID = 0;
		this.sex = "";
		this.dateOfBirth = new Date(0);
		this.stateCode = "";
		this.cityID = 0;
		this.houseAddress = "";
		this.phoneNumber = "";
		this.emailAddress = "";
		this.membershipStatus = 0;
		this.cellName = "";
		this.designationDesc = "";
		this.country = "";
		this.stateDesc = "";
		this.cityDesc = "";
		this.churchName = "";
	}
	
	/**
	 * Members are equal when both email and name match. Objects.equals treats two nulls as a
	 * match, so two fresh instances (empty email, null name) compare equal. memberID is ignored:
	 * rows 7 and 9 with the same email and name count as one member.
	 */
	@Override
	public boolean equals(Object o){
		return (o instanceof ChurchMemberEntity && Objects.equals(((ChurchMemberEntity)o).getEmailAddress(), this.getEmailAddress()) &&
				Objects.equals(((ChurchMemberEntity)o).getMemberName(), this.getMemberName()));
	}
	
	/**
	 * Hashes exactly the two fields equals compares, so equal members share a hash. Changing the
	 * email or name of a member already used as a HashSet element or HashMap key changes its hash.
	 */
	@Override
	public int hashCode(){
		return Objects.hash(this.getEmailAddress(), this.getMemberName());
	}
	
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public long getChurchID() {
		return churchID;
	}

	public void setChurchID(long churchID) {
		this.churchID = churchID;
	}

	public long getCellID() {
		return cellID;
	}

	public void setCellID(long cellID) {
		this.cellID = cellID;
	}

	public long getDesignationID() {
		return designationID;
	}

	public void setDesignationID(long designationID) {
		this.designationID = designationID;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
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

	public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public long getMembershipStatus() {
		return membershipStatus;
	}

	public void setMembershipStatus(long membershipStatus) {
		this.membershipStatus = membershipStatus;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public long getCountryID() {
		return countryID;
	}

	public void setCountryID(long countryID) {
		this.countryID = countryID;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCellName() {
		return cellName;
	}

	public void setCellName(String cellName) {
		this.cellName = cellName;
	}

	public String getDesignationDesc() {
		return designationDesc;
	}

	public void setDesignationDesc(String designationDesc) {
		this.designationDesc = designationDesc;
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

	public String getChurchName() {
		return churchName;
	}

	public void setChurchName(String churchName) {
		this.churchName = churchName;
	}

	public long getCellResponsibilityID() {
		return cellResponsibilityID;
	}

	public void setCellResponsibilityID(long cellResponsibilityID) {
		this.cellResponsibilityID = cellResponsibilityID;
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
	 * Overrides the approver setter from the AbstractEntity hierarchy.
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

	public long getMemberID() {
		return memberID;
	}

	public void setMemberID(long memberID) {
		this.memberID = memberID;
	}

	
}
