/*
 * Maps one row of the ITEM_SHELF table through JPA: a shelf id, code and description, plus the ids
 * of the section and warehouse the shelf belongs to. Section description and warehouse name are
 * Java-transient display fields, neither persisted nor serialized, and are only set through their
 * setters. Equality combines three fields: description, section id and warehouse id.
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
@Table(name = "ITEM_SHELF")
public class ItemShelfEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "SHELF_ID", columnDefinition = "NUMBER(12)")
    private long shelfID;
    @Column(name = "SHELF_CODE", columnDefinition = "VARCHAR2(20)")
    private String shelfCode;
    @Column(name = "SHELF_DESC", columnDefinition = "VARCHAR2(100)")
    private String shelfDesc;
    @Column(name = "SECTION_ID", columnDefinition = "NUMBER(10)")
    private long sectionID;
    @Column(name = "WAREHOUSE_ID", columnDefinition = "NUMBER(10)")
    private long warehouseID;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    /**
     * Held beside sectionID and warehouseID for display; nothing here keeps them in step with
     * those ids, and both become null after Java deserialization.
     */
    private transient String sectionDesc;
    private transient String warehouseName;

    /**
     * Sets every field except approvalStatusID, approver and actionTrail, which keep their
     * initializer values of 0, an empty string and a fresh trail.
     */
    public ItemShelfEntity() {
        this.shelfID = 0L;
        this.shelfCode = "";
        this.shelfDesc = "";
        this.sectionID = 0L;
        this.sectionDesc = "";
        this.warehouseID = 0L;
        this.warehouseName = "";
    }

    /**
     * Ignores shelfID and shelfCode: shelves coded "A1" and "B7", both described "Top" in section
     * 4 of warehouse 2, are equal, while moving one to section 5 makes them unequal.
     */
    @Override
    public boolean equals(Object object) {
        // The cast is reached only after instanceof succeeds, because && short-circuits; a null
        // description on the argument still throws NullPointerException.
        return object instanceof ItemShelfEntity
                && ((ItemShelfEntity) object).getShelfDesc().equals(this.getShelfDesc())
                && ((ItemShelfEntity) object).getSectionID() == this.getSectionID()
                && ((ItemShelfEntity) object).getWarehouseID() == this.getWarehouseID();
    }

    public long getShelfID() {
        return shelfID;
    }

    public void setShelfID(long shelfID) {
        this.shelfID = shelfID;
    }

    public String getShelfDesc() {
        return shelfDesc;
    }

    public void setShelfDesc(String shelfDesc) {
        this.shelfDesc = shelfDesc;
    }

    public long getSectionID() {
        return sectionID;
    }

    public void setSectionID(long sectionID) {
        this.sectionID = sectionID;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getSectionDesc() {
        return sectionDesc;
    }

    public void setSectionDesc(String sectionDesc) {
        this.sectionDesc = sectionDesc;
    }

    public long getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(long warehouseID) {
        this.warehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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
