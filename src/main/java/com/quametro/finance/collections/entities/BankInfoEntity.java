/*
 * Holds the cheque or teller details recorded for one receipt, mapped by JPA to a CHQ_PAYMENT row
 * keyed by receipt number. The bank name is kept only in memory beside the stored bank ID, and
 * cloneEntity builds a field-by-field copy through the constructor.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CHQ_PAYMENT")
public class BankInfoEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "RECEIPT_NUMBER", columnDefinition = "Varchar2(20)")
    private String receiptNumber = "";
    @Column(name = "CHEQUE_OR_TELLER_NUMBER", columnDefinition = "Varchar2(15)")
    private String chequeOrTellerNumber = "";
    /**
     * The transient modifier keeps this out of the CHQ_PAYMENT row and out of Java serialization,
     * so it is empty on a fresh instance and null after deserialization.
     */
    private transient String bankName = "";
    @Column(name = "BANK_ID", columnDefinition = "NUMBER(5)")
    private int bankID = 0;
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set here is dropped on
     * save.
     */
    @Column(name = "CHEQUE_OR_TELLER_DATE", columnDefinition = "Date")
    @Temporal(TemporalType.DATE)
    private Date chequeOrTellerDate = null;

    public BankInfoEntity() {
        // Runs for every instance, including each copy made by cloneEntity.
        setSuppressAuditTrail(true);
    }

    @Override
    public AbstractEntity cloneEntity() {
        BankInfoEntity clone = new BankInfoEntity();
        clone.receiptNumber = this.receiptNumber;
        clone.chequeOrTellerNumber = this.chequeOrTellerNumber;
        clone.bankName = this.bankName;
        clone.bankID = this.bankID;
        // The Date is shared, not copied, so changing it through one object changes the other.
        clone.chequeOrTellerDate = this.chequeOrTellerDate;
        return clone;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChequeOrTellerNumber() {
        return chequeOrTellerNumber;
    }

    public void setChequeOrTellerNumber(String chequeOrTellerNumber) {
        this.chequeOrTellerNumber = chequeOrTellerNumber;
    }

    public Date getChequeOrTellerDate() {
        return chequeOrTellerDate;
    }

    public void setChequeOrTellerDate(Date chequeOrTellerDate) {
        this.chequeOrTellerDate = chequeOrTellerDate;
    }

    public int getBankID() {
        return bankID;
    }

    public void setBankID(int bankID) {
        this.bankID = bankID;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
