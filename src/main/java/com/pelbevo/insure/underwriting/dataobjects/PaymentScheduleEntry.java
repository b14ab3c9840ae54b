/*
 * Carries one instalment line in memory, with no persistence mapping: proposal, group policy and
 * client identifiers, an amount, and the instalment's start and end dates. Equality and hashing
 * both use the proposal number only.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import java.io.Serializable;
import java.util.Date;

public class PaymentScheduleEntry implements Serializable {

    private String proposalNumber = "";
    private String groupPolicyNumber = "";
    private String clientCode = "";
    private double amount = 0d;
    private Date instalmentStartDate = null;
    private Date instalmentEndDate = null;

    public PaymentScheduleEntry() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries for proposal "A1" with different amounts or dates are equal, so a HashSet
        // keeps only the first one added.
        return (obj instanceof PaymentScheduleEntry ? ((PaymentScheduleEntry) obj).getProposalNumber().equals(this.getProposalNumber()) : false);
    }

    @Override
    public int hashCode() {
        // Reads the field directly while equals uses the getter; both see the same value, and a
        // null number hashes to 0.
        return (proposalNumber == null ? 0 : proposalNumber.hashCode());
    }

    public String getProposalNumber() {
        return proposalNumber;
    }

    public void setProposalNumber(String proposalNumber) {
        this.proposalNumber = proposalNumber;
    }

    public String getGroupPolicyNumber() {
        return groupPolicyNumber;
    }

    public void setGroupPolicyNumber(String groupPolicyNumber) {
        this.groupPolicyNumber = groupPolicyNumber;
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

}
