/*
 * Holds one row of a loan repayment plan: instalment numbers, expected, paid and balance amounts,
 * and due and payment dates. It has no JPA mapping, so it is a serializable value holder rather
 * than a stored row, and each setter only stores its argument; the balance is not recomputed when
 * the expected or paid amount changes.
 */
package com.pelbevo.ultisure.loan.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents one entry of a loan repayment plan.
 */
@SuppressWarnings("serial")
public class RepaymentEntry implements Serializable {
    // Number
    private int instalment = 0;
    // Expected Number
    private int expectedInstalment = 0;
    // Expected
    private double amountExpected = 0.00d;
    // Amount paid
    private double amountPaid = 0.00d;
    // Amount Balance
    private double amountBalance = 0.00d;
    /**
     * Date a payment was made, as distinct from instalmentDate, the due date; it is null until a
     * caller sets it.
     */
    private Date instalmentPayDate;
    // Date due for repayment
    private Date instalmentDate = null;

    /**
     * Only the pay date is set here; the other fields use their initialisers.
     */
    public RepaymentEntry() {
        instalmentPayDate = null;
    }

    public int getInstalment() {
        return instalment;
    }

    public void setInstalment(int instalment) {
        this.instalment = instalment;
    }

    public double getAmountExpected() {
        return amountExpected;
    }

    public void setAmountExpected(double amountExpected) {
        this.amountExpected = amountExpected;
    }

    public Date getInstalmentDate() {
        return instalmentDate;
    }

    public void setInstalmentDate(Date instalmentDate) {
        this.instalmentDate = instalmentDate;
    }

    public Date getInstalmentPayDate() {
        return instalmentPayDate;
    }

    public void setInstalmentPayDate(Date instalmentPayDate) {
        this.instalmentPayDate = instalmentPayDate;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public double getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(double amountBalance) {
        this.amountBalance = amountBalance;
    }

    public int getExpectedInstalment() {
        return expectedInstalment;
    }

    public void setExpectedInstalment(int expectedInstalment) {
        this.expectedInstalment = expectedInstalment;
    }
}
