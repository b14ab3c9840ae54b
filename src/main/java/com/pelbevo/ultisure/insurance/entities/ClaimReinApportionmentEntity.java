/*
 * Maps a row of CLAIM_CESSION_APPORTIONMT through JPA: an amount ceded to a treaty member for a
 * claim, tagged with a ReinCessionType, plus an entry date and approval fields. Objects are equal
 * and hash alike when their treaty member ID and claim number match, independent of the @Id. As a
 * result, collections treat one member's share of one claim as a single entry. The action trail is
 * kept only in memory.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="CLAIM_CESSION_APPORTIONMT")
public class ClaimReinApportionmentEntity extends AbstractEntity implements Serializable {
	
	
	@Id
	@Column(name="CESSION_APPORTNMT_ID", columnDefinition="NUMBER(10)")
	private long cessionApportionmentID;
	@Column(name="REIN_TREATY_MEMBER_ID", columnDefinition="NUMBER(10)")
	private long reinTreatyMemberID;
	@Column(name="CLAIM_NUMBER", columnDefinition="VARCHAR2(20)")
	private String claimNumber;
	@Column(name="CEDED_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double cessionAmount;
	/**
	 * The value is stored by its ordinal position in a one-digit column. Reordering or inserting
	 * constants in ReinCessionType therefore changes what existing rows decode to, and an ordinal
	 * of 10 or more would not fit the column.
	 */
	@Column(name="REIN_CEDE_TYPE", columnDefinition="NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private ReinCessionType reinCessionType;
	/**
	 * Kept as a date only, so any time of day is dropped by the mapping.
	 */
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * The transient modifier excludes this from persistence and from Java serialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * Defaults match the proposal-based apportionment entity. The cession type starts as NONE
	 * rather than null, so a freshly built object writes a defined ordinal.
	 */
	public ClaimReinApportionmentEntity(){
		cessionApportionmentID = 0; 
		reinTreatyMemberID = 0;
		claimNumber = ""; 
		cessionAmount = 0;
		entryDate = null;
		approvalStatusID = 0; 
		reinCessionType = ReinCessionType.NONE;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ClaimReinApportionmentEntity)){
			return false;
		}
		// Requires obj's claim number to be non-null, since it is the receiver of equals.
		return ((((ClaimReinApportionmentEntity)obj).getReinTreatyMemberID() == getReinTreatyMemberID()) && (((ClaimReinApportionmentEntity)obj).getClaimNumber().equals(getClaimNumber())))?true:false;
	}

	@Override
	public int hashCode() {
		// Uses the same fold as Long.hashCode. A member ID of 2^32 + 1 XORs its halves 1 and 1 to
		// 0 before the claim number hash is added. Distinct IDs can therefore collide, which
		// affects only hashing, not equals.
		long memberID = getReinTreatyMemberID();
		int result = (int)(memberID ^ (memberID >>> 32));
		return 31 * result + (getClaimNumber() == null ? 0 : getClaimNumber().hashCode());
	}

	public long getCessionApportionmentID() {
		return cessionApportionmentID;
	}

	public void setCessionApportionmentID(long cessionApportionmentID) {
		this.cessionApportionmentID = cessionApportionmentID;
	}

	public long getReinTreatyMemberID() {
		return reinTreatyMemberID;
	}

	public void setReinTreatyMemberID(long reinTreatyMemberID) {
		this.reinTreatyMemberID = reinTreatyMemberID;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public double getCessionAmount() {
		return cessionAmount;
	}

	public void setCessionAmount(double cessionAmount) {
		this.cessionAmount = cessionAmount;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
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

	public ReinCessionType getReinCessionType() {
		return reinCessionType;
	}

	public void setReinCessionType(ReinCessionType reinCessionType) {
		this.reinCessionType = reinCessionType;
	}
	
	
}
