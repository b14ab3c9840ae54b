/*
 * Maps one bank account to INVESTMT_BANK_ACCT: account number and name, the bank's ID, a stored
 * balance, and approval status with approver name. Equality depends only on the account number,
 * compared case-sensitively. The bank's name and an action trail ride along as transient fields
 * that are not persisted. The constructor starts the strings empty and the numbers at 0.
 */
package com.pelbevo.finance.investment.dataobjects;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "INVESTMT_BANK_ACCT")
public class InvestBankAccountEntity extends AbstractEntity implements Serializable {

    @Id
    @Column(name = "INVEST_BANK_ACCT_ID", columnDefinition = "NUMBER(12)")
    private long investBankAcctID;

    /**
     * The column definition allows ten characters, and this value alone decides equality.
     */
    @Column(name = "BANK_ACCT_NO", columnDefinition = "VARCHAR2(10)")
    private String accountNumber;
    @Column(name = "BANK_ACCT_NAME", columnDefinition = "VARCHAR2(150)")
    private String accountName;
    @Column(name = "INVEST_BANK_ID", columnDefinition = "NUMBER(10)")
    private long investBankID;
    /**
     * Balance held on the account row itself, starting at 0 from the constructor.
     */
    @Column(name = "INVEST_BANK_BAL", columnDefinition = "DOUBLE PRECISION")
    private double bankBalance; 
    @Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
    private int approvalStatusID = 0;
    @Column(name = "APPROVER_NAME", columnDefinition = "Varchar2(60)")
    private String approver = "";
    /**
     * Transient, so JPA neither reads nor writes it; it starts empty and changes only through
     * setInvestBankName.
     */
    transient private String investBankName;
    /**
     * Each instance gets its own empty trail, also transient, so a freshly loaded entity gets a
     * new empty one from this initializer.
     */
    transient private BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

    public InvestBankAccountEntity() {
        accountNumber = "";
        accountName = "";
        investBankAcctID = 0;
        investBankID = 0;
        investBankName = "";
        bankBalance = 0; 
    }
    

    @Override
    public boolean equals(Object object) {
        // Compares account numbers exactly, so accounts with different IDs or banks but the same
        // number count as equal.
        return (object instanceof InvestBankAccountEntity
                && ((InvestBankAccountEntity) object).getAccountNumber().equals(getAccountNumber()));
    }

    
    public long getInvestBankAcctID() {
        return investBankAcctID;
    }

    public void setInvestBankAcctID(long investBankAcctID) {
        this.investBankAcctID = investBankAcctID;
    }

    public long getInvestBankID() {
        return investBankID;
    }

    public void setInvestBankID(long investBankID) {
        this.investBankID = investBankID;
    }

    public String getInvestBankName() {
        return investBankName;
    }

    public void setInvestBankName(String investBankName) {
        this.investBankName = investBankName;
    }

    public double getBankBalance() {
        return bankBalance;
    }

    public void setBankBalance(double bankBalance) {
        this.bankBalance = bankBalance;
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

    @Override
    public void setApprover(String approver) {
        // Overrides the AbstractEntity setter and stores the name as given, while
        // FundLedgerEntity's version throws.
        this.approver = approver;
    }

    public BusinessActionTrailEntity getActionTrail() {
        return actionTrail;
    }

    public void setActionTrail(BusinessActionTrailEntity actionTrail) {
        this.actionTrail = actionTrail;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    
    
}
