/*
 * Maps a row of PAY_GATEWAY_PAYMENT, keyed by RECEIPT_NUMBER, holding the receipt, reference,
 * teller deposit slip and gateway numbers, the customer name, the value date, and bank and cheque
 * details for a payment. The value date is held twice: valueDate is the persisted java.sql.Date
 * column, while valueDateTO is a transient java.util.Date that JPA does not store and that this
 * class never copies into valueDate. Every string field starts empty, either at its declaration or
 * in the constructor, and both dates start null.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "PAY_GATEWAY_PAYMENT")
public class PaymentGatewayInfoEntity extends AbstractEntity implements
        Serializable {

    /**
     * The primary key is a string that starts empty; setReceiptNumber supplies the value that
     * identifies the row.
     */
    @Id
    @Column(name = "RECEIPT_NUMBER", columnDefinition = "Varchar2(20)")
    private String receiptNumber = "";
    @Column(name = "REFERENCE_NUMBER", columnDefinition = "Varchar2(20)")
    private String referenceNumber = "";
    
    @Column(name = "TELLER_DEPOSITSLIP_NUMBER", columnDefinition = "Varchar2(20)")
    private String tellerDepositSlipNumber = "";
    
    @Column(name = "GATEWAY_REF_NUMBER", columnDefinition = "Varchar2(20)")
    private String gatewayRefNumber = "";
    @Column(name = "CUSTOMER_NAME", columnDefinition = "Varchar2(100)")
    private String customerName = "";
    /**
     * Transient, so neither JPA nor Java serialization keeps it; getValueDateTO returns only what
     * setValueDateTO last stored on this object.
     */
    private transient Date valueDateTO;
    /**
     * Typed as java.sql.Date, which JPA maps directly as a date column without a Temporal
     * annotation.
     */
    @Column(name = "VALUE_DATE", columnDefinition = "Date")
    private java.sql.Date valueDate = null;
    @Column(name = "BANK_NAME", columnDefinition = "Varchar2(20)")
    private String bankName;
    @Column(name = "BANK_BRANCH", columnDefinition = "Varchar2(100)")
    private String bankBranch;
    @Column(name = "CHEQUE_NUMBER", columnDefinition = "Varchar2(30)")
    private String chequeNumber;

    /**
     * Initialises the four fields that get no value at their declaration.
     */
    public PaymentGatewayInfoEntity() {
        valueDateTO = null;
        bankName="";
        bankBranch="";
        chequeNumber="";
    }

    public String getTellerDepositSlipNumber() {
        return tellerDepositSlipNumber;
    }

    public void setTellerDepositSlipNumber(String tellerDepositSlipNumber) {
        this.tellerDepositSlipNumber = tellerDepositSlipNumber;
    }

    
    public java.sql.Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(java.sql.Date valueDate) {
        this.valueDate = valueDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }
    
    
    
    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getGatewayRefNumber() {
        return gatewayRefNumber;
    }

    public void setGatewayRefNumber(String gatewayRefNumber) {
        this.gatewayRefNumber = gatewayRefNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Date getValueDateTO() {
        return valueDateTO;
    }

    public void setValueDateTO(Date valueDateTO) {
        this.valueDateTO = valueDateTO;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
