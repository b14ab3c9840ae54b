package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** <b><code>MedicalTestEntity</code></b> is a kind of medical test, with its name and description.
 * <br/><br/>
 * @see AbstractEntity
 * @see BusinessActionTrailEntity
 */
@Entity
@Table(name = "MEDICAL_TEST")
public class MedicalTestEntity extends AbstractEntity implements Serializable {
	/**
	 * Number(2) column, so the ID holds at most two digits. In equals, 0 marks a test that has no
	 * ID yet.
	 */
	@Id
	@Column(name = "TEST_ID", columnDefinition = "Number(2)")
	private int testID;

	@Column(name = "TEST_NAME", columnDefinition = "VARCHAR2(100)")
	private String testName;

	@Column(name = "DESCRIPTION", columnDefinition = "VARCHAR2(255)")
	private String description;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Not stored, and null after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public MedicalTestEntity() {
		this.testID = 0;
		this.testName = "";
		this.description = "";
	}

	/**
	 * Same rule as in EmployeeMedicalTestResultEntity: compares by testID when both IDs are
	 * non-zero, otherwise by testName. A new test (ID 0) named like a stored one equals it, while
	 * IDs 3 and 4 differ even with equal names. A null testName on this object throws
	 * NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof MedicalTestEntity) {
			if (this.getTestID() != 0 && ((MedicalTestEntity) o).getTestID() != 0) {
				eqls = this.getTestID() == ((MedicalTestEntity) o).getTestID();
			} else {
				eqls = (this.getTestName().equals(((MedicalTestEntity) o).getTestName()));
			}
		}
		return eqls;
	}

	/**
	 * @return the testID
	 */
	public int getTestID() {
		return testID;
	}

	/**
	 * @param testID the testID to set
	 */
	public void setTestID(int testID) {
		this.testID = testID;
	}

	/**
	 * @return the testName
	 */
	public String getTestName() {
		return testName;
	}

	/**
	 * @param testName the testName to set
	 */
	public void setTestName(String testName) {
		this.testName = testName;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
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
	@Override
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
