/*
 * An expense commutation row that overrides every initial-value getter and setter from
 * AbstractCommutation with its own fields, so reads and writes through those methods use the
 * fields declared here. toString and equals go through the overridden getters, and equality
 * depends on the initial age alone.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import java.io.Serializable;

/**
 * Data model for an expense commutation table row, keeping its own initial
 * values.
 */
public class CommutationExpense extends AbstractCommutation implements Serializable {

	private int initialAge;
	private double initialQX;
	private double initialPX;
	private double initialTPX;
	private double initialVTTPX;

	public CommutationExpense() {
		super();
		this.initialAge = 0;
		this.initialQX = 0;
		this.initialPX = 0;
		this.initialTPX = 0;
		this.initialVTTPX = 0;
	}

	@Override
	public String toString() {
		// Prints initial age, QX, PX, TPX and VTTPX, tab-separated in braces, each read through
		// the overrides below.
		return "{" + this.getInitialAge() + "\t" + this.getInitialQX() + "\t" + this.getInitialPX() + "\t"
				+ this.getInitialTPX() + "\t" + this.getInitialVTTPX() + "}";
	}

	@Override
	public boolean equals(Object o) {
		// Two rows with initial age 65 are equal whatever their QX, PX, TPX and VTTPX values.
		return o instanceof CommutationExpense && ((CommutationExpense) o).getInitialAge() == this.getInitialAge();
	}

	@Override
	public int getInitialAge() {
		return initialAge;
	}

	@Override
	public void setInitialAge(int initialAge) {
		this.initialAge = initialAge;
	}

	@Override
	public double getInitialQX() {
		return initialQX;
	}

	@Override
	public void setInitialQX(double initialQX) {
		this.initialQX = initialQX;
	}

	@Override
	public double getInitialPX() {
		return initialPX;
	}

	@Override
	public void setInitialPX(double initialPX) {
		this.initialPX = initialPX;
	}

	@Override
	public double getInitialTPX() {
		return initialTPX;
	}

	@Override
	public void setInitialTPX(double initialTPX) {
		this.initialTPX = initialTPX;
	}

	@Override
	public double getInitialVTTPX() {
		return initialVTTPX;
	}

	@Override
	public void setInitialVTTPX(double initialVTTPX) {
		this.initialVTTPX = initialVTTPX;
	}

}
