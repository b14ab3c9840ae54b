/*
 * Lists fund transaction types NONE, DEBIT and CREDIT, which FundLedgerEntity stores by ordinal.
 */
package com.pelbevo.finance.investment.dataobjects;

public enum FundTransactionType {
    NONE,
    DEBIT,
    CREDIT
    ;
}
