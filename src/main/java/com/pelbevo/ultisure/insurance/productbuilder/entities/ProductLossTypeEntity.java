/*
 * Maps one PRODT_LOSS_TYP row linking a product code to a named loss type, with a maximum
 * indemnity amount and approval fields. equals and hashCode both depend only on loss type name and
 * product code. The generated key therefore takes no part in identity, and a hash set keeps one
 * entry per name and code pair.
 */
package com.pelbevo.ultisure.insurance.productbuilder.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "PRODT_LOSS_TYP")
public class ProductLossTypeEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "PRODT_LOSS_TYPE_ID", columnDefinition = "NUMBER(12)")
    private long productLossTypeID;
    @Column(name = "PRODUCT_CODE", columnDefinition = "VARCHAR2(20)")
    private String productCode;
    @Column(name = "LOSS_TYPE_NAME", columnDefinition = "VARCHAR2(20)")
    private String lossTypeName;
    @Column(name="MAX_INDEMNITY_AMT", columnDefinition = "DOUBLE PRECISION")
    private double indemnityLimit;

    
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID;
    
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";

    /**
     * Transient, so it is neither persisted nor serialized; each instance starts with its own
     * empty trail.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();
    
    
    public ProductLossTypeEntity(){
        productLossTypeID = 0;
        productCode = "";
        lossTypeName = "";
        indemnityLimit = 0;
    }

    @Override
    public boolean equals(Object o) {
        // Entities with different productLossTypeID values but the same loss type name and product
        // code are equal; the other entity's name and code must not be null.
        return (o instanceof ProductLossTypeEntity
                && ((ProductLossTypeEntity)o).getLossTypeName().equals( this.getLossTypeName()) 
                && ((ProductLossTypeEntity)o).getProductCode().equals( this.getProductCode()));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals uses, treating null as 0. The result is 31
        // times the name's hash plus the code's hash, with int overflow wrapping silently; a null
        // name and a null code give 0.
        String name = getLossTypeName();
        String code = getProductCode();
        return 31 * (name == null ? 0 : name.hashCode()) + (code == null ? 0 : code.hashCode());
    }
    
    
    public long getProductLossTypeID() {
        return productLossTypeID;
    }

    
    public void setProductLossTypeID(long productLossTypeID) {
        this.productLossTypeID = productLossTypeID;
    }

    
    public String getProductCode() {
        return productCode;
    }

    
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    
    public String getLossTypeName() {
        return lossTypeName;
    }

    
    public void setLossTypeName(String lossTypeName) {
        this.lossTypeName = lossTypeName;
    }

    
    public double getIndemnityLimit() {
        return indemnityLimit;
    }

    
    public void setIndemnityLimit(double indemnityLimit) {
        this.indemnityLimit = indemnityLimit;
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
