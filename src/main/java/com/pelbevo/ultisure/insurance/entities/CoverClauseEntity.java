/*
 * Maps a COVER_CLAUSE row: a clause name and wording of up to 4000 characters, tied to a cover
 * type code, plus a wording type and approval fields. Equality and hashing both use only the
 * clause name and the cover type code. Two clauses with different IDs or wording therefore count
 * as the same when those two fields match. The cover type description and the action trail are
 * transient, so they are neither persisted nor serialized.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.ultisure.insurance.types.WordingType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="COVER_CLAUSE")
public class CoverClauseEntity extends AbstractEntity implements Serializable{

	@Id
	@Column(name="COVER_CLAUSE_ID", columnDefinition="NUMBER(12)")
	private long 					clauseID;
	@Column(name="COVER_CLAUSE_NAME", columnDefinition="VARCHAR2(150)")
	private String 					clauseName;
	@Column(name="COVER_CLAUSE_WORDING", columnDefinition="VARCHAR2(4000)")
	private String 					clauseWording;
	@Column(name="COVER_TYPE_CODE", columnDefinition="VARCHAR2(3)")
	private String 					coverTypeCode;
	
	/**
	 * Saved by ordinal in a one-digit column, so reordering WordingType constants or inserting new
	 * ones changes what stored rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name="WORDING_TYPE", columnDefinition="NUMBER(1)")
	private WordingType 			wordingType;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int 					approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String					approver = "";

	private transient BusinessActionTrailEntity 	actionTrail = new BusinessActionTrailEntity();

	/**
	 * Not mapped to a column; the constructor sets it empty, and only its setter changes it.
	 */
	private transient String 						coverTypeDesc;

	/**
	 * Text fields start empty rather than null, and approvalStatusID keeps the int default of 0.
	 */
	public CoverClauseEntity() {
		super();
		this.clauseID 		= 0;

		this.clauseName 	= "";
		this.clauseWording 	= "";
		this.coverTypeCode 	= "";
		this.coverTypeDesc 	= "";
		this.wordingType 	= WordingType.PLAIN_TEXT;
		
	}
	
	/**
	 * Compares the other clause's name and cover type code against this one's with exact,
	 * case-sensitive String.equals; clause ID, wording and wording type play no part.
	 */
	public boolean equals(Object otherObj){
		if (otherObj instanceof CoverClauseEntity){
			CoverClauseEntity other = (CoverClauseEntity)otherObj;
			return (other.getClauseName().equals(this.getClauseName()) && other.getCoverTypeCode().equals(this.getCoverTypeCode()));
		}else{
			return false;
		}
		
	}

	/**
	 * Combines the same two fields that equals uses and treats null as 0. For name "A" (hash 65)
	 * and code "B" (hash 66), the result is 31 * 65 + 66 = 2081.
	 */
	public int hashCode(){
		int result = (clauseName == null) ? 0 : clauseName.hashCode();
		return 31 * result + ((coverTypeCode == null) ? 0 : coverTypeCode.hashCode());
	}

	public long getClauseID() {
		return clauseID;
	}

	public void setClauseID(long clauseID) {
		this.clauseID = clauseID;
	}

	public String getClauseName() {
		return clauseName;
	}

	public void setClauseName(String clauseName) {
		this.clauseName = clauseName;
	}

	public String getClauseWording() {
		return clauseWording;
	}

	public void setClauseWording(String clauseWording) {
		this.clauseWording = clauseWording;
	}

	public String getCoverTypeCode() {
		return coverTypeCode;
	}

	public void setCoverTypeCode(String coverTypeCode) {
		this.coverTypeCode = coverTypeCode;
	}

	public WordingType getWordingType() {
		return wordingType;
	}

	public void setWordingType(WordingType wordingType) {
		this.wordingType = wordingType;
	}

	/**
	 * @return the coverTypeDesc
	 */
	public String getCoverTypeDesc() {
		return coverTypeDesc;
	}

	/**
	 * @param coverTypeDesc the coverTypeDesc to set
	 */
	public void setCoverTypeDesc(String coverTypeDesc) {
		this.coverTypeDesc = coverTypeDesc;
	}

	/**
	 * @return the approvalStatusID
	 */
	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	/**
	 * @param approvalStatusID the approvalStatusID to set
	 */
	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	/**
	 * @return the approver
	 */
	public String getApprover() {
		return approver;
	}

	/**
	 * @param approver the approver to set
	 */
	public void setApprover(String approver) {
		this.approver = approver;
	}

	/**
	 * @return the actionTrail
	 */
	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	/**
	 * @param actionTrail the actionTrail to set
	 */
	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
}
