/*
 * JPA entity for the LOV_QUERY_PARAM table that stores one query parameter tied to an entry value.
 * It records the parameter's operator, default-value option, predetermined value, position, value
 * source and type name. The Class field, the runtime value and the source description are
 * transient. setParameterTypeFQN derives parameterType from the stored type name. equals and
 * hashCode use the name, position and entry value ID, never queryParameterID.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.QueryParameterEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="LOV_QUERY_PARAM")
public class LOVQueryParameterEntity extends AbstractEntity implements Serializable, QueryParameterEntity {

	
	@Id	
	@Column (name = "QUERY_PARAM_ID", columnDefinition = "Number(12)")
	private long queryParameterID;
	
	@Column (name = "ENTRY_VALUE_ID", columnDefinition = "Number(12)")
	private long entryValueID;
	
	@Column (name = "PARAM_NAME", columnDefinition = "VARCHAR2(100)")
	private String parameterName;
	
	@Column (name = "REL_OPERATOR", columnDefinition = "VARCHAR2(2)")
	private String operator;

	/**
	 * Stored by ordinal, so reordering the enum's constants changes how existing rows are read.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column (name = "PARAM_DEFLT_VAL", columnDefinition = "NUMBER(1)")
	private DefaultSystemGeneratedFields parameterDefltValue;
	
	@Column (name = "PARAM_PREDETRMD_VAL", columnDefinition = "VARCHAR2(255)")
	private String parameterPredeterminedValue;
	
	@Column (name = "PARAM_POSITION", columnDefinition = "Number(2)")
	private int parameterPosition;
	
	@Column (name = "PARAM_VALUE_SOURCE_ID", columnDefinition = "VARCHAR2(100)")
	private String parameterValueSourceID;
	
	/**
	 * Not persisted. Only setParameterType and setParameterTypeFQN assign it, and the constructor
	 * leaves it null.
	 */
	private transient Class parameterType;

	@Column (name = "PARAMETER_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
	private String parameterTypeFQN;
	
	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver;
	
	private transient BusinessActionTrailEntity actionTrail;
	
	
	private transient Object paramterValue;
	
	private transient String parameterValueSourceDesc;

	
	

	
	/**
	 * parameterDefltValue is not set here, so it starts null.
	 */
	public LOVQueryParameterEntity(){
		approver = "";
		actionTrail = new BusinessActionTrailEntity();

		queryParameterID = 0;
		entryValueID = 0;
		parameterName = "";
		parameterPosition = 0;
		operator = "";
		parameterPredeterminedValue = "";
		parameterValueSourceID = "";
		parameterType = null;
		parameterTypeFQN = "";		
		paramterValue = null;
		parameterValueSourceDesc = "";
	}
	
	@Override
	public boolean equals(Object o) {
		// Because the key ID is ignored, a saved parameter and an unsaved one with the same name,
		// position and entry value compare equal.
		return o instanceof LOVQueryParameterEntity && 
			(((LOVQueryParameterEntity)o).getParameterName().equals(getParameterName()) && 
			((LOVQueryParameterEntity)o).getParameterPosition() == getParameterPosition() && 
			((LOVQueryParameterEntity)o).getEntryValueID() == getEntryValueID());
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal parameters get equal hashes. The long ID
		// is folded by XOR of its high and low halves. Example: name hash h, position 2, entry ID
		// 5 gives (31*h + 2)*31 + 5.
		int result = getParameterName() == null ? 0 : getParameterName().hashCode();
		result = 31 * result + getParameterPosition();
		result = 31 * result + (int) (getEntryValueID() ^ (getEntryValueID() >>> 32));
		return result;
	}

	@Override
	public LOVQueryParameterEntity cloneEntity() {
		LOVQueryParameterEntity entity = new LOVQueryParameterEntity();
		entity.queryParameterID = queryParameterID;
		entity.entryValueID = entryValueID;
		entity.parameterName = parameterName;
		entity.parameterPosition = parameterPosition;
		entity.operator = operator;
		entity.parameterPredeterminedValue = parameterPredeterminedValue;
		entity.parameterValueSourceID = parameterValueSourceID;
		// Copied directly rather than re-derived, so the clone keeps whatever Class the source
		// held.
		entity.parameterType = parameterType;
		entity.parameterTypeFQN = parameterTypeFQN;		
		entity.paramterValue = paramterValue;
		entity.parameterValueSourceDesc = parameterValueSourceDesc;
		
		
		return entity;
	}

	@Override
	public long getQueryParameterID() {
		return queryParameterID;
	}

	@Override
	public void setQueryParameterID(long queryParameterID) {
		this.queryParameterID = queryParameterID;
	}

	public long getEntryValueID() {
		return entryValueID;
	}

	public void setEntryValueID(long entryValueID) {
		this.entryValueID = entryValueID;
	}

	@Override
	public String getParameterName() {
		return parameterName;
	}

	@Override
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	@Override
	public int getParameterPosition() {
		return parameterPosition;
	}

	@Override
	public void setParameterPosition(int parameterPosition) {
		this.parameterPosition = parameterPosition;
	}

	@Override
	public String getParameterValueSourceID() {
		return parameterValueSourceID;
	}

	@Override
	public void setParameterValueSourceID(String parameterValueSourceID) {
		this.parameterValueSourceID = parameterValueSourceID;
	}

	@Override
	public String getOperator() {
		return operator;
	}

	@Override
	public void setOperator(String operator) {
		this.operator = operator;
	}

	@Override
	public DefaultSystemGeneratedFields getParameterDefltValue() {
		return parameterDefltValue;
	}

	public void setParameterDefltValue(DefaultSystemGeneratedFields parameterDefltValue) {
		this.parameterDefltValue = parameterDefltValue;
	}

	@Override
	public String getParameterPredeterminedValue() {
		return parameterPredeterminedValue;
	}

	@Override
	public void setParameterPredeterminedValue(String parameterPredeterminedValue) {
		this.parameterPredeterminedValue = parameterPredeterminedValue;
	}

	@Override
	public Object getParamterValue() {
		return paramterValue;
	}

	@Override
	public void setParamterValue(Object paramterValue) {
		this.paramterValue = paramterValue;
	}

	@Override
	public String getParameterValueSourceDesc() {
		return parameterValueSourceDesc;
	}

	@Override
	public void setParameterValueSourceDesc(String parameterValueSourceDesc) {
		this.parameterValueSourceDesc = parameterValueSourceDesc;
	}

	@Override
	public Class getParameterType() {
		return parameterType;
	}

	/**
	 * Does not update parameterTypeFQN, so the two can disagree afterwards.
	 */
	public void setParameterType(Class parameterType) {
		this.parameterType = parameterType;
	}

	@Override
	public String getParameterTypeFQN() {
		return parameterTypeFQN;
	}

	@Override
	public void setParameterTypeFQN(String parameterTypeFQN) {
		this.parameterTypeFQN = parameterTypeFQN;
		// Recognises six class names, for example "java.math.BigDecimal" gives BigDecimal.class.
		// Date means java.util.Date. Any other name leaves parameterType at its previous value,
		// and a null argument throws.
		if (parameterTypeFQN.equals(Float.class.getName()))
			this.parameterType = Float.class;
		else if (parameterTypeFQN.equals(Double.class.getName()))
			this.parameterType = Double.class;
		else if (parameterTypeFQN.equals(Integer.class.getName()))
			this.parameterType = Integer.class;
		else if (parameterTypeFQN.equals(String.class.getName()))
			this.parameterType = String.class;
		else if (parameterTypeFQN.equals(BigDecimal.class.getName()))
			this.parameterType = BigDecimal.class;
		else if (parameterTypeFQN.equals(Date.class.getName()))
			this.parameterType = Date.class;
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
