/*
 * Maps one row of the PROMOTION_TYPE table through JPA, keyed by a numeric id and carrying a name,
 * an approval status id and an approver name. The action trail field is Java-transient, so JPA
 * does not persist it and serialization skips it. Each new instance gets its own trail object from
 * the field initializer. Equality looks at the name only, so two rows with different ids but the
 * same name compare equal.
 */
package com.pelbevo.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PROMOTION_TYPE")
public class PromotionTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "PROMOTION_TYPE_ID", columnDefinition = "NUMBER(10)")
    private int promotionTypeID;
    @Column(name = "PROMOTION_TYPE_NAME", columnDefinition = "Varchar2(100)")
    private String promotionTypeName;    
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * After Java deserialization this field is null, because neither its initializer nor the
     * constructor runs for a deserialized Serializable class.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public PromotionTypeEntity() {
        this.promotionTypeID = 0;
        this.promotionTypeName = "";
    }

    @Override
    public boolean equals(Object object) {
        // Throws NullPointerException when the argument's name is null, but returns false when
        // only this instance's name is null.
        return object instanceof PromotionTypeEntity && ((PromotionTypeEntity) object).getPromotionTypeName().equals(this.getPromotionTypeName());
    }

    public int getPromotionTypeID() {
        return promotionTypeID;
    }

    public void setPromotionTypeID(int promotionTypeID) {
        this.promotionTypeID = promotionTypeID;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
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
