/*
 * Maps one row of the ITEM_TYPE table through JPA, keyed by a numeric id and carrying a type name,
 * an approval status id and an approver name. The action trail is Java-transient, so it is neither
 * persisted nor serialized, and it is null after Java deserialization. Equality is by name alone.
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
@Table(name = "ITEM_TYPE")
public class ItemTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "ITEM_TYPE_ID", columnDefinition = "NUMBER(10)")
    private long itemTypeID;
    @Column(name = "ITEM_TYPE_NAME", columnDefinition = "VARCHAR2(100)")
    private String itemTypeName;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public ItemTypeEntity() {
        this.itemTypeID = 0L;
        this.itemTypeName = "";
    }

    @Override
    public boolean equals(Object object) {
        // Ids play no part: types 12 and 30 both named "Spare part" compare equal. A null name on
        // the argument throws NullPointerException, while a null name on this instance only yields
        // false.
        return object instanceof ItemTypeEntity && ((ItemTypeEntity) object).getItemTypeName().equals(this.getItemTypeName());
    }

    public long getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(long itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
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
     * Overrides the AbstractEntity method, so setting the approver through an AbstractEntity
     * reference writes this entity's APPROVER_NAME field.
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
