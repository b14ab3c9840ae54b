/*
 * Holds one EMPLOYEE row mapped through JPA, together with in-memory companions that are never
 * stored: the department, salary grade, step and amount, account detail, CV, medical test results,
 * passport image and an action trail. The stored side refers to those companions only by numeric
 * IDs, and no code in this class keeps an ID and its companion object in step. The constructor
 * fills the stored fields with zeros, empty strings, null dates and the flag "F", then calls
 * initializeTransients so the companion getters return empty objects rather than null.
 */
package com.pelbevo.hrms.employ.entities;

import com.codrellica.projects.commons.money.Money;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.hrms.cv.entities.CurriculumVitaeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.primefaces.model.StreamedContent;

@SuppressWarnings("serial")
@Entity
@Table(name = "EMPLOYEE")
public class EmployeeEntity extends AbstractEntity implements Serializable {

	/**
	 * No generation strategy is declared for this key, so the value persisted is whatever
	 * setEmployeeID left, 0 on a new instance.
	 */
	@Id
	@Column(name = "EMPLOYEE_ID", columnDefinition = "Number(20)")
	private long employeeID;
	
	@Column(name = "EMPLOYEE_CODE", columnDefinition = "Varchar2(20)")
	private String employeeCode;
	
	@Column(name = "DEPARTMENT_ID", columnDefinition = "Number(20)")
	private long departmentID;
	
	@Column(name = "BRANCH_ID", columnDefinition = "Number(20)")
	private long branchID;
	
	@Column(name = "OFFICE_EMAIL", columnDefinition = "VARCHAR2(100)")
	private String officeEmailAddress;
	
	@Column(name = "OFFICE_PHONE", columnDefinition = "VARCHAR2(20)")
	private String officePhone;
	
	@Column(name = "SALARY_SCHEME_ID", columnDefinition = "Number(20)")
	private long salarySchemeID;
	
	@Column(name = "SALARY_GRADE_ID", columnDefinition = "Number(20)")
	private long salaryGradeID;
	
	@Column(name = "SALARY_STEP_ID", columnDefinition = "Number(20)")
	private long salaryStepID;
	
	@Column(name = "SALARY_ACCT_DETAIL_ID", columnDefinition = "Number(20)")
	private long salaryAccountDetailID;
	
	@Column(name = "CURRICULUM_VITAE_ID", columnDefinition = "Number(20)")
	private long curriculumVitaeID;
	
	/**
	 * TemporalType.DATE maps only the calendar date, so any time of day held in this Date is not
	 * kept when the row is saved.
	 */
	@Column(name = "EMPLOY_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date employmentDate;
	
	@Column(name = "PASSPORT_IMG_FORMAT", columnDefinition = "VARCHAR2(500)")
	private String passportImageFormat;
	
	/**
	 * Single-character column, set to "F" by the constructor; setActive accepts any string without
	 * checking it.
	 */
	@Column(name = "ACTIVE_FLG", columnDefinition = "VARCHAR2(1)")
	private String active;
	
	@Column(name = "EMPLOY_JOB_ROLE_ID", columnDefinition = "Number(10)")
	private long employeeJobRoleID;
		
	@Column(name = "CREATE_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date createDate;
	
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID = 0;
		
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	
	/**
	 * The transient fields below are not mapped by JPA and are skipped by Java serialization;
	 * after deserialization they are null, since neither the field initializers, the constructor
	 * nor initializeTransients runs.
	 */
	private transient  DepartmentEntity department ;
	/**
	 * Unlike branchName, this is set by neither the constructor nor initializeTransients, so it
	 * stays null until setSalarySchemeName is called.
	 */
	private transient  String salarySchemeName;
	private transient String branchName;
	private transient  SalaryGradeEntity salaryGrade;
	private transient  Money salaryAmount;
	private transient  SalaryStepEntity salaryStep;
	private transient  AccountDetailEntity accountDetail;
	private transient  CurriculumVitaeEntity curriculumVitae;
	private transient  List<EmployeeMedicalTestResultEntity> medicalTestResultList ;
	/**
	 * The passport image is held only in memory as a PrimeFaces stream, while its format string is
	 * the persisted passportImageFormat column.
	 */
	private transient StreamedContent employeePassportImage ;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public EmployeeEntity(){
		this.employeeID = 0;
		this.employeeCode = "";
		this.departmentID = 0;
		this.branchID = 0;
		this.branchName = "";
		this.officeEmailAddress = "";
		this.officePhone = "";
		this.salarySchemeID = 0;
		this.salaryGradeID = 0;
		this.salaryStepID = 0;
		this.salaryAccountDetailID = 0;
		this.curriculumVitaeID = 0;
		this.employeePassportImage = null;
		this.passportImageFormat = "";
		this.employmentDate = null;
		this.createDate = null;
    	this.employeeJobRoleID = 0;
		this.active = "F";
		initializeTransients();
	}
	
	/**
	 * Replaces each companion object with a new empty instance, discarding any already attached,
	 * and leaves branchName, salarySchemeName, employeePassportImage and actionTrail untouched. It
	 * does not reset the matching ID fields, so departmentID may still hold 12 while department
	 * becomes a blank DepartmentEntity with ID 0.
	 */
	public void initializeTransients(){
		this.department = new DepartmentEntity();
		this.salaryGrade = new SalaryGradeEntity();
		this.salaryAmount = new Money();
		this.salaryStep = new SalaryStepEntity();
		this.accountDetail = new AccountDetailEntity();
		this.curriculumVitae = new CurriculumVitaeEntity();
		this.medicalTestResultList = new ArrayList<EmployeeMedicalTestResultEntity>();
	}
	
	
	public long getEmployeeID() {
		return employeeID;
	}
	public void setEmployeeID(long employeeID) {
		this.employeeID = employeeID;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public long getDepartmentID() {
		return departmentID;
	}
	public void setDepartmentID(long departmentID) {
		this.departmentID = departmentID;
	}
	public String getOfficeEmailAddress() {
		return officeEmailAddress;
	}
	public void setOfficeEmailAddress(String officeEmailAddress) {
		this.officeEmailAddress = officeEmailAddress;
	}
	public String getOfficePhone() {
		return officePhone;
	}
	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}
	
	
	
	public long getSalaryGradeID() {
		return salaryGradeID;
	}

	public void setSalaryGradeID(long salaryGradeID) {
		this.salaryGradeID = salaryGradeID;
	}

	public long getSalaryStepID() {
		return salaryStepID;
	}

	public void setSalaryStepID(long salaryStepID) {
		this.salaryStepID = salaryStepID;
	}

	public long getSalaryAccountDetailID() {
		return salaryAccountDetailID;
	}

	public void setSalaryAccountDetailID(long salaryAccountDetailID) {
		this.salaryAccountDetailID = salaryAccountDetailID;
	}

	public long getCurriculumVitaeID() {
		return curriculumVitaeID;
	}

	public void setCurriculumVitaeID(long curriculumVitaeID) {
		this.curriculumVitaeID = curriculumVitaeID;
	}

	public long getSalarySchemeID() {
		return salarySchemeID;
	}

	public void setSalarySchemeID(long salarySchemeID) {
		this.salarySchemeID = salarySchemeID;
	}

	public StreamedContent getEmployeePassportImage() {
		return employeePassportImage;
	}

	public void setEmployeePassportImage(StreamedContent employeePassportImage) {
		this.employeePassportImage = employeePassportImage;
	}
	
	


	public String getPassportImageFormat() {
		return passportImageFormat;
	}

	public void setPassportImageFormat(String passportImageFormat) {
		this.passportImageFormat = passportImageFormat;
	}
	
	



	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public DepartmentEntity getDepartment() {
		return department;
	}

	/**
	 * Only the object is replaced; departmentID is not updated from it, so callers must set both
	 * to keep them consistent. The same holds for the salary grade, salary step, account detail
	 * and CV setters and their ID fields.
	 */
	public void setDepartment(DepartmentEntity department) {
		this.department = department;
	}

	public String getSalarySchemeName() {
		return salarySchemeName;
	}
	public void setSalarySchemeName(String salarySchemeName) {
		this.salarySchemeName = salarySchemeName;
	}

	public SalaryGradeEntity getSalaryGrade() {
		return salaryGrade;
	}
	public void setSalaryGrade(SalaryGradeEntity salaryGrade) {
		this.salaryGrade = salaryGrade;
	}

	public Money getSalaryAmount() {
		return salaryAmount;
	}
	/**
	 * May store null; initializeTransients is the only code in this class that creates a Money for
	 * this field.
	 */
	public void setSalaryAmount(Money salaryAmount) {
		this.salaryAmount = salaryAmount;
	}

	public SalaryStepEntity getSalaryStep() {
		return salaryStep;
	}
	public void setSalaryStep(SalaryStepEntity salaryStep) {
		this.salaryStep = salaryStep;
	}

	public AccountDetailEntity getAccountDetail() {
		return accountDetail;
	}
	public void setAccountDetail(AccountDetailEntity accountDetail) {
		this.accountDetail = accountDetail;
	}

	public CurriculumVitaeEntity getCurriculumVitae() {
		return curriculumVitae;
	}
	public void setCurriculumVitae(CurriculumVitaeEntity curriculumVitae) {
		this.curriculumVitae = curriculumVitae;
	}

	public List<EmployeeMedicalTestResultEntity> getMedicalTestResultList() {
		return medicalTestResultList;
	}
	public void setMedicalTestResultList(
			List<EmployeeMedicalTestResultEntity> medicalTestResultList) {
		// Stores the caller's list itself, so later changes to that list show through
		// getMedicalTestResultList.
		this.medicalTestResultList = medicalTestResultList;
	}

	/**
	 * @return the employmentDate
	 */
	public Date getEmploymentDate() {
		return employmentDate;
	}

	/**
	 * @param employmentDate the employmentDate to set
	 */
	public void setEmploymentDate(Date employmentDate) {
		// Keeps the caller's Date object, which is mutable, so changing that object afterwards
		// also changes this entity's value.
		this.employmentDate = employmentDate;
	}

	/**
	 * @return the createDate
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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
		// actionTrail starts as a new BusinessActionTrailEntity from its field initializer, not
		// from initializeTransients, so only this setter replaces it afterwards.
		this.actionTrail = actionTrail;
	}

	/**
	 * @return the employeeJobRoleID
	 */
	public long getEmployeeJobRoleID() {
		return employeeJobRoleID;
	}

	/**
	 * @param employeeJobRoleID the employeeJobRoleID to set
	 */
	public void setEmployeeJobRoleID(long employeeJobRoleID) {
		this.employeeJobRoleID = employeeJobRoleID;
	}

	/**
	 * @return the branchID
	 */
	public long getBranchID() {
		return branchID;
	}

	/**
	 * @param branchID the branchID to set
	 */
	public void setBranchID(long branchID) {
		this.branchID = branchID;
	}

	/**
	 * @return the branchName
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName the branchName to set
	 */
	public void setBranchName(String branchName) {
		// branchName is transient: the constructor sets it to empty text, but initializeTransients
		// does not reset it, and after deserialization it is null.
		this.branchName = branchName;
	}

}
