package com.pelbevo.finance.investment.beans;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped bean of the investment bank accounts (INVESTMT_BANK_ACCT). The fund ledger
 * enquiry only places it in the session.
 */
@SessionScoped
@ManagedBean(name = "investBankAccountBean")
public class InvestBankAccountBean implements Serializable {

	public InvestBankAccountBean() {
		super();
	}
}
