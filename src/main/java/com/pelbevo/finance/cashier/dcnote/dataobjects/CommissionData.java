/*
 * Carries one commission entry as a plain serializable value object: agent identity, the policy
 * and debit/credit number it belongs to, money figures and two boolean flags. It has no behaviour
 * beyond getters and setters, so nothing here keeps amount, premium and rate consistent with one
 * another. The no-argument constructor gives every String field an empty value and every number or
 * flag zero or false, so a fresh instance never hands back null.
 */
package com.pelbevo.finance.cashier.dcnote.dataobjects;

import java.io.Serializable;

public class CommissionData implements Serializable{

    private String agentCode;
    private String agentName;
    private double amount;
    private String debitCreditNumber;
    private boolean nonTarrifAmount;
    private String policyNumber;
    private double premium;
    private double ratePercent;
    private boolean leader;

    /**
     * Defaults go through the public setters rather than the fields, so a subclass that overrides
     * a setter also runs its override during construction.
     */
    public CommissionData() {
        this.setAgentCode("");
        this.setAgentName("");
        this.setAmount(0);
        this.setDebitCreditNumber("");
        this.setNonTarrifAmount(false);
        this.setPolicyNumber("");
        this.setPremium(0);
        this.setRatePercent(0);
        this.setLeader(false);
    }
    
    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDebitCreditNumber() {
        return debitCreditNumber;
    }

    public void setDebitCreditNumber(String debitCreditNumber) {
        this.debitCreditNumber = debitCreditNumber;
    }

    public boolean isNonTarrifAmount() {
        return nonTarrifAmount;
    }

    public void setNonTarrifAmount(boolean nonTarrifAmount) {
        this.nonTarrifAmount = nonTarrifAmount;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getRatePercent() {
        return ratePercent;
    }

    public void setRatePercent(double ratePercent) {
        this.ratePercent = ratePercent;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }
}
