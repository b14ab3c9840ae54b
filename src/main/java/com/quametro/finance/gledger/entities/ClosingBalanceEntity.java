/*
 * Maps one row of GL_CLOSING_BAL: a balance amount for an account code in a financial year, with
 * its creation date and creator name. Equality and hashing both use the account code, compared
 * with case, and the financial year ID, so one instance per account and year fits in a hash set.
 * The table has no approval columns, and setApprover throws.
 */
package com.quametro.finance.gledger.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GL_CLOSING_BAL")
public class ClosingBalanceEntity extends AbstractEntity implements Serializable {

    /**
     * The key field openingBalanceID maps to OPEN_BAL_ID. No generation strategy is declared, so
     * the value set before persisting is the key stored.
     */
    @Id
    @Column(name = "OPEN_BAL_ID", columnDefinition="NUMBER(12)")
    private long openingBalanceID;
    @Column(name = "ACCOUNT_CODE", columnDefinition="VARCHAR2(10)")
    private String accountCode;
    @Column(name = "FIN_YEAR_ID", columnDefinition="NUMBER(10)")
    private int financialYearID;
    @Column(name = "BAL_AMOUNT", columnDefinition="DOUBLE PRECISION")
    private double balanceAmount;
    /**
     * TemporalType.DATE keeps only the calendar date of createDate and drops any time of day.
     */
    @Column(name = "CREATE_DATE", columnDefinition="DATE")
    @Temporal(TemporalType.DATE)
    private Date createDate;
    @Column(name = "CREATOR", columnDefinition="VARCHAR2(60)")
    private String userName;

    public ClosingBalanceEntity() {
        this.openingBalanceID = 0;
        this.accountCode = "";
        this.financialYearID = 0;
        this.balanceAmount = 0.0;
        this.createDate = null;
        this.userName = "";

    }

    /**
     * Case-sensitive, unlike the other entities here: "GL01" and "gl01" in the same year are
     * different balances.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof ClosingBalanceEntity && ((ClosingBalanceEntity) o).getAccountCode().equals(this.getAccountCode()) && ((ClosingBalanceEntity) o).getFinancialYearID() == this.getFinancialYearID());
    }

    /**
     * Objects.hash("X", 3) works out as 31*(31*1 + "X".hashCode()) + 3, so it agrees with equals
     * on the same two fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getAccountCode(), this.getFinancialYearID());
    }

    public long getOpeningBalanceID() {
        return openingBalanceID;
    }

    public void setOpeningBalanceID(long openingBalanceID) {
        this.openingBalanceID = openingBalanceID;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public int getFinancialYearID() {
        return financialYearID;
    }

    public void setFinancialYearID(int financialYearID) {
        this.financialYearID = financialYearID;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Any call through the supertype's approver setter throws UnsupportedOperationException, so
     * generic approval code must not call it on this entity.
     */
    @Override
    public void setApprover(String approver) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }
}
