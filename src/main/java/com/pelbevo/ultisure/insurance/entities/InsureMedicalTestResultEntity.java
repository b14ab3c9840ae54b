/*
 * Records one medical test result, mapped onto INSURE_MEDICAL_TEST_RES, linking a test ID to a
 * schedule item number with a result description. Its own result ID is the table key, but equals
 * and hashCode ignore it and compare only the test ID and schedule item pair, so each pair counts
 * as one result in hashed collections. The test name is a transient display value filled in by
 * callers.
 */
package com.pelbevo.ultisure.insurance.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INSURE_MEDICAL_TEST_RES")
public class InsureMedicalTestResultEntity extends AbstractEntity implements Serializable {

	/**
	 * Starts at 0 from the constructor and has no generation strategy here, so callers must set it
	 * before saving.
	 */
	@Id
	@Column(name = "TEST_RES_ID", columnDefinition="NUMBER(20)")
	private long medicalTestResultID; // Primary Key

	@Column(name = "TEST_ID", columnDefinition="NUMBER(2)")
	private int testID; // Foreign Key

	@Column(name = "SCHEDL_ITM_NUMBER", columnDefinition="NUMBER(12)")
	private long scheduleItemNumber; // Foreign Key
	
	@Column(name = "RESULT_DESC", columnDefinition="VARCHAR2(255)")
	private String resultDescription;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;

    @Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    /**
     * Neither this trail nor testName is stored by JPA or kept through Java serialization, because
     * both are declared transient.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    private transient String testName;

	public InsureMedicalTestResultEntity() {
		this.medicalTestResultID = 0;
		this.testID = 0;
		this.resultDescription = "";
		this.scheduleItemNumber = 0;
		this.testName = "";
	}
 
	/**
	 * Two results are equal when they share testID and scheduleItemNumber, whatever their result
	 * IDs or descriptions, so two unsaved results for the same test and item count as duplicates.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof InsureMedicalTestResultEntity) {
			return ((InsureMedicalTestResultEntity) o).getTestID() == this.getTestID() &&
					((InsureMedicalTestResultEntity) o).getScheduleItemNumber() == this.getScheduleItemNumber();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The long item number is folded into an int by XOR-ing its high and low 32 bits; for
		// testID 2 and item 7 the hash is 31 * 2 + 7 = 69.
		long item = this.getScheduleItemNumber();
		return 31 * this.getTestID() + (int) (item ^ (item >>> 32));
	}
	
	public long getMedicalTestResultID() {
		return medicalTestResultID;
	}

	public void setMedicalTestResultID(long medicalTestResultID) {
		this.medicalTestResultID = medicalTestResultID;
	}

	public int getTestID() {
		return testID;
	}

	public void setTestID(int testID) {
		this.testID = testID;
	}

	public String getResultDescription() {
		return resultDescription;
	}

	public void setResultDescription(String resultDescription) {
		this.resultDescription = resultDescription;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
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

	public long getScheduleItemNumber() {
		return scheduleItemNumber;
	}

	public void setScheduleItemNumber(long scheduleItemNumber) {
		this.scheduleItemNumber = scheduleItemNumber;
	}
}
