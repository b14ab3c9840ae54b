/*
 * Maps one row of GL_BIZ_CLASSFCTN: a business classification with a name, an account code and the
 * numeric ID of a parent classification, plus approval fields. The parent's name and an action
 * trail are held only in memory. Equality and hashing both use accountName alone, folded for case,
 * so two objects whose names differ only in case collide as one key in a HashSet or HashMap.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="GL_BIZ_CLASSFCTN")
public class BusinessClassificationEntity extends AbstractEntity implements Serializable {
    
    /**
     * The key field accountChartID maps to BUSINESS_CLASS_ID, and accountName maps to
     * BUSINESS_CLASS_NAME; the column names are what the table holds.
     */
    @Id
    @Column(name="BUSINESS_CLASS_ID", columnDefinition="NUMBER(12)")
    private long accountChartID;
    @Column(name="BUSINESS_CLASS_NAME", columnDefinition="VARCHAR2(150)")
    private String accountName;
    @Column(name="ACCOUNT_CODE", columnDefinition="VARCHAR2(150)")
    private String accountCode;
    /**
     * Holds the parent's key as a plain number. No JPA relationship is declared, so the parent row
     * is never loaded here and parentBizClassName has to be filled separately.
     */
    @Column(name="PARENT_BIZ_CLASS_ID", columnDefinition="NUMBER(12)")
    private long parentClassificationID;
    @Column(name="APPROVAL_STATUS_ID", columnDefinition="NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name="APPROVER_NAME", columnDefinition="Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so it is never stored; the constructor sets it to "".
     */
    private transient String parentBizClassName;
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public BusinessClassificationEntity() {
        this.accountChartID = 0;
        this.accountName = "";
        this.accountCode = "";
        this.parentClassificationID = 0;
        this.parentBizClassName = "";
        this.approvalStatusID = 0;
        this.approver = "";
    }
      
    /**
     * Copies all persisted fields plus parentBizClassName. The clone keeps the fresh action trail
     * from its field initializer rather than taking this one's.
     */
    @Override
    public BusinessClassificationEntity cloneEntity() {
        BusinessClassificationEntity acct = new BusinessClassificationEntity();
        acct.accountChartID = this.accountChartID;
        acct.accountName = this.accountName;
        acct.accountCode = this.accountCode;
        acct.parentClassificationID = this.parentClassificationID;
        acct.parentBizClassName = (parentBizClassName); 
        acct.approvalStatusID = approvalStatusID;
        acct.approver = approver;
        return acct;
    }
    
    @Override
    public boolean equals(Object o) {
        return (o instanceof BusinessClassificationEntity && ((BusinessClassificationEntity) o).getAccountName().equalsIgnoreCase(this.getAccountName()));
    }
    
    @Override
    public int hashCode() {
        // Built from accountName with case folded per code point, matching equals.
        String name = this.getAccountName();
        if (name == null) {
            return 0;
        }
        int h = 0;
        // Each code point goes through upper then lower case. Example: "Ab" gives 31*97+98 = 3105,
        // the same as "ab" and "AB", so names equal under equalsIgnoreCase land in the same
        // bucket. A null name hashes to 0.
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
    
    
    public long getAccountChartID() {
        return accountChartID;
    }

    public void setAccountChartID(long accountChartID) {
        this.accountChartID = accountChartID;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getParentClassificationID() {
        return parentClassificationID;
    }

    public void setParentClassificationID(long parentClassificationID) {
        this.parentClassificationID = parentClassificationID;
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

    public String getParentBizClassName() {
        return parentBizClassName;
    }

    public void setParentBizClassName(String parentBizClassName) {
        this.parentBizClassName = parentBizClassName;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
}
