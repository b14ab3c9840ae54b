/*
 * Holds one DEPARTMENT row mapped through JPA, tied to a division by divisionID, plus fields kept
 * only in memory: a list of job roles, a division description and an action trail. The constructor
 * sets the stored ID, name and division ID to 0 or empty text, then calls initializeTransients to
 * supply the empty list and description. Departments match by ID when both IDs are non-zero and by
 * name otherwise, so a department not yet given an ID can equal one that has one.
 */
package com.pelbevo.hrms.employ.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "DEPARTMENT")
public class DepartmentEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "DEPARTMENT_ID", columnDefinition = "Number(10)")
	private int departmentID;
	
	@Column(name = "DEPARTMENT_DESC", columnDefinition = "Varchar2(100)")
	private String departmentName;
	
	@Column(name = "DIVISION_ID", columnDefinition = "NUMBER(3)")
	private int divisionID;
	
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;
		
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";

	
	private transient List<EmployeeJobRoleEntity> responsibilityList ;
	private transient String divisionDesc;
	
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	public DepartmentEntity(){
		this.departmentID = 0;
		this.departmentName = "";
		this.divisionID = 0;
		initializeTransients();
	}
	
	
	
	/**
	 * Public so callers can reset the in-memory fields. It replaces the job-role list with a new
	 * empty one and blanks the division description, but leaves actionTrail as it is. Java
	 * deserialization runs neither the constructor nor this method, so both fields are null after
	 * deserialization until it is called.
	 */
	public void initializeTransients(){
		responsibilityList = new ArrayList<EmployeeJobRoleEntity>();		
		this.divisionDesc = "";
	}
	
	
	/**
	 * When both IDs are non-zero only the IDs count, so departments 3 and 4 both named "Sales"
	 * differ. When either ID is 0 the names decide, so a "Sales" department with ID 0 equals
	 * department 3 "Sales". The name comparison needs this department's name to be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		boolean eqls = false;
		if(o instanceof DepartmentEntity){
			if(this.getDepartmentID() != 0 && ((DepartmentEntity)o).getDepartmentID() != 0){
				eqls = this.getDepartmentID() == ((DepartmentEntity)o).getDepartmentID();
			}else{
				eqls = this.getDepartmentName().equals(((DepartmentEntity)o).getDepartmentName());
			}
		}
		return eqls;
	}
	
	/**
	 * equals links departments by ID or by name, so chains of equal departments can join any two
	 * departments; only a constant hash agrees with it.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	public int getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(int departmentID) {
		this.departmentID = departmentID;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public List<EmployeeJobRoleEntity> getResponsibilityList() {
		return responsibilityList;
	}

	public void setResponsibilityList(
			List<EmployeeJobRoleEntity> responsibilityList) {
		this.responsibilityList = responsibilityList;
	}



	public int getDivisionID() {
		return divisionID;
	}



	public void setDivisionID(int divisionID) {
		this.divisionID = divisionID;
	}



	public String getDivisionDesc() {
		return divisionDesc;
	}



	public void setDivisionDesc(String divisionDesc) {
		this.divisionDesc = divisionDesc;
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
