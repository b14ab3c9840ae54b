package com.pelbevo.hrms.employ.entities;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.hrms.cv.entities.CurriculumVitaeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** <b>EmployeeTransEntity</b> holds the details of an employee: code, department, office contacts, salary grade and step,
 * salary account, curriculum vitae and document file URLs.
 * 
 * @see AbstractEntity
 * @see BusinessActionTrailEntity
 * **/
@Entity
@Table(name = "EMPLOYEE_TRANS")
public class EmployeeTransEntity extends AbstractEntity implements Serializable {
	private static long serialVersionUID = 1L;

	/**
	 * Uses the same column name and width as EMPLOYEE_ID in EmployeeMedicalTestResultEntity. It is
	 * 0 on a new instance.
	 */
	@Id
	@Column(name = "EMPLOYEE_ID", columnDefinition = "Number(20)")
	private long employeeID;

	@Column(name = "EMPLOYEE_CODE", columnDefinition = "Varchar2(20)")
	private String employeeCode;

	/**
	 * Only this ID is stored. setDepartment does not change it, and setDepartmentID does not
	 * change department, so callers must keep the two in step. It is a long here but an int in
	 * EmployeeJobRoleEntity.
	 */
	@Column(name = "DEPARTMENT_ID", columnDefinition = "Number(20)")
	private long departmentID;

	@Column(name = "OFFICE_EMAIL", columnDefinition = "VARCHAR2(100)")
	private String officeEmailAddress;

	@Column(name = "OFFICE_PHONE", columnDefinition = "VARCHAR2(20)")
	private String officePhone;

	/**
	 * Same rule as departmentID: salaryGradeID and salaryStepID are stored. The salaryGrade and
	 * salaryStep objects are not stored and are set on their own.
	 */
	@Column(name = "SALARY_GRADE_ID", columnDefinition = "Number(20)")
	private long salaryGradeID;

	@Column(name = "SALARY_STEP_ID", columnDefinition = "Number(20)")
	private long salaryStepID;

	/**
	 * Stored link to the salary account. accountDetail holds the object and is not tied to this
	 * value.
	 */
	@Column(name = "SALARY_ACCT_DETAIL_ID", columnDefinition = "Number(20)")
	private long salaryAccountDetailID;

	/**
	 * Stored link. curriculumVitae is the transient object and is set separately.
	 */
	@Column(name = "CURRICULUM_VITAE_ID", columnDefinition = "Number(20)")
	private long curriculumVitaeID;

	/**
	 * Both file URLs are limited to 255 characters by their columns.
	 */
	@Column(name = "EMPLOYMENT_LETTER_FILE_URL", columnDefinition = "VARCHAR2(255)")
	private String employmentLeterFileURL;

	@Column(name = "EMPLOYEE_PASSPORT_FILE_URL", columnDefinition = "VARCHAR2(255)")
	private String employeePassportFileURL;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	/**
	 * The fields from here down are transient: they are not stored in EMPLOYEE_TRANS and are
	 * skipped by Java serialization. After deserialization they are null rather than the objects
	 * the constructor makes.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	private transient DepartmentEntity department;
	private transient String salarySchemeName;
	private transient SalaryGradeEntity salaryGrade;
	private transient Money salaryAmount;
	private transient SalaryStepEntity salaryStep;
	private transient AccountDetailEntity accountDetail;
	private transient CurriculumVitaeEntity curriculumVitae;
	private transient List<EmployeeMedicalTestResultEntity> medicalTestResultList;
	private transient List<JobFunctionEntity> responsibilityList;

	/**
	 * IDs start at 0 and text fields at "". salarySchemeName is not set here, so
	 * getSalarySchemeName returns null until it is set.
	 */
	public EmployeeTransEntity() {
		this.employeeID = 0;
		this.employeeCode = "";
		this.departmentID = 0;
		this.officeEmailAddress = "";
		this.officePhone = "";
		this.salaryGradeID = 0;
		this.salaryStepID = 0;
		this.salaryAccountDetailID = 0;
		this.curriculumVitaeID = 0;
		this.employmentLeterFileURL = "";
		this.employeePassportFileURL = "";
		
		// Fills each object field with an empty instance, so its getter on a new employee returns
		// an object rather than null.
		this.department = new DepartmentEntity();
		this.salaryGrade = new SalaryGradeEntity();
		this.salaryAmount = new Money();
		this.salaryStep = new SalaryStepEntity();
		this.accountDetail = new AccountDetailEntity();
		this.curriculumVitae = new CurriculumVitaeEntity();
		// Both lists start empty. Their setters keep the caller's list itself, not a copy.
		this.medicalTestResultList = new ArrayList<>();
		this.responsibilityList = new ArrayList<>();
	}

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @param serialVersionUID the serialVersionUID to set
	 */
	public static void setSerialVersionUID(long serialVersionUID) {
		EmployeeTransEntity.serialVersionUID = serialVersionUID;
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
	 * @return the employeeCode
	 */
	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * @param employeeCode the employeeCode to set
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * @return the departmentID
	 */
	public long getDepartmentID() {
		return departmentID;
	}

	/**
	 * @param departmentID the departmentID to set
	 */
	public void setDepartmentID(long departmentID) {
		this.departmentID = departmentID;
	}

	/**
	 * @return the officeEmailAddress
	 */
	public String getOfficeEmailAddress() {
		return officeEmailAddress;
	}

	/**
	 * @param officeEmailAddress the officeEmailAddress to set
	 */
	public void setOfficeEmailAddress(String officeEmailAddress) {
		this.officeEmailAddress = officeEmailAddress;
	}

	/**
	 * @return the officePhone
	 */
	public String getOfficePhone() {
		return officePhone;
	}

	/**
	 * @param officePhone the officePhone to set
	 */
	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	/**
	 * @return the salaryGradeID
	 */
	public long getSalaryGradeID() {
		return salaryGradeID;
	}

	/**
	 * @param salaryGradeID the salaryGradeID to set
	 */
	public void setSalaryGradeID(long salaryGradeID) {
		this.salaryGradeID = salaryGradeID;
	}

	/**
	 * @return the salaryStepID
	 */
	public long getSalaryStepID() {
		return salaryStepID;
	}

	/**
	 * @param salaryStepID the salaryStepID to set
	 */
	public void setSalaryStepID(long salaryStepID) {
		this.salaryStepID = salaryStepID;
	}

	/**
	 * @return the salaryAccountDetailID
	 */
	public long getSalaryAccountDetailID() {
		return salaryAccountDetailID;
	}

	/**
	 * @param salaryAccountDetailID the salaryAccountDetailID to set
	 */
	public void setSalaryAccountDetailID(long salaryAccountDetailID) {
		this.salaryAccountDetailID = salaryAccountDetailID;
	}

	/**
	 * @return the curriculumVitaeID
	 */
	public long getCurriculumVitaeID() {
		return curriculumVitaeID;
	}

	/**
	 * @param curriculumVitaeID the curriculumVitaeID to set
	 */
	public void setCurriculumVitaeID(long curriculumVitaeID) {
		this.curriculumVitaeID = curriculumVitaeID;
	}

	/**
	 * @return the employmentLeterFileURL
	 */
	public String getEmploymentLeterFileURL() {
		return employmentLeterFileURL;
	}

	/**
	 * @param employmentLeterFileURL the employmentLeterFileURL to set
	 */
	public void setEmploymentLeterFileURL(String employmentLeterFileURL) {
		this.employmentLeterFileURL = employmentLeterFileURL;
	}

	/**
	 * @return the employeePassportFileURL
	 */
	public String getEmployeePassportFileURL() {
		return employeePassportFileURL;
	}

	/**
	 * @param employeePassportFileURL the employeePassportFileURL to set
	 */
	public void setEmployeePassportFileURL(String employeePassportFileURL) {
		this.employeePassportFileURL = employeePassportFileURL;
	}

	/**
	 * @return the department
	 */
	public DepartmentEntity getDepartment() {
		return department;
	}

	/**
	 * @param department the department to set
	 */
	public void setDepartment(DepartmentEntity department) {
		this.department = department;
	}

	/**
	 * @return the salarySchemeName
	 */
	public String getSalarySchemeName() {
		return salarySchemeName;
	}

	/**
	 * @param salarySchemeName the salarySchemeName to set
	 */
	public void setSalarySchemeName(String salarySchemeName) {
		this.salarySchemeName = salarySchemeName;
	}

	/**
	 * @return the salaryGrade
	 */
	public SalaryGradeEntity getSalaryGrade() {
		return salaryGrade;
	}

	/**
	 * @param salaryGrade the salaryGrade to set
	 */
	public void setSalaryGrade(SalaryGradeEntity salaryGrade) {
		this.salaryGrade = salaryGrade;
	}

	/**
	 * @return the salaryAmount
	 */
	public Money getSalaryAmount() {
		return salaryAmount;
	}

	/**
	 * @param salaryAmount the salaryAmount to set
	 */
	public void setSalaryAmount(Money salaryAmount) {
		this.salaryAmount = salaryAmount;
	}

	/**
	 * @return the salaryStep
	 */
	public SalaryStepEntity getSalaryStep() {
		return salaryStep;
	}

	/**
	 * @param salaryStep the salaryStep to set
	 */
	public void setSalaryStep(SalaryStepEntity salaryStep) {
		this.salaryStep = salaryStep;
	}

	/**
	 * @return the accountDetail
	 */
	public AccountDetailEntity getAccountDetail() {
		return accountDetail;
	}

	/**
	 * @param accountDetail the accountDetail to set
	 */
	public void setAccountDetail(AccountDetailEntity accountDetail) {
		this.accountDetail = accountDetail;
	}

	/**
	 * @return the curriculumVitae
	 */
	public CurriculumVitaeEntity getCurriculumVitae() {
		return curriculumVitae;
	}

	/**
	 * @param curriculumVitae the curriculumVitae to set
	 */
	public void setCurriculumVitae(CurriculumVitaeEntity curriculumVitae) {
		this.curriculumVitae = curriculumVitae;
	}

	/**
	 * @return the medicalTestResultList
	 */
	public List<EmployeeMedicalTestResultEntity> getMedicalTestResultList() {
		return medicalTestResultList;
	}

	/**
	 * @param medicalTestResultList the medicalTestResultList to set
	 */
	public void setMedicalTestResultList(List<EmployeeMedicalTestResultEntity> medicalTestResultList) {
		this.medicalTestResultList = medicalTestResultList;
	}

	/**
	 * @return the responsibilityList
	 */
	public List<JobFunctionEntity> getResponsibilityList() {
		return responsibilityList;
	}

	/**
	 * @param responsibilityList the responsibilityList to set
	 */
	public void setResponsibilityList(List<JobFunctionEntity> responsibilityList) {
		this.responsibilityList = responsibilityList;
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
