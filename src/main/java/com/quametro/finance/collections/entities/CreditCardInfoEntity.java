/*
 * Holds the card details taken for one receipt, mapped by JPA to CREDIT_CARD_INFO and keyed by
 * receipt number. The expiry date exists twice, as a stored java.sql.Date and a transient
 * java.util.Date, and nothing in this class copies one into the other, so each must be set on its
 * own.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CREDIT_CARD_INFO")
public class CreditCardInfoEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "RECEIPT_NUMBER", columnDefinition = "Varchar2(20)")
    private String receiptNumber = "";
    @Column(name = "CARD_NUMBER", columnDefinition = "Varchar2(25)")
    private String cardNumber = "";
    @Column(name = "CARD_HOLDER_NAME", columnDefinition = "Varchar2(100)")
    private String cardHolderName = "";
    @Column(name = "CARD_TYPE", columnDefinition = "Varchar2(20)")
    private String cardType = "";
    @Column(name = "CARD_EXPIRY_DATE", columnDefinition = "DATE")
    private java.sql.Date cardExpiryDate = null;
    /**
     * Transient, so it is neither written to the table nor serialized; after deserialization it is
     * null, like its default.
     */
    private transient Date cardExpiryDateTO = null;
    @Column(name = "REGISTERED_ADDRESS", columnDefinition = "Varchar2(256)")
    private String registeredAddress = "";

    public CreditCardInfoEntity() {
        cardExpiryDateTO = null;
        registeredAddress = "";
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public java.sql.Date getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(java.sql.Date cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public Date getCardExpiryDateTO() {
        return cardExpiryDateTO;
    }

    public void setCardExpiryDateTO(Date cardExpiryDateTO) {
        this.cardExpiryDateTO = cardExpiryDateTO;
    }

    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
