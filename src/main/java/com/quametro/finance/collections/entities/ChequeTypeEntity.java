/*
 * Maps one cheque type row in CHEQUE_TYPE: a numeric key, a display name and an approval flag,
 * with equality decided by the name alone.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CHEQUE_TYPE")
public class ChequeTypeEntity extends AbstractEntity implements Serializable {

    public final static int APPROVED_STATUS = 1;
    @Id
    @Column(name = "CHEQUE_TYPE_ID", columnDefinition = "NUMBER(2)")
    private int chequeTypeID = 0;
    @Column(name = "CHEQUE_TYPE_NAME", columnDefinition = "Varchar2(100)")
    private String chequeTypeName = "";
    @Column(name = "APPROVAL_FLG_ID", columnDefinition = "NUMBER(3)")
    private int approvalFlagID;

    @Override
    public boolean equals(Object other) {
        // No identity shortcut or blank check: two new instances both named "" are equal, a null
        // argument fails instanceof and returns false, and a null name on the other object throws
        // NullPointerException.
        if (other instanceof ChequeTypeEntity) {
            ChequeTypeEntity otherChequeType = (ChequeTypeEntity) other;
            return otherChequeType.getChequeTypeName().equals(getChequeTypeName());
        } else {
            return false;
        }
    }

    public int getChequeTypeID() {
        return chequeTypeID;
    }

    public void setChequeTypeID(int chequeTypeID) {
        this.chequeTypeID = chequeTypeID;
    }

    public String getChequeTypeName() {
        return chequeTypeName;
    }

    public void setChequeTypeName(String chequeTypeName) {
        this.chequeTypeName = chequeTypeName;
    }

    public int getApprovalFlagID() {
        return approvalFlagID;
    }

    public void setApprovalFlagID(int approvalFlagID) {
        this.approvalFlagID = approvalFlagID;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
