/*
 * One row of a commutation table. The initial age and initial values come from AbstractCommutation
 * through its getters, and this class adds the client age plus the age and values after the
 * guaranteed period. toString prints the row as tab-separated values in braces, and equality
 * depends on the initial age alone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import java.io.Serializable;

/**
 * Data model for a commutation table row, holding the initial values and the
 * values after the guaranteed period.
 */
public class Commutation extends AbstractCommutation implements Serializable {

	private int clientAge;
	private int ageAfterGuaranteedPeriod;
	private double afterGuaranteeQX;
	private double afterGuaranteePX;
	private double afterGuaranteeTPX;
	private double afterGuaranteeVTTPX;

	public Commutation() {
		super();
		this.clientAge = 0;
		this.ageAfterGuaranteedPeriod = 0;
		this.afterGuaranteeQX = 0;
		this.afterGuaranteePX = 0;
		this.afterGuaranteeTPX = 0;
		this.afterGuaranteeVTTPX = 0;
	}

	@Override
	public boolean equals(Object o) {
		// Rows with the same initial age are equal even if every other value differs, for example
		// two rows at initial age 60 with different after-guarantee QX.
		return o instanceof Commutation && ((Commutation) o).getInitialAge() == this.getInitialAge();
	}

	@Override
	public String toString() {
		// Prints initial age, QX, PX, TPX and VTTPX, then the age after the guaranteed period and
		// its four values; clientAge is left out.
		return "{" + this.getInitialAge() + "\t" + this.getInitialQX() + "\t" + this.getInitialPX() + "\t"
				+ this.getInitialTPX() + "\t" + this.getInitialVTTPX() + "\t" + ageAfterGuaranteedPeriod + "\t"
				+ afterGuaranteeQX + "\t" + afterGuaranteePX + "\t" + afterGuaranteeTPX + "\t" + afterGuaranteeVTTPX
				+ "}";
	}

	public int getAgeAfterGuaranteedPeriod() {
		return ageAfterGuaranteedPeriod;
	}

	public void setAgeAfterGuaranteedPeriod(int ageAfterGuaranteedPeriod) {
		this.ageAfterGuaranteedPeriod = ageAfterGuaranteedPeriod;
	}

	public double getAfterGuaranteeQX() {
		return afterGuaranteeQX;
	}

	public void setAfterGuaranteeQX(double afterGuaranteeQX) {
		this.afterGuaranteeQX = afterGuaranteeQX;
	}

	public double getAfterGuaranteePX() {
		return afterGuaranteePX;
	}

	public void setAfterGuaranteePX(double afterGuaranteePX) {
		this.afterGuaranteePX = afterGuaranteePX;
	}

	public double getAfterGuaranteeTPX() {
		return afterGuaranteeTPX;
	}

	public void setAfterGuaranteeTPX(double afterGuaranteeTPX) {
		this.afterGuaranteeTPX = afterGuaranteeTPX;
	}

	public double getAfterGuaranteeVTTPX() {
		return afterGuaranteeVTTPX;
	}

	public void setAfterGuaranteeVTTPX(double afterGuaranteeVTTPX) {
		this.afterGuaranteeVTTPX = afterGuaranteeVTTPX;
	}

	public int getClientAge() {
		return clientAge;
	}

	public void setClientAge(int clientAge) {
		this.clientAge = clientAge;
	}

}
