/*
 * JPA entity for a row of COMPUTE_ROUTINE: a named routine with its source text, tied to a
 * product, with a target field name, execution scope, sequence number and approval data. Product
 * name and action trail are transient, so they are neither persisted nor kept through Java
 * serialization. The constructor fills non-null defaults, and cloneEntity copies the
 * routine-defining fields onto a fresh instance.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "COMPUTE_ROUTINE")
public class ComputeRoutineEntity extends AbstractEntity implements Serializable
{
	@Id
	@Column(name = "COMPUTE_ROUTINE_ID", columnDefinition="NUMBER(10)")
	private long computeRoutineID;
	
	/**
	 * Display companion to productID; it is not stored in the table.
	 */
	private transient String productName;
	
	@Column(name = "PRODUCT_ID", columnDefinition="NUMBER(10)")
	private long productID;
	
	@Column(name = "LVALUE_FIELD_NAME", columnDefinition="VARCHAR2(100)")
	private String lvalueFieldName;
	
	@Column(name = "ROUTINE_NAME", columnDefinition="VARCHAR2(100)")
	private String routineName;
	
	@Column(name = "ROUTINE_SOURCE", columnDefinition="VARCHAR2(4000)")
	private String routineSourceCode;
	
	/**
	 * Stored by ordinal, so inserting or reordering ExecutionScopeType constants changes the
	 * meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "EXECUTION_SCOPE", columnDefinition="VARCHAR2(4000)")
	private ExecutionScopeType executeScopeType;

	@Column(name = "EXEC_SEQ_NUMBER", columnDefinition="NUMBER(3)")
	private int executionSequenceNumber;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition="Varchar2(60)")
	private String approver = "";

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Defaults are empty strings, zero IDs and POLICY_LEVEL scope; approval status stays 0 and
	 * approver stays "" from its initializer.
	 */
	public ComputeRoutineEntity() 
	{
		computeRoutineID = 0;
		productName = "";
		productID = 0;
		lvalueFieldName = "";
		routineName = "";
		routineSourceCode = "";
		executeScopeType = ExecutionScopeType.POLICY_LEVEL;
		executionSequenceNumber = 0;
	}

	/**
	 * Identity is routine name plus product ID, so the same name may repeat across products, while
	 * ID, source and scope play no part.
	 */
	@Override
	public boolean equals(Object o) 
	{
		return (o instanceof ComputeRoutineEntity) && (((ComputeRoutineEntity)o).getRoutineName().equals(getRoutineName())) && (((ComputeRoutineEntity)o).getProductID() == getProductID()); 
	}
	
	/**
	 * Approval status, approver and action trail are not copied and keep the defaults of a new
	 * instance.
	 */
	@Override
	public ComputeRoutineEntity cloneEntity() 
	{
		ComputeRoutineEntity entity = new ComputeRoutineEntity();
		entity.setComputeRoutineID(computeRoutineID);
		entity.setProductName(productName);
		entity.setProductID(productID);
		entity.setLvalueFieldName(lvalueFieldName);
		entity.setRoutineName(routineName);
		entity.setRoutineSourceCode(routineSourceCode);
		entity.setExecuteScopeType(executeScopeType);
		entity.setExecutionSequenceNumber(executionSequenceNumber);
		return entity;
	}

	public long getComputeRoutineID() 
	{
		return computeRoutineID;
	}

	public void setComputeRoutineID(long computeRoutineID) 
	{
		this.computeRoutineID = computeRoutineID;
	}

	public long getProductID() {
		return productID;
	}

	public void setProductID(long productID) {
		this.productID = productID;
	}

	public String getLvalueFieldName() {
		return lvalueFieldName;
	}

	public void setLvalueFieldName(String lvalueFieldName) {
		this.lvalueFieldName = lvalueFieldName;
	}

	public String getRoutineName() {
		return routineName;
	}

	public void setRoutineName(String routineName) {
		this.routineName = routineName;
	}

	public String getRoutineSourceCode() {
		return routineSourceCode;
	}

	public void setRoutineSourceCode(String routineSourceCode) {
		this.routineSourceCode = routineSourceCode;
	}

	public ExecutionScopeType getExecuteScopeType() {
		return executeScopeType;
	}

	public void setExecuteScopeType(ExecutionScopeType executeScopeType) {
		this.executeScopeType = executeScopeType;
	}

	public int getExecutionSequenceNumber() {
		return executionSequenceNumber;
	}

	public void setExecutionSequenceNumber(int executionSequenceNumber) {
		this.executionSequenceNumber = executionSequenceNumber;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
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
}
