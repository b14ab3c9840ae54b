/*
 * Maps a GL_ACCT_SECTION row onto a JPA entity. It holds a section's ID, account code, name and
 * number, a one-digit normal-balance value, approval status and approver, plus a transient action
 * trail. The constructor blanks every mapped field, and cloneEntity copies them one by one. equals
 * identifies a section by its exact name.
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
@Table(name = "GL_ACCT_SECTION")
public class GLAccountSectionEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "ACCT_SECTION_ID",columnDefinition = "NUMBER(12)")
    private int accountSectionID;
    @Column(name = "ACCOUNT_CODE",columnDefinition = "VARCHAR2(10)" )
    private String accountCode;
    @Column(name = "ACCT_SECTION_NAME",columnDefinition = "VARCHAR2(100)" )
    private String sectionName;
    /**
     * NUMBER(5), so stored section numbers have at most five digits.
     */
    @Column(name = "ACCT_SECTION_NUMBER",columnDefinition = "NUMBER(5)" )
    private int sectionNumber;
    /**
     * Plain int that this class gives no meaning to; the NUMBER(1) column limits it to one digit.
     */
    @Column(name = "NORMAL_BALANCE",columnDefinition = "NUMBER(1)" )
    private int normalBalance;

    @Column(name = "APPROVAL_STATUS_ID",columnDefinition = "NUMBER(3)")
    private int approvalStatusID;

    @Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Each instance, clones included, gets its own new trail from this initializer.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public GLAccountSectionEntity() {
        super();
        accountSectionID = 0;
        accountCode = "";
        sectionName = "";
        sectionNumber = 0;
        normalBalance = 0;
        approvalStatusID = 0;
        approver = "";
    }

    /**
     * Copies every mapped field but not actionTrail, so the clone keeps the trail its constructor
     * made.
     */
    @Override
    public GLAccountSectionEntity cloneEntity() {
        GLAccountSectionEntity entity = new GLAccountSectionEntity();
        entity.accountSectionID = this.accountSectionID;
        entity.accountCode = this.accountCode;
        entity.sectionName = this.sectionName;
        entity.sectionNumber = this.sectionNumber;
        entity.normalBalance = this.normalBalance;
        entity.approvalStatusID = this.approvalStatusID;
        entity.approver = this.approver;
        return entity;
    }

    /**
     * Case-sensitive match on sectionName only, so sections with different IDs, numbers or
     * balances but the same name are equal; null and other types give false.
     */
    public boolean equals(Object object) {
        if (object instanceof GLAccountSectionEntity) {
            GLAccountSectionEntity section = (GLAccountSectionEntity) object;
            return (section.getSectionName().equals(this.getSectionName()));
        }
        return false;
    }

    

    public int getAccountSectionID() {
        return accountSectionID;
    }

    public void setAccountSectionID(int accountSectionID) {
        this.accountSectionID = accountSectionID;
    }

    
    public String getSectionName() {
        return sectionName;
    }

    
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public int getNormalBalance() {
        return normalBalance;
    }

    public void setNormalBalance(int normalBalance) {
        this.normalBalance = normalBalance;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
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
     * Overrides an inherited setApprover; this version only stores the value.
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
