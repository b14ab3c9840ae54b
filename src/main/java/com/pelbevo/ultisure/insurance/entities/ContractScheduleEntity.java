/*
 * Maps a row of CONTRACT_SCHEDULE, linking a proposal number to a schedule ID along with a
 * creator, an entry date, a delete flag and approval fields. It also carries two companions that
 * are not persisted: an action trail and an InsuranceScheduleEntity. Equality does not come from
 * the mapped columns. It comes from the first record in each object's insurance schedule, compared
 * by its primary key field or, when that key's text is empty, by its UNIQUE field. The constructor
 * fills in a new schedule so equals has an object to read, but that schedule must hold at least
 * one record before equals is called.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.abstractobjects.PersistConstraintType;
import com.pelbevo.abstractobjects.SequenceOrientationType;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.AbstractDataRecord;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="CONTRACT_SCHEDULE")
public class ContractScheduleEntity extends AbstractEntity implements Serializable {
	
	@Id
	@Column(name="CONTRACT_SCHED_ID", columnDefinition="NUMBER(10)")
	private long 	contractSchedID;
	@Column(name="PROPOSAL_NUMBER", columnDefinition="VARCHAR2(20)")
	private String 	proposalNumber;
	@Column(name="SCHEDULE_ID", columnDefinition="Number(12)")
	private long 	scheduleID;
	@Column(name="ENTRY_DATE", columnDefinition="DATE")
	private Date 	entryDate;
	@Column(name="CREATOR", columnDefinition="VARCHAR2(50)")
	private String 	creator;
	@Column(name="DELETE_FLG", columnDefinition="VARCHAR2(1)")
	private String 	deleted;
	@Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int 	approvalStatusID;
	@Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String	approver = "";
	
	/**
	 * Marked transient, so it is left out of both the JPA mapping and Java serialization; each
	 * instance starts with its own empty trail.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Not mapped to a column; equals reads this object's field metadata and first record, so it
	 * must not be null when equals runs.
	 */
	private transient InsuranceScheduleEntity insuranceSchedule;

	public ContractScheduleEntity() {
		super();
		this.contractSchedID 	= 0;
		this.proposalNumber 	= "";
		this.scheduleID			= 0;
		this.entryDate 			= null;
		this.creator 			= "";
		this.deleted 			= "F";
		// A fresh schedule gives equals and callers a non-null object, but it holds no records
		// until one is added.
		this.insuranceSchedule  = new InsuranceScheduleEntity();
	}
	
	/**
	 * Decides equality from the first record of each schedule. The argument's primary-key metadata
	 * picks the rule, and values are compared as text via toString. Any other type, a missing key
	 * value or a key setup that matches neither rule gives false.
	 */
	public boolean equals(Object o){
		boolean equality = false;
		if (o instanceof ContractScheduleEntity){
			// The argument's record ("needle") is wrapped with its own field metadata so its key
			// field and value can be looked up; get(0) needs at least one record in the list.
			AbstractDataRecord needleRec = new AbstractDataRecord();
			needleRec.setFieldMetaList(((ContractScheduleEntity)o).getInsuranceSchedule().getAbstractFieldMetaList());
			needleRec.setRecord(((ContractScheduleEntity)o).getInsuranceSchedule().getAbstractFieldList().get(0));
			AbstractFieldMetaEntity needleDataField = needleRec.findPrimaryKeyField();
			AbstractDataField 		needleDataFieldValue = needleRec.findFieldValueByFieldMeta(needleDataField);

			AbstractDataRecord haystackRec = new AbstractDataRecord();
			haystackRec.setFieldMetaList(this.getInsuranceSchedule().getAbstractFieldMetaList());
			haystackRec.setRecord(this.getInsuranceSchedule().getAbstractFieldList().get(0));
			AbstractFieldMetaEntity haystackDataField = haystackRec.findPrimaryKeyField();
			AbstractDataField 		haystackDataFieldValue = haystackRec.findFieldValueByFieldMeta(haystackDataField);
			
			if (needleDataFieldValue != null && haystackDataFieldValue != null){
				// Only the argument's key metadata is tested, and the cast assumes it is an
				// UlticoreScheduleFieldMetaEntity. A sequence-driven primary key is compared
				// directly while its text is non-empty.
				if ((((UlticoreScheduleFieldMetaEntity)needleDataField).getConstraintType() == PersistConstraintType.PRIMARY_KEY) && 
						(((UlticoreScheduleFieldMetaEntity)needleDataField).getSequenceOrientType() == SequenceOrientationType.USE_SEQUENCE)) {
					if (needleDataFieldValue.getFieldValue().toString().length() > 0){
						// The comparison is on text: keys 15 and 15 match, but 15 and 015 do not,
						// even though they are numerically equal.
						equality = needleDataFieldValue.getFieldValue().toString().equals(haystackDataFieldValue.getFieldValue().toString());
					}else{
						// Empty key text leaves nothing to compare, so both sides switch to their
						// UNIQUE field. The values are reset first so that a side without such a
						// field stays null.
						needleDataFieldValue 	= null;
						needleDataField 		= needleRec.findFieldByConstraintType(PersistConstraintType.UNIQUE);
						if (needleDataField != null){
							needleDataFieldValue 	= needleRec.findFieldValueByFieldMeta(needleDataField);
						}

						haystackDataFieldValue 	= null;
						haystackDataField 		= haystackRec.findFieldByConstraintType(PersistConstraintType.UNIQUE);
						if (haystackDataField != null){
							haystackDataFieldValue 	= haystackRec.findFieldValueByFieldMeta(haystackDataField);
						}

						// If either side lacks a UNIQUE field or a value for it, equality stays
						// false.
						if (needleDataFieldValue != null && haystackDataFieldValue != null){
							equality = needleDataFieldValue.getFieldValue().toString().equals(haystackDataFieldValue.getFieldValue().toString());
						}
					}
				}else if  (((UlticoreScheduleFieldMetaEntity)needleDataField).getSequenceOrientType() == SequenceOrientationType.DONT_USE_SEQUENCE){
					equality = needleDataFieldValue.getFieldValue().toString().equals(haystackDataFieldValue.getFieldValue().toString());
				}
			}
		}

		return equality;
	}
	
	/**
	 * Equality may rest on the primary key or on the UNIQUE field, so all instances share one
	 * hash code to stay consistent with equals.
	 */
	public int hashCode(){
		return 0;
	}
	
	public String getScheduleItemNumber(){
		return "";
	}
	
	public double getSumInsured(){
		return 0.0;
	}
	
	public void setSumInsured(double sumInsured){
		
	}
	
	public double getPremiumDue(){
		return 0.0;
	}
	
	public void setPremiumDue(double premiumDue){
		
	}	
	

	public String getProposalNumber() {
		return proposalNumber;
	}
	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}
	public String getDeleted() {
		return deleted;
	}
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public long getContractSchedID() {
		return contractSchedID;
	}
	public void setContractSchedID(long contractSchedID) {
		this.contractSchedID = contractSchedID;
	}
	public InsuranceScheduleEntity getInsuranceSchedule() {
		return insuranceSchedule;
	}
	public void setInsuranceSchedule(InsuranceScheduleEntity insuranceSchedule) {
		this.insuranceSchedule = insuranceSchedule;
	}
	public long getScheduleID() {
		return scheduleID;
	}
	public void setScheduleID(long scheduleID) {
		this.scheduleID = scheduleID;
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
