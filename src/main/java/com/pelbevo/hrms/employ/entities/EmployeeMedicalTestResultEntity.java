package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** <b>EmployeeMedicalTestResultEntity</b> holds the result of a medical test taken by an employee.
 * <br/><br/>
 * 
 * @see AbstractEntity
 * @see BusinessActionTrailEntity
 * */
@Entity
@Table(name = "EMPLYEE_MEDICAL_TEST_RES")
public class EmployeeMedicalTestResultEntity extends AbstractEntity implements Serializable {
	@Id
	@Column(name = "TEST_RES_ID", columnDefinition = "NUMBER(20)")
	private long medicalTestResultID;

	/**
	 * Two-digit column, the same width as TEST_ID in MEDICAL_TEST.
	 */
	@Column(name = "TEST_ID", columnDefinition = "NUMBER(2)")
	private int testID;

	@Column(name = "EMPLOYEE_ID", columnDefinition = "NUMBER(20)")
	private long employeeID;

	@Column(name = "RESULT_DESC", columnDefinition = "VARCHAR2(255)")
	private String resultDescription;

	/**
	 * Not stored, yet equals relies on it whenever either result has ID 0, so set it before
	 * comparing unsaved results.
	 */
	private transient String testName;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * Not stored, and null after Java deserialization.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public EmployeeMedicalTestResultEntity() {
		this.medicalTestResultID = 0;
		this.testID = 0;
		this.resultDescription = "";
		this.employeeID = 0;
		this.testName = "";
	}

	/**
	 * Compares by medicalTestResultID only when both IDs are non-zero. If either is 0, it falls
	 * back to testName. So IDs 7 and 9 differ even with the same name, while ID 7 and ID 0 are
	 * equal when the names match. A null testName on this object throws NullPointerException in
	 * that fallback.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if (o instanceof EmployeeMedicalTestResultEntity) {
			if (this.getMedicalTestResultID() != 0 && ((EmployeeMedicalTestResultEntity) o).getMedicalTestResultID() != 0) {
				eqls = (this.getMedicalTestResultID() == ((EmployeeMedicalTestResultEntity) o).getMedicalTestResultID());
			} else {
				eqls = (this.getTestName().equals(((EmployeeMedicalTestResultEntity) o).getTestName()));
			}
		}
		return eqls;
	}

	/**
	 * equals links results by ID or by testName depending on whether an ID is 0, so neither
	 * field alone gives equal hashes for equal objects; a single shared value keeps them consistent.
	 */
	@Override
	public int hashCode() {
		return EmployeeMedicalTestResultEntity.class.hashCode();
	}

	/**
	 * @return the medicalTestResultID
	 */
	public long getMedicalTestResultID() {
		return medicalTestResultID;
	}

	/**
	 * @param medicalTestResultID the medicalTestResultID to set
	 */
	public void setMedicalTestResultID(long medicalTestResultID) {
		this.medicalTestResultID = medicalTestResultID;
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
	 * @return the resultDescription
	 */
	public String getResultDescription() {
		return resultDescription;
	}

	/**
	 * @param resultDescription the resultDescription to set
	 */
	public void setResultDescription(String resultDescription) {
		this.resultDescription = resultDescription;
	}

	/**
	 * @return the employeeID
	 */
	public long getEmployeeID() {
		return employeeID;
	}

	/**
	 * @param employeeID the employeeID to set
	 */
	public void setEmployeeID(long employeeID) {
		this.employeeID = employeeID;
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
