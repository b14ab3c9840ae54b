/*
 * Records the POS terminal reference and teller number for a receipt in POS_PAYMENT. Unlike the
 * cheque and card records, the key here is the POS reference, not the receipt number.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "POS_PAYMENT")
public class POSInfoEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "POS_REFERENCE_NO", columnDefinition = "Varchar2(25)")
    private String posReferenceNumber = "";
    @Column(name = "RECEIPT_NUMBER", columnDefinition = "Varchar2(20)")
    private String receiptNumber = "";
    @Column(name = "POS_TELLER_NO", columnDefinition = "Varchar2(20)")
    private String posTellerNumber = "";

    public POSInfoEntity() {
        // Applied in the constructor, so every instance built through it starts with this setting.
        setSuppressAuditTrail(true);
    }

    public String getPosReferenceNumber() {
        return posReferenceNumber;
    }

    public void setPosReferenceNumber(String posReferenceNumber) {
        this.posReferenceNumber = posReferenceNumber;
    }

    public String getPosTellerNumber() {
        return posTellerNumber;
    }

    public void setPosTellerNumber(String posTellerNumber) {
        this.posTellerNumber = posTellerNumber;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
