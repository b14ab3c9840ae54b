/*
 * JPA entity for the EMPLOYEE_APPRAISAL table: one appraisal of an employee for a year and term,
 * with average and total rating scores, grade name, date, who appraised, and the score stage. The
 * appraiser and score stage are enums stored by ordinal, and int overloads of their setters map
 * raw ordinals back to enum values. Employee name, term name, KPI ratings and action trail are
 * transient, held in memory and never written. Equality depends only on employee, year and term.
 */
package com.pelbevo.hrms.kpi.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "EMPLOYEE_APPRAISAL")
public class EmployeeAppraisalEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "EMP_APPRAISAL_ID", columnDefinition = "Number(12)")
	private long employeeAppraisalID;

	@Column(name = "EMPLOYEE_ID", columnDefinition = "Number(10)")
	private long employeeID;

	/**
	 * Both scores are double, not BigDecimal. Nothing in this class computes them from
	 * kpiRatingList; they hold whatever the caller sets.
	 */
	@Column(name = "AVE_RATING_SCORE", columnDefinition = "DOUBLE PRECISION")
	private double averageRatingScore;
	
	@Column(name = "TOTL_RATING_SCORE", columnDefinition = "DOUBLE PRECISION")
	private double totalRatingScore;
	
	/**
	 * Stores the grade as text rather than a grade ID, so it is not tied to a SalaryGradeEntity
	 * key.
	 */
	@Column(name = "GRADE_NAME", columnDefinition = "VARCHAR2(100)")
	private String gradeName;
	
	@Column(name = "APPRAISAL_YEAR", columnDefinition = "Number(10)")
	private int appraisalYear;

	/**
	 * Term key held as an int, while AppraisalTermEntity uses a long ID.
	 */
	@Column(name = "APPRAISAL_TERM_ID", columnDefinition = "Number(10)")
	private int appraisalTermID;

	/**
	 * TemporalType.DATE keeps only the calendar date; any time of day on the Date is dropped when
	 * saved.
	 */
	@Column(name = "APPRAISAL_DATE", columnDefinition = "DATE")
	@Temporal(TemporalType.DATE)
	private Date appraisalDate;

	/**
	 * Stored as 0, 1 or 2 by position in AppraisalPersonType, so the order of the constants must
	 * not change.
	 */
	@Column(name = "APPRAISAL_PERSON", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private AppraisalPersonType appraisalPerson;
	
	@Column(name = "APPRAISAL_SCORE", columnDefinition = "NUMBER(1)")
	@Enumerated(EnumType.ORDINAL)
	private AppraisalScoreType appraisalScore;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	/**
	 * Filled in by the caller; EMPLOYEE_ID is the only employee value written.
	 */
	private transient String employeeName;
	
	private transient String appraisalTermName;
	
	/**
	 * JPA ignores this list, so saving the appraisal writes none of these ratings.
	 */
	private transient List<EmployeeKPIRatingEntity> kpiRatingList;
	
	public EmployeeAppraisalEntity()
	{
		employeeAppraisalID = 0l;
		averageRatingScore = 0;
		totalRatingScore = 0;
		gradeName = "";
		appraisalYear = 0;
		appraisalTermID = 0;
		// The date is the one field left null, so code reading it must allow for no date.
		appraisalDate = null;
		approvalStatusID = 0;
		approver = "";
		actionTrail = new BusinessActionTrailEntity();
		employeeName = "";
		appraisalTermName = "";
		// Both enums start at NONE, ordinal 0. The int setters never assign NONE, so only the enum
		// setters can return a value to it.
		appraisalPerson = AppraisalPersonType.NONE;
		appraisalScore = AppraisalScoreType.NONE;
		kpiRatingList = new ArrayList<>();
	}

	/**
	 * Checks if 2 EmployeeAppraisalEntity are the same based on their employee,
	 * appraisal year and appraisal term.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof EmployeeAppraisalEntity)
		{
			// Example: two appraisals for employee 12, the same year and term 3 are equal even if
			// one is SELF and the other SUPERVISOR, since ID, person and score are ignored.
			return ((EmployeeAppraisalEntity) o).getEmployeeID() == getEmployeeID() && ((EmployeeAppraisalEntity) o).getAppraisalYear() == getAppraisalYear() && ((EmployeeAppraisalEntity) o).getAppraisalTermID() == getAppraisalTermID();
		}

		return false;
	}

	public long getEmployeeAppraisalID() {
		return employeeAppraisalID;
	}

	public void setEmployeeAppraisalID(long employeeAppraisalID) {
		this.employeeAppraisalID = employeeAppraisalID;
	}

	public double getAverageRatingScore() {
		return averageRatingScore;
	}

	public void setAverageRatingScore(double averageRatingScore) {
		this.averageRatingScore = averageRatingScore;
	}

	public int getAppraisalYear() {
		return appraisalYear;
	}

	public void setAppraisalYear(int appraisalYear) {
		this.appraisalYear = appraisalYear;
	}

	public int getAppraisalTermID() {
		return appraisalTermID;
	}

	public void setAppraisalTermID(int appraisalTermID) {
		this.appraisalTermID = appraisalTermID;
	}

	public Date getAppraisalDate() {
		return appraisalDate;
	}

	public void setAppraisalDate(Date appraisalDate) {
		this.appraisalDate = appraisalDate;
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

	public long getEmployeeID() 
	{
		return employeeID;
	}

	public void setEmployeeID(long employeeID) 
	{
		this.employeeID = employeeID;
	}

	public String getEmployeeName() 
	{
		return employeeName;
	}

	public void setEmployeeName(String employeeName) 
	{
		this.employeeName = employeeName;
	}

	public String getAppraisalTermName() 
	{
		return appraisalTermName;
	}

	public void setAppraisalTermName(String appraisalTermName) 
	{
		this.appraisalTermName = appraisalTermName;
	}

	public String getGradeName() 
	{
		return gradeName;
	}

	public void setGradeName(String gradeName) 
	{
		this.gradeName = gradeName;
	}

	/**
	 * Returns the list itself, so changes made through it affect this appraisal.
	 */
	public List<EmployeeKPIRatingEntity> getKpiRatingList() 
	{
		return kpiRatingList;
	}

	public void setKpiRatingList(List<EmployeeKPIRatingEntity> kpiRatingList) 
	{
		this.kpiRatingList = kpiRatingList;
	}

	public AppraisalPersonType getAppraisalPerson() 
	{
		return appraisalPerson;
	}

	public void setAppraisalPerson(AppraisalPersonType appraisalPerson) 
	{
		this.appraisalPerson = appraisalPerson;
	}

	public void setAppraisalPerson(int appraisalPersonOrd)
	{				
		// 1 gives SELF and 2 gives SUPERVISOR. 0, or any other value such as 5, leaves
		// appraisalPerson unchanged.
		if (appraisalPersonOrd == AppraisalPersonType.SELF.ordinal())
		{
			appraisalPerson = AppraisalPersonType.SELF;
		} else if (appraisalPersonOrd == AppraisalPersonType.SUPERVISOR.ordinal())
		{
			appraisalPerson = AppraisalPersonType.SUPERVISOR;
		}
	}

	public double getTotalRatingScore() {
		return totalRatingScore;
	}

	public void setTotalRatingScore(double totalRatingScore) {
		this.totalRatingScore = totalRatingScore;
	}

	public AppraisalScoreType getAppraisalScore() {
		return appraisalScore;
	}

	public void setAppraisalScore(AppraisalScoreType appraisalScore) {
		this.appraisalScore = appraisalScore;
	}
	
	public void setAppraisalScore(int appraisalScoreOrd)
	{				
		// 1 gives APPRAISAL and 2 gives FINAL. 0, or any other value, leaves appraisalScore
		// unchanged.
		if (appraisalScoreOrd == AppraisalScoreType.APPRAISAL.ordinal())
		{
			appraisalScore = AppraisalScoreType.APPRAISAL;
		} else if (appraisalScoreOrd == AppraisalScoreType.FINAL.ordinal())
		{
			appraisalScore = AppraisalScoreType.FINAL;
		}
	}
}
