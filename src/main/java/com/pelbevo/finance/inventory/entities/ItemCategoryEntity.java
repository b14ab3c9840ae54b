/*
 * Maps one row of the ITEM_CATEGORY table through JPA, with a name, a description and a parent
 * category id that lets categories point at one another. Two fields are Java-transient and so are
 * neither persisted nor serialized: the action trail and the parent's display name. The parent's
 * display name is only set through its setter and is never derived from the parent id here.
 * Equality compares only the category name.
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
@Table(name = "ITEM_CATEGORY")
public class ItemCategoryEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "CATEGORY_ID", columnDefinition = "NUMBER(10)")
    private long categoryID;
    @Column(name = "CATEGORY_NAME", columnDefinition = "Varchar2(100)")
    private String categoryName;
    @Column(name = "CATEGORY_DESC", columnDefinition = "Varchar2(256)")
    private String categoryDesc;
    /**
     * Starts at 0L from the constructor; nothing in this class checks that the id names an
     * existing category or differs from categoryID.
     */
    @Column(name = "PARENT_CATEGORY_ID", columnDefinition = "NUMBER(10)")
    private long parentCategoryID;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Set to an empty string by the constructor, but after Java deserialization this field and
     * actionTrail are null, because the constructor and initializers of a Serializable class do
     * not run on that path.
     */
    private transient String parentCategoryName;
    
    public ItemCategoryEntity() {
        this.categoryID = 0L;
        this.categoryName = "";
        this.categoryDesc = "";
        this.parentCategoryID = 0L;
        this.parentCategoryName = "";
    }

    @Override
    public boolean equals(Object object) {
        // Categories with the same name under different parents are equal: "Tools" under parent 4
        // and "Tools" under parent 9 compare equal. A null name on the argument throws
        // NullPointerException.
        return object instanceof ItemCategoryEntity && ((ItemCategoryEntity) object).getCategoryName().equals(this.getCategoryName());
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }    

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public long getParentCategoryID() {
        return parentCategoryID;
    }

    public void setParentCategoryID(long parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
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
