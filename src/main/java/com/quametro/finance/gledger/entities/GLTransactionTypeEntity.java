/*
 * Maps one GL_TRANSACTION_TYPE row through JPA column annotations: a code and name, the debit and
 * credit account codes, the owning module, the approval state and the journal posting type. The
 * transient fields hold looked-up display data (account names, group and section IDs, module
 * name), extra transaction codes and an action trail. JPA skips those fields, and Java
 * serialization does not carry them. The constructor fills strings with empty values and IDs with
 * zero, so a fresh instance has no null text fields but does have a null journalPostingType.
 * cloneEntity copies every field except actionTrail and deep-copies the extra code list, while
 * equals compares by name only.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GL_TRANSACTION_TYPE")
public class GLTransactionTypeEntity extends AbstractEntity implements Serializable {

    /**
     * Primary key; the constructor sets 0, and copies made by cloneEntity keep the same ID.
     */
    @Id
    @Column(name = "TRAN_TYPE_ID", columnDefinition = "NUMBER(12)")
    private int transactionTypeID;
    /**
     * Column limits are 12 characters for the code, 30 for the name and 200 for the description;
     * nothing in this class checks lengths before persisting.
     */
    @Column(name = "TRAN_TYPE_CODE", columnDefinition = "VARCHAR2(12)")
    private String transactionTypeCode;
    @Column(name = "TRAN_TYPE_NAME", columnDefinition = "VARCHAR2(30)")
    private String transactionTypeName;
    @Column(name = "DESCRIPTION", columnDefinition = "VARCHAR2(200)")
    private String description;
    /**
     * Account codes this type posts to on each side; their names and group and section IDs are
     * kept in the transient fields below.
     */
    @Column(name = "ACCT_TO_DEBIT", columnDefinition = "VARCHAR2(20)")
    private String debitAcctCode;
    @Column(name = "ACCT_TO_CREDIT", columnDefinition = "VARCHAR2(20)")
    private String creditAcctCode;
    @Column(name = "MODULE_ID", columnDefinition = "NUMBER(3)")
    private int businessModuleID;
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver;
    /**
     * Stored as the constant's ordinal in a one-digit column (NONE 0, MANUAL 1, AUTOMATIC 2), so
     * reordering JournalPostingType would change what existing rows mean.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "JNL_POST_TYPE", columnDefinition = "NUMBER(1)")
    private JournalPostingType journalPostingType;
    /**
     * The transient fields from here down are not columns; they are filled through their setters
     * and exist only in memory.
     */
    private transient String debitAccountName;
    private transient String creditAccountName;
    private transient int debitAccountGroupID;
    private transient int debitAccountSectionID;
    private transient int creditAccountGroupID;
    private transient int creditAccountSectionID;
    private transient String businessModuleName;
    private transient List<GLTransactionCodeEntity> additionalTransactCodeList;
    /**
     * Created eagerly so getActionTrail returns a non-null trail on a new instance; cloneEntity
     * does not copy it, so a clone keeps its own fresh trail.
     */
    private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    /**
     * Sets defaults so the string getters return empty text rather than null; journalPostingType
     * stays null and approvalStatusID stays 0.
     */
    public GLTransactionTypeEntity() {
        transactionTypeID = 0;
        transactionTypeCode = "";
        transactionTypeName = "";
        description = "";
        businessModuleID = 0;
        debitAcctCode = "";
        creditAcctCode = "";
        debitAccountName = "";
        creditAccountName = "";
        businessModuleName = "";
        debitAccountGroupID = 0;
        debitAccountSectionID = 0;
        creditAccountGroupID = 0;
        creditAccountSectionID = 0;
        approver = "";
        additionalTransactCodeList = new ArrayList<GLTransactionCodeEntity>();
    }

    /**
     * Two types are equal when their names match exactly and case-sensitively, whatever their IDs
     * or codes; the argument's name must not be null, because equals is called on it.
     */
    @Override
    public boolean equals(final Object o) {
        return ((o instanceof GLTransactionTypeEntity) && ((GLTransactionTypeEntity) o).getTransactionTypeName().equals(this.getTransactionTypeName()));
    }

    /**
     * Builds a new instance field by field, so the copy keeps the same ID and can be edited
     * without touching this one; strings and the enum are shared as immutable values.
     */
    @Override
    public GLTransactionTypeEntity cloneEntity() {
        final GLTransactionTypeEntity entity = new GLTransactionTypeEntity();
        entity.transactionTypeID = this.transactionTypeID;
        entity.transactionTypeCode = this.transactionTypeCode;
        entity.transactionTypeName = this.transactionTypeName;
        entity.description = this.description;
        entity.businessModuleID = this.businessModuleID;
        entity.businessModuleName = this.businessModuleName;
        entity.debitAcctCode = this.debitAcctCode;
        entity.creditAcctCode = this.creditAcctCode;
        entity.debitAccountName = this.debitAccountName;
        entity.creditAccountName = this.creditAccountName;
        entity.debitAccountGroupID = this.debitAccountGroupID;
        entity.debitAccountSectionID = this.debitAccountSectionID;
        entity.creditAccountGroupID = this.creditAccountGroupID;
        entity.creditAccountSectionID = this.creditAccountSectionID;
        entity.journalPostingType = this.journalPostingType;
        entity.approvalStatusID = this.approvalStatusID;
        entity.approver = this.approver;
        // Each extra transaction code is cloned into the list that the new instance's constructor
        // created, so editing the copy's codes leaves these untouched; a null list here would
        // throw NullPointerException.
        for (final GLTransactionCodeEntity codeEntity : this.additionalTransactCodeList) {
            entity.getAdditionalTransactCodeList().add(codeEntity.cloneEntity());
        }
        return entity;
    }

    public int getTransactionTypeID() {
        return transactionTypeID;
    }

    public void setTransactionTypeID(final int transactionTypeID) {
        this.transactionTypeID = transactionTypeID;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public void setTransactionTypeCode(final String transactionTypeCode) {
        this.transactionTypeCode = transactionTypeCode;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    public void setTransactionTypeName(final String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getDebitAcctCode() {
        return debitAcctCode;
    }

    public void setDebitAcctCode(final String debitAcctCode) {
        this.debitAcctCode = debitAcctCode;
    }

    public String getCreditAcctCode() {
        return creditAcctCode;
    }

    public void setCreditAcctCode(final String creditAcctCode) {
        this.creditAcctCode = creditAcctCode;
    }

    public int getDebitAccountGroupID() {
        return debitAccountGroupID;
    }

    public void setDebitAccountGroupID(final int debitAccountGroupID) {
        this.debitAccountGroupID = debitAccountGroupID;
    }

    public int getDebitAccountSectionID() {
        return debitAccountSectionID;
    }

    public void setDebitAccountSectionID(final int debitAccountSectionID) {
        this.debitAccountSectionID = debitAccountSectionID;
    }

    public String getDebitAccountName() {
        return debitAccountName;
    }

    public void setDebitAccountName(final String debitAccountName) {
        this.debitAccountName = debitAccountName;
    }

    public String getCreditAccountName() {
        return creditAccountName;
    }

    public void setCreditAccountName(final String creditAccountName) {
        this.creditAccountName = creditAccountName;
    }

    public int getCreditAccountGroupID() {
        return creditAccountGroupID;
    }

    public void setCreditAccountGroupID(final int creditAccountGroupID) {
        this.creditAccountGroupID = creditAccountGroupID;
    }

    public int getCreditAccountSectionID() {
        return creditAccountSectionID;
    }

    public void setCreditAccountSectionID(final int creditAccountSectionID) {
        this.creditAccountSectionID = creditAccountSectionID;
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
     * Overrides the AbstractEntity setter and stores the name in the persisted APPROVER_NAME
     * column.
     */
    @Override
    public void setApprover(final String approver) {
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public JournalPostingType getJournalPostingType() {
        return journalPostingType;
    }

    public void setJournalPostingType(JournalPostingType journalPostingType) {
        this.journalPostingType = journalPostingType;
    }

    /**
     * Maps a stored ordinal back to a constant: 2 gives AUTOMATIC and 1 gives MANUAL. Any other
     * value, including NONE's 0, leaves the current value unchanged.
     */
    public void setJournalPostingType(final int journalPostingTypeOrd) {
        if (journalPostingTypeOrd == JournalPostingType.AUTOMATIC.ordinal()) {
            this.journalPostingType = JournalPostingType.AUTOMATIC;
        } else if (journalPostingTypeOrd == JournalPostingType.MANUAL.ordinal()) {
            this.journalPostingType = JournalPostingType.MANUAL;
        }
    }

    /**
     * Returns the live list, not a copy; cloneEntity relies on adding to it directly.
     */
    public List<GLTransactionCodeEntity> getAdditionalTransactCodeList() {
        return additionalTransactCodeList;
    }

    /**
     * Replaces the list reference, so the caller's list is shared from then on; it must stay
     * non-null for cloneEntity.
     */
    public void setAdditionalTransactCodeList(List<GLTransactionCodeEntity> additionalTransactCodeList) {
        this.additionalTransactCodeList = additionalTransactCodeList;
    }

    public int getBusinessModuleID() {
        return businessModuleID;
    }

    public void setBusinessModuleID(int businessModuleID) {
        this.businessModuleID = businessModuleID;
    }

    public String getBusinessModuleName() {
        return businessModuleName;
    }

    public void setBusinessModuleName(String bussinessModuleName) {
        this.businessModuleName = bussinessModuleName;
    }
    
    
}
