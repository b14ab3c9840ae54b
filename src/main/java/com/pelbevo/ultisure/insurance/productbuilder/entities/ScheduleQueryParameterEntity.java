/*
 * Maps one row of SCHEDULE_QUERY_PARAM to a query parameter attached to a schedule: its name,
 * relational operator, position, predetermined or default value, value-source ID, and approval
 * status and approver. Identity for equals and hashCode is the name, position and schedule ID, not
 * the database key. Only the type's name is stored. The Class it names, the runtime value and the
 * source description are transient, and setParameterTypeFQN keeps the name and the Class in step.
 * cloneEntity copies the parameter definition into a new instance with the schedule and key IDs
 * left at zero.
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
@Table(name= "SCHEDULE_QUERY_PARAM")
public class ScheduleQueryParameterEntity  extends AbstractEntity implements Serializable, QueryParameterEntity{
	/**
	 * Primary key. It is zero until set, and cloneEntity leaves it zero in the copy.
	 */
	@Id
	@Column(name = "QUERY_PARAM_ID", columnDefinition = "Number(12)")
	private long queryParameterID;
	@Column(name = "SCHEDULE_ID", columnDefinition = "Number(12)")
	private long scheduleID;
	@Column(name = "PARAM_NAME", columnDefinition = "VARCHAR2(100)")
	private String parameterName;
	/**
	 * The column is two characters wide, so the operator text must fit within it.
	 */
	@Column(name = "REL_OPERATOR", columnDefinition = "VARCHAR2(2)")
	private String operator;
	/**
	 * Stored as the enum ordinal in a one-digit column. Reordering DefaultSystemGeneratedFields
	 * constants changes what saved rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "PARAM_DEFLT_VAL", columnDefinition = "NUMBER(1)")
	private DefaultSystemGeneratedFields parameterDefltValue;
	@Column(name = "PARAM_PREDETRMD_VAL", columnDefinition = "VARCHAR2(255)")
	private String parameterPredeterminedValue;
	/**
	 * Number(2) column, so positions above 99 will not fit.
	 */
	@Column(name = "PARAM_POSITION", columnDefinition = "Number(2)")
	private int parameterPosition;
	@Column(name = "PARAM_VALUE_SOURCE_ID", columnDefinition = "VARCHAR2(100)")
	private String parameterValueSourceID;
	
	
	/**
	 * Transient. It is filled by setParameterTypeFQN for six known type names and otherwise stays
	 * null from the constructor.
	 */
	private transient Class parameterType;
	@Column(name = "PARAMETER_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
	private String parameterTypeFQN;
	
	/**
	 * The value supplied at run time. Being transient, it is neither persisted nor serialized.
	 */
	private transient Object paramterValue;
	private transient String parameterValueSourceDesc;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	
        @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Per-instance transient trail, not stored with the row.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * Strings start empty rather than null, so equals does not fail on a freshly built instance's
	 * name. parameterDefltValue and approvalStatusID are left at their field defaults.
	 */
	public ScheduleQueryParameterEntity() {
		super();
		
		queryParameterID =0;
		scheduleID = 0;
		parameterName = "";
		parameterPosition = 0;
		operator = "";
		parameterPredeterminedValue = "";
		parameterValueSourceID= "";
		parameterType= null;
		parameterTypeFQN = "";
		paramterValue =  null;
		parameterValueSourceDesc = "";
	}
	
	
	
	@Override
	public boolean equals(Object o){
		if(o instanceof ScheduleQueryParameterEntity){
			 // Name equality calls equals on the other object's name, which therefore must be
			 // non-null. The key, operator and values are ignored, so an unsaved copy at the same
			 // schedule and position equals the persisted row.
			 return ((ScheduleQueryParameterEntity)o).getParameterName().equals(this.getParameterName()) &&
					((ScheduleQueryParameterEntity)o).getParameterPosition()==this.getParameterPosition() &&
					((ScheduleQueryParameterEntity)o).getScheduleID()==this.getScheduleID();
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode(){
		// A null name hashes as 0 here.
		int h = (parameterName == null) ? 0 : parameterName.hashCode();
		h = 31 * h + parameterPosition;
		// Combines the same fields as equals in the same order, folding the long ID by XOR with
		// its upper 32 bits. Example: name "" (0), position 2, scheduleID 7 gives 31*(31*0+2)+7 =
		// 69.
		h = 31 * h + (int)(scheduleID ^ (scheduleID >>> 32));
		return h;
	}
	
	/**
	 * Clone this query parameter entity, without its IDs.
	 * 
	 * @return the copy
	 */
	public ScheduleQueryParameterEntity  cloneEntity(){
		// scheduleID, queryParameterID, approvalStatusID and approver are not copied, and the copy
		// gets a new action trail. parameterType and paramterValue are assigned by reference, so
		// both instances point at the same objects.
		ScheduleQueryParameterEntity entity = new ScheduleQueryParameterEntity();
		
		entity.parameterName = this.parameterName;
		entity.parameterPosition = this.parameterPosition;
		entity.operator = this.operator;
		entity.parameterDefltValue = this.parameterDefltValue;
		entity.parameterPredeterminedValue = this.parameterPredeterminedValue;
	 	entity.parameterValueSourceID= this.parameterValueSourceID;
		entity.parameterType= this.parameterType;
		entity.parameterTypeFQN = this.parameterTypeFQN;
		entity.paramterValue =  this.paramterValue;
		entity.parameterValueSourceDesc = this.parameterValueSourceDesc;
		
		return entity;
	}
	
    /**
     * @return the id
     */
    public long getQueryParameterID() {
        return queryParameterID;
    }

    /**
     * @param queryParameterID the id to set
     */
    public void setQueryParameterID(long queryParameterID) {
        this.queryParameterID = queryParameterID;
    }

    /**
     * @return the scheduleID
     */
    public long getScheduleID() {
        return scheduleID;
    }

    /**
     * @param scheduleID the scheduleID to set
     */
    public void setScheduleID(long scheduleID) {
        this.scheduleID = scheduleID;
    }

    /**
     * @return the parameterName
     */
    public String getParameterName() {
        return parameterName;
    }

    /**
     * @param parameterName the parameterName to set
     */
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    /**
     * @return the parameterPosition
     */
    public int getParameterPosition() {
        return parameterPosition;
    }

    /**
     * @param parameterPosition the parameterPosition to set
     */
    public void setParameterPosition(int parameterPosition) {
        this.parameterPosition = parameterPosition;
    }

    /**
     * @return the parameterValueSourceID
     */
    public String getParameterValueSourceID() {
        return parameterValueSourceID;
    }

    /**
     * @param parameterValueSourceID the parameterValueSourceID to set
     */
    public void setParameterValueSourceID(String parameterValueSourceID) {
        this.parameterValueSourceID = parameterValueSourceID;
    }

    /**
     * @return the operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     * @param operator the operator to set
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * @return the parameterDefltValue
     */
    public DefaultSystemGeneratedFields getParameterDefltValue() {
        return parameterDefltValue;
    }

    /**
     * @param parameterDefltValue the parameterDefltValue to set
     */
    public void setParameterDefltValue(DefaultSystemGeneratedFields parameterDefltValue) {
        this.parameterDefltValue = parameterDefltValue;
    }

    /**
     * @return the parameterPredeterminedValue
     */
    public String getParameterPredeterminedValue() {
        return parameterPredeterminedValue;
    }

    /**
     * @param parameterPredeterminedValue the parameterPredeterminedValue to set
     */
    public void setParameterPredeterminedValue(String parameterPredeterminedValue) {
        this.parameterPredeterminedValue = parameterPredeterminedValue;
    }

    /**
     * @return the paramterValue
     */
    public Object getParamterValue() {
        return paramterValue;
    }

    /**
     * @param paramterValue the paramterValue to set
     */
    public void setParamterValue(Object paramterValue) {
        this.paramterValue = paramterValue;
    }

    /**
     * @return the parameterValueSourceDesc
     */
    public String getParameterValueSourceDesc() {
        return parameterValueSourceDesc;
    }

    /**
     * @param parameterValueSourceDesc the parameterValueSourceDesc to set
     */
    public void setParameterValueSourceDesc(String parameterValueSourceDesc) {
        this.parameterValueSourceDesc = parameterValueSourceDesc;
    }

    /**
     * @return the parameterType
     */
    public Class getParameterType() {
        return parameterType;
    }

    /**
     * @param parameterType the parameterType to set
     */
    public void setParameterType(Class parameterType) {
        // Assigning the Class here leaves parameterTypeFQN as it was. Only that name is persisted,
        // so the two can disagree unless setParameterTypeFQN is used.
        this.parameterType = parameterType;
    }

    /**
     * @return the parameterTypeFQN
     */
    public String getParameterTypeFQN() {
        return parameterTypeFQN;
    }

    /**
     * @param parameterTypeFQN the parameterTypeFQN to set
     */
    public void setParameterTypeFQN(String parameterTypeFQN) {
        this.parameterTypeFQN = parameterTypeFQN;
        // Compares against Class.getName() of Float, Double, Integer, String, BigDecimal and Date.
        // For example, "java.util.Date" sets Date.class. An unrecognised name is still stored, but
        // parameterType keeps its previous value. A null argument throws NullPointerException,
        // because equals is called on it.
        if(parameterTypeFQN.equals( Float.class.getName() )){
            parameterType = Float.class;
        }else if(parameterTypeFQN.equals( Double.class.getName() )){
            parameterType = Double.class;
        }else if(parameterTypeFQN.equals( Integer.class.getName() )){
            parameterType = Integer.class;
        }else if(parameterTypeFQN.equals( String.class.getName() )){
            parameterType = String.class;
        }else if(parameterTypeFQN.equals( BigDecimal.class.getName() )){
            parameterType = BigDecimal.class;
        }else if(parameterTypeFQN.equals( Date.class.getName() )){
            parameterType = Date.class;
        }
        
    }

    public int getApprovalStatusID() {
        return approvalStatusID;
    }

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

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }
	
}
