/*
 * Maps a link between an item section and a supplier to SECTION_SUPPLIER_ITEM, with an approval
 * status and approver name. Here the supplier is a numeric NUMBER(10) ID. The section description,
 * supplier name and action trail are transient and are not stored. equals identifies a link by its
 * section and supplier pair alone.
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
@Table(name = "SECTION_SUPPLIER_ITEM")
public class SectionSupplierEntity extends AbstractEntity implements Serializable {
    /**
     * The primary key is not part of equals, so two rows with different keys but the same section
     * and supplier compare equal.
     */
    @Id
    @Column(name = "SECTION_SUPPLIER_ID", columnDefinition = "NUMBER(10)")
    private long sectionSupplierID;

    @Column(name = "ITEM_SECTION_ID", columnDefinition = "NUMBER(10)")
    private long itemSectionID;

    @Column(name = "SUPPLIER_ID", columnDefinition = "NUMBER(10)")
    private long supplierID;

    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;

    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";

    /**
     * Display text only; it is not persisted, and the constructor sets it to "".
     */
    private transient String itemSectionDesc;
    private transient String supplierName;
    /**
     * A fresh trail per instance, excluded from persistence and serialization.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets every ID to 0 and both descriptions to "". Two freshly built links therefore compare
     * equal, since their section and supplier IDs are both 0.
     */
    public SectionSupplierEntity() {
        super();
        sectionSupplierID = 0;
        itemSectionID = 0;
        supplierID = 0;
        itemSectionDesc = "";
        supplierName = "";
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null because instanceof fails, and it needs no cast guard. For
        // example, (section 3, supplier 9) equals another (section 3, supplier 9) whatever their
        // sectionSupplierID values are, but it does not equal (section 3, supplier 8).
        return obj instanceof SectionSupplierEntity && ((SectionSupplierEntity) obj).getItemSectionID() == this.getItemSectionID()
                && ((SectionSupplierEntity) obj).getSupplierID() == this.getSupplierID();
    }

    public long getSectionSupplierID() {
        return sectionSupplierID;
    }

    public void setSectionSupplierID(long sectionSupplierID) {
        this.sectionSupplierID = sectionSupplierID;
    }

    public long getItemSectionID() {
        return itemSectionID;
    }

    public void setItemSectionID(long itemSectionID) {
        this.itemSectionID = itemSectionID;
    }

    public long getSupplierID() {
        return supplierID;
    }

    /**
     * Changing this or itemSectionID changes which links this one is equal to.
     */
    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public String getItemSectionDesc() {
        return itemSectionDesc;
    }

    public void setItemSectionDesc(String itemSectionDesc) {
        this.itemSectionDesc = itemSectionDesc;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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
