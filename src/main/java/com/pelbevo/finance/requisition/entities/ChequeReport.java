package com.pelbevo.finance.requisition.entities;

import java.io.Serializable;

/**
 * The printable face of one cheque, built by ChequeReportBean and kept in the HTTP session under
 * the requisition number. It is not persisted. Every text starts empty rather than null, so a
 * line left unused prints blank.
 */
public class ChequeReport implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fullName = "";
	private String amountInFigure = "";
	private String chequeDate = "";
	private String amountInWords1 = "";
	private String amountInWords2 = "";
	private String amountInWords3 = "";
	private String sideName1 = "";
	private String sideName2 = "";

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getAmountInFigure() {
		return amountInFigure;
	}

	public void setAmountInFigure(String amountInFigure) {
		this.amountInFigure = amountInFigure;
	}

	public String getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getAmountInWords1() {
		return amountInWords1;
	}

	public void setAmountInWords1(String amountInWords1) {
		this.amountInWords1 = amountInWords1;
	}

	public String getAmountInWords2() {
		return amountInWords2;
	}

	public void setAmountInWords2(String amountInWords2) {
		this.amountInWords2 = amountInWords2;
	}

	public String getAmountInWords3() {
		return amountInWords3;
	}

	public void setAmountInWords3(String amountInWords3) {
		this.amountInWords3 = amountInWords3;
	}

	public String getSideName1() {
		return sideName1;
	}

	public void setSideName1(String sideName1) {
		this.sideName1 = sideName1;
	}

	public String getSideName2() {
		return sideName2;
	}

	public void setSideName2(String sideName2) {
		this.sideName2 = sideName2;
	}
}
