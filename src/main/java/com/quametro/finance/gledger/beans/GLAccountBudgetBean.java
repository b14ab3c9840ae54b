package com.quametro.finance.gledger.beans;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped GL account budget bean. The income statement, profit and loss and trial balance
 * reports look it up; none of them calls a member yet.
 */
@SessionScoped
@ManagedBean(name="glAccountBudgetBean")
public class GLAccountBudgetBean implements Serializable {

	public GLAccountBudgetBean() {
		super();
	}
}
