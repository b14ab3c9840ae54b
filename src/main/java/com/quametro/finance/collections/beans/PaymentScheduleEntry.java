/*
 * Plain serializable holder for one payment-schedule instalment. It carries reference numbers,
 * client code and name, amount, currency, instalment start and end dates, a business module ID and
 * a transaction source name. It is not mapped as a JPA entity. Its identity rests only on
 * referenceNumber, so collections treat entries with the same reference as one entry whatever
 * their other fields hold.
 */
package com.quametro.finance.collections.beans;

import java.io.Serializable;
import java.util.Date;

public class PaymentScheduleEntry implements Serializable {
    private String referenceNumber;
    /**
     * Not part of equality: entries that share a group reference but have different reference
     * numbers stay distinct.
     */
    private String groupReferenceNumber;
    private String clientCode;
    private double amount;
    private Date instalmentStartDate;
    private Date instalmentEndDate;
    private int businessModuleID;
    private String clientName;
    private String currencyCode;
    private String transactionSourceName;

    /**
     * Strings start empty and dates start as null, so a new entry has no instalment period until
     * both dates are set.
     */
    public PaymentScheduleEntry() {
        this.referenceNumber = "";
        this.groupReferenceNumber = "";
        this.clientCode = "";
        this.amount = 0;
        this.instalmentStartDate = null;
        this.instalmentEndDate = null;
        this.businessModuleID = 0;
        this.clientName = "";
        this.currencyCode = "";
        this.transactionSourceName = "";
    }

    /**
     * Equal only to another PaymentScheduleEntry whose reference number matches by String.equals,
     * which is case-sensitive. For example, entries with reference R1 and amounts 100 and 250 are
     * equal, while R1 and r1 are not.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof PaymentScheduleEntry))
            return false;

        return ((PaymentScheduleEntry)o).getReferenceNumber().equals(this.getReferenceNumber());
    }

    /**
     * Uses the same field as equals, so equal entries share a hash, and returns 0 for a null
     * reference. Because referenceNumber has a setter, changing it while the entry is a HashSet
     * member or HashMap key leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        return referenceNumber == null ? 0 : referenceNumber.hashCode();
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getGroupReferenceNumber() {
        return groupReferenceNumber;
    }

    public void setGroupReferenceNumber(String groupReferenceNumber) {
        this.groupReferenceNumber = groupReferenceNumber;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getInstalmentStartDate() {
        return instalmentStartDate;
    }

    public void setInstalmentStartDate(Date instalmentStartDate) {
        this.instalmentStartDate = instalmentStartDate;
    }

    public Date getInstalmentEndDate() {
        return instalmentEndDate;
    }

    public void setInstalmentEndDate(Date instalmentEndDate) {
        this.instalmentEndDate = instalmentEndDate;
    }

    public int getBusinessModuleID() {
        return businessModuleID;
    }

    public void setBusinessModuleID(int businessModuleID) {
        this.businessModuleID = businessModuleID;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTransactionSourceName() {
        return transactionSourceName;
    }

    public void setTransactionSourceName(String transactionSourceName) {
        this.transactionSourceName = transactionSourceName;
    }
}
