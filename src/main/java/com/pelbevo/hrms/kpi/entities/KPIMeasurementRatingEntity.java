/*
 * Maps one row of KPI_MEASURE_RATING, a grade definition that pairs a grade name and grade point
 * with a lower and an upper score limit, plus a description and approval workflow fields. The
 * constructor starts every numeric field at zero and the name and description at an empty string.
 * The accessors store and return values unchanged, and nothing here compares the two limits.
 */
package com.pelbevo.hrms.kpi.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * This class represents the definition of grades during performance evaluation.
 *
 */
@Entity
@Table(name = "KPI_MEASURE_RATING")
public class KPIMeasurementRatingEntity extends AbstractEntity implements Serializable{

	/**
	 * Primary key, an int mapped to a ten-digit NUMBER column; it is 0 after construction until a
	 * value is set.
	 */
	@Id
	@Column(name = "RATING_ID", columnDefinition = "Number(10)")
	private int ratingID;
	
	@Column(name = "GRADE_NAME", columnDefinition = "VARCHAR2(100)")
	private String gradeName;
	
	/**
	 * This is the Grade point
	 * assigned to the Employee
	 * as a KPI Score.
	 */
	
	@Column(name = "RATING_SCORE", columnDefinition = "DOUBLE PRECISION")
	private double gradePoint;	
	
	/**
	 * The lower and upper limits are independent doubles that both start at 0, so a freshly built
	 * grade describes the single-point band 0 to 0 until both are set.
	 */
	@Column(name = "LOWER_LIMIT", columnDefinition = "DOUBLE PRECISION")
	private double lowerLimit;

	@Column(name = "UPPER_LIMIT", columnDefinition = "DOUBLE PRECISION")
	private double upperLimit;
	
	/**
	 * Description for this Grade.
	 */
	@Column(name = "DESCRIPTION", columnDefinition = "VARCHAR2(255)")
	private String description;
	
	/**
	 * Holds information 
	 * regarding workflow of
	 * this Appraisal Grade 
	 * from Prepared to Approved.
	 */
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
	/**
	 * The Employee that approved this 
	 * Grade definition.
	 */
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";		
	
	
	/**
	 * Marked transient, so neither JPA nor Java serialization keeps it; it starts as a fresh
	 * instance so getActionTrail does not return null unless setActionTrail(null) is called.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * approvalStatusID and approver are not reset here; they keep their field defaults of 0 and an
	 * empty string.
	 */
	public KPIMeasurementRatingEntity()
	{
		this.ratingID = 0;
		this.gradeName = "";
		this.gradePoint = 0;
		this.lowerLimit = 0;
		this.upperLimit = 0;
		this.description = "";
	}
	
	public int getRatingID() {
		return ratingID;
	}

	public void setRatingID(int ratingID) {
		this.ratingID = ratingID;
	}

	public double getGradePoint() {
		return gradePoint;
	}

	public void setGradePoint(double gradePoint) {
		this.gradePoint = gradePoint;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public double getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(double lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public double getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(double upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	
	
}
