/*
 * Maps one row of the ITEM_UNIT_TYPE table through JPA: a unit type id, name, description and an
 * item count, along with the approval status and approver columns. The action trail is
 * Java-transient, so it is neither persisted nor serialized. Equality uses the name alone.
 */
package com.pelbevo.finance.inventory.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ITEM_UNIT_TYPE")
public class ItemUnitTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "UNIT_TYPE_ID", columnDefinition = "NUMBER(5)")
    private int unitTypeID;
    @Column(name = "UNIT_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
    private String unitTypeName;
    /**
     * Kept in an int that the constructor starts at 0; the setter accepts any value, including
     * zero or a negative count.
     */
    @Column(name = "NUMBER_OF_ITEMS", columnDefinition = "NUMBER(10)")
    private int numberOfItems;    
    @Column(name = "UNIT_TYPE_DESC", columnDefinition = "VARCHAR2(256)")
    private String unitTypeDesc;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Each instance starts with its own trail object; after Java deserialization the field is null
     * because the initializer does not run.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public ItemUnitTypeEntity() {
        this.unitTypeID = 0;
        this.unitTypeName = "";
        this.numberOfItems = 0;
        this.unitTypeDesc = "";
    }

    @Override
    public boolean equals(Object object) {
        // Name only: "Box" with 12 items and "Box" with 24 compare equal whatever their ids or
        // descriptions. A null name on the argument throws NullPointerException.
        return object instanceof ItemUnitTypeEntity && ((ItemUnitTypeEntity) object).getUnitTypeName().equals(this.getUnitTypeName());
    }

    public int getUnitTypeID() {
        return unitTypeID;
    }

    public void setUnitTypeID(int unitTypeID) {
        this.unitTypeID = unitTypeID;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getUnitTypeDesc() {
        return unitTypeDesc;
    }

    public void setUnitTypeDesc(String unitTypeDesc) {
        this.unitTypeDesc = unitTypeDesc;
    } 

    public int getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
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
     * Overrides the AbstractEntity setter, so a call through an AbstractEntity reference lands on
     * this class's approver field.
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
