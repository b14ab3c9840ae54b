/*
 * Maps one row of PRODUCT_TEMPLT_PARAM to a named template parameter of a product: a string value,
 * a default-value choice, a data type, and approval status and approver. Two instances are equal
 * when they share a name and product ID, and hashCode folds the same two fields. cloneEntity
 * copies the name, value, default and data type into a new instance whose IDs stay at zero. The
 * data type can be set either as an enum constant or through an integer code from 0 to 3.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractTemplateDataType;
import com.pelbevo.abstractobjects.AbstractTemplateParamEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.projects.report.entities.DefaultSystemGeneratedFields;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The template parameters that the product has.
 */
@Entity
@Table(name = "PRODUCT_TEMPLT_PARAM")
public class ProductTemplateParamEntity extends AbstractEntity implements Serializable, AbstractTemplateParamEntity {

	@Id
	@Column(name = "TEMPLT_PARAM_ID", columnDefinition = "NUMBER(11)")
	private long parameterID;
	
	@Column(name = "PRODUCT_ID", columnDefinition = "NUMBER(11)")
	private long productID;
	
	@Column(name = "PARAM_NAME", columnDefinition = "VARCHAR2(60)")
	private String parameterName;
	
	@Column(name = "PARAM_VALUE", columnDefinition = "VARCHAR2(255)")
	private String parameterValue;
	
	@Column(name = "PARAM_DEF_VALUE", columnDefinition = "VARCHAR2(255)")
	private DefaultSystemGeneratedFields defaultValue;

	/**
	 * Stored as the enum ordinal in a one-digit column, so reordering AbstractTemplateDataType
	 * changes the meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "PARAM_DATA_TYPE", columnDefinition = "NUMBER(1)")
	private AbstractTemplateDataType dataType;

	
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
	@Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
	private String approver = "";
	
	/**
	 * Each instance has its own transient trail, which is not persisted.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
	
	/**
	 * A new parameter defaults to a string type with no system-generated default. approvalStatusID
	 * starts at zero and approver starts empty.
	 */
	public ProductTemplateParamEntity(){
		parameterID = 0;
		this.productID = 0;
		this.parameterName ="";
		this.parameterValue ="";
		this.dataType =  AbstractTemplateDataType.STRING_TYPE;
		this.defaultValue= DefaultSystemGeneratedFields.NONE;
	}
	
	/**
	 * Clone this template parameter entity, without its IDs.
	 * 
	 * @return the copy
	 */
	@Override
	public ProductTemplateParamEntity  cloneEntity(){
		// productID, parameterID, approval status and approver are left at constructor defaults,
		// and the copy gets a fresh action trail.
		ProductTemplateParamEntity entity = new ProductTemplateParamEntity();
		
		entity.parameterName = this.parameterName;
		entity.parameterValue = this.parameterValue;
		entity.defaultValue = this.defaultValue;
		entity.dataType = this.dataType;
				
		return entity;
		
	}
	
	@Override
	public boolean equals(Object o){
		boolean eqls = false;
		if(o instanceof ProductTemplateParamEntity){
			// The name is compared by calling equals on the other object's name, so that name must
			// be non-null. The parameter value, type and ID do not affect equality.
			eqls = ((ProductTemplateParamEntity)o).getParameterName().equals(this.getParameterName()) &&
                                ((ProductTemplateParamEntity)o).getProductID()== this.getProductID();
		}
		return eqls;
	}

	@Override
	public int hashCode(){
		String name = this.getParameterName();
		long id = this.getProductID();
		// Folds the 64-bit product ID into 32 bits by XOR with its upper half. Example: name ""
		// and productID 9 give 31*0 + 9 = 9. ID 4294967297 (2^32+1) folds to (2^32+1)^1 = 2^32,
		// which casts to 0.
		return 31 * (name == null ? 0 : name.hashCode()) + (int)(id ^ (id >>> 32));
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	@Override
	public AbstractTemplateDataType getDataType() {
		return dataType;
	}

	@Override
	public void setDataType(AbstractTemplateDataType dataType) {
		this.dataType = dataType;
	}
	public void setDataType(int dataTypeOrd) {
		
		// Maps a numeric code to a constant, for example 2 to FLOATING_POINT_TYPE. A code outside
		// 0 to 3 leaves dataType unchanged rather than failing.
		if(dataTypeOrd == 0){
			this.dataType = AbstractTemplateDataType.STRING_TYPE;
		}else if(dataTypeOrd == 1){
			this.dataType = AbstractTemplateDataType.INTEGER_TYPE;
		}else if(dataTypeOrd == 2){
			this.dataType = AbstractTemplateDataType.FLOATING_POINT_TYPE;
		}else if(dataTypeOrd == 3){
			this.dataType = AbstractTemplateDataType.DATE_TYPE;
		}
	}

	public DefaultSystemGeneratedFields getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(DefaultSystemGeneratedFields defaultValue) {
		this.defaultValue = defaultValue;
	}

    @Override
    public long getParameterID() {
        return parameterID;
    }

    @Override
    public void setParameterID(long parameterID) {
        this.parameterID = parameterID;
    }

    public long getProductID() {
        return productID;
    }

    public void setProductID(long reportID) {
        this.productID = reportID;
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
