/*
 * Maps a GL_ACCT_GROUP row onto a JPA entity. It holds a group's ID, account code and name, a
 * parent group ID, a section ID, approval status and approver. Transient parent-group and section
 * names and a transient action trail sit alongside. The constructor blanks the IDs and names, and
 * cloneEntity copies field by field. equals and hashCode identify a group by its exact name.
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
@Table(name = "GL_ACCT_GROUP")
public class GLAccountGroupEntity  extends AbstractEntity implements Serializable{

    @Id
    @Column(name = "ACCOUNT_GROUP_ID",columnDefinition = "NUMBER(3)" )
    private int accountGroupID;
    @Column(name = "ACCOUNT_CODE",columnDefinition = "VARCHAR2(10)" )
    private String accountCode;
    @Column(name = "ACCOUNT_GROUP_NAME",columnDefinition = "VARCHAR2(100)" )
    private String accountGroupName;
    /**
     * Transient, like sectionName: only parentGroupID and sectionID are stored, and nothing here
     * derives these names from them.
     */
    private transient String parentGroupName;
    /**
     * NUMBER(3), the same width as ACCOUNT_GROUP_ID; the constructor default is 0.
     */
    @Column(name = "PARENT_GROUP_ID",columnDefinition = "NUMBER(3)" )
    private int parentGroupID;
    @Column(name = "ACCT_SECTION_ID",columnDefinition = "NUMBER(3)" )
    private int sectionID;
    private transient String sectionName;
    @Column(name = "APPROVAL_STATUS_ID",columnDefinition = "NUMBER(3)" )
    private int approvalStatusID;
    /**
     * The constructor sets neither approver nor approvalStatusID, so new instances rely on this
     * initializer and the int default of 0.
     */
    @Column(name="APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Each instance, clones included, gets its own new trail from this initializer.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public GLAccountGroupEntity() {
        super();
        accountGroupID = 0;
        accountCode = "";
        accountGroupName = "";
        parentGroupName = "";
        parentGroupID = 0;
        sectionID = 0;
        sectionName = "";
    }

    /**
     * Copies every mapped field and both transient names; actionTrail is not copied, so the clone
     * keeps its own.
     */
    @Override
    public GLAccountGroupEntity cloneEntity() {
        GLAccountGroupEntity entity = new GLAccountGroupEntity();
        entity.accountGroupID = this.accountGroupID;
        entity.accountCode = this.accountCode;
        entity.accountGroupName = this.accountGroupName;
        entity.parentGroupName = this.parentGroupName;
        entity.parentGroupID = this.parentGroupID;
        entity.sectionID = this.sectionID;
        entity.sectionName = this.sectionName;
        entity.approvalStatusID = this.approvalStatusID;
        entity.approver = this.approver;
        return entity;
    }

    /**
     * Case-sensitive match on accountGroupName only, so groups with different IDs, parents or
     * sections but the same name are equal; null and other types give false.
     */
    public boolean equals(Object object){
        if (object instanceof GLAccountGroupEntity){
            GLAccountGroupEntity group = (GLAccountGroupEntity)object;
            return (group.getAccountGroupName().equals(this.getAccountGroupName()));
        }
        return false;
    }

    /**
     * Agrees with equals: a null name gives 0, otherwise the name's String.hashCode.
     */
    @Override
    public int hashCode(){
        return accountGroupName == null ? 0 : accountGroupName.hashCode();
    }

    public int getAccountGroupID() {
        return accountGroupID;
    }

    public void setAccountGroupID(int accountGroupID) {
        this.accountGroupID = accountGroupID;
    }

    public int getParentGroupID() {
        return parentGroupID;
    }

    public void setParentGroupID(int parentGroupID) {
        this.parentGroupID = parentGroupID;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getAccountGroupName() {
        return accountGroupName;
    }

    
    public void setAccountGroupName(String accountGroupName) {
        this.accountGroupName = accountGroupName;
    }

    
    public String getParentGroupName() {
        return parentGroupName;
    }

    
    public void setParentGroupName(String parentGroupName) {
        this.parentGroupName = parentGroupName;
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
