package com.pelbevo.finance.sales.beans;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The sales factors (discounts and loadings) of a sale. The reinsurance cessions look it up in
 * the session and call nothing on it yet.
 */
@ManagedBean(name = "salesFactorBean")
@SessionScoped
public class SalesFactorBean implements Serializable {

	public SalesFactorBean() {
	}
}
