/*
 * Maps one row of CESSION_APPORTIONMT through JPA, recording an amount ceded to a treaty member
 * for a proposal, with its entry date and approval fields. Equality and hashing use the treaty
 * member ID and proposal number rather than the @Id column, so two objects whose apportionment ID
 * is still 0 stay distinct when that pair differs. The action trail travels with the object in
 * memory but is neither persisted nor serialized.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="CESSION_APPORTIONMT")
public class CessionApportionmentEntity extends AbstractEntity implements Serializable{
	
	
	@Id
	@Column(name="CESSION_APPORTNMT_ID", columnDefinition="NUMBER(10)")
	private long cessionApportionmentID;
	@Column(name="REIN_TREATY_MEMBER_ID", columnDefinition="NUMBER(10)")
	private long reinTreatyMemberID;
	@Column(name="PROPOSAL_NUMBER", columnDefinition="VARCHAR2(25)")
	private String proposalNumber;
	@Column(name="CEDED_AMOUNT", columnDefinition="DOUBLE PRECISION")
	private double cessionAmount;
	/**
	 * Only the date part is mapped, so any time of day on the Date is not kept in the column.
	 */
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	@Temporal(TemporalType.DATE)
	private Date entryDate;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";
	/**
	 * The transient modifier makes JPA skip this field and leaves it null on a Java-deserialized
	 * copy, because field initializers do not run then.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	
	/**
	 * IDs and the amount start at zero and the proposal number empty; entryDate stays null until
	 * set, and approver is already empty from its declaration.
	 */
	public CessionApportionmentEntity(){
		cessionApportionmentID = 0; 
		reinTreatyMemberID = 0;
		proposalNumber = ""; 
		cessionAmount = 0;
		entryDate = null;
		approvalStatusID = 0; 
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof CessionApportionmentEntity)){
			return false;
		}
		// Matches on the pair of reinTreatyMemberID and proposalNumber; obj's proposal number is
		// the receiver of equals, so it must be non-null here.
		return ((((CessionApportionmentEntity)obj).getReinTreatyMemberID() == getReinTreatyMemberID()) && (((CessionApportionmentEntity)obj).getProposalNumber().equals(getProposalNumber())))?true:false;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit member ID into 32 bits by XOR-ing its high and low halves, the same mix
		// Long.hashCode uses. For example, ID 5 gives 5, and the result is then 31 * 5 plus the
		// proposal number's hash. Equal objects always hash alike because both methods read the
		// same two fields.
		int result = (int)(reinTreatyMemberID ^ (reinTreatyMemberID >>> 32));
		return 31 * result + (proposalNumber == null ? 0 : proposalNumber.hashCode());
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

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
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
	
	
}
