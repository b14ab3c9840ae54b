/*
 * A commutation row for two lives. The first life's initial age and values come from
 * AbstractCommutation, and this class adds the second life's age and values (Y) and the joint
 * values (XY). toString lists each first-life value next to its second-life counterpart, and
 * equality depends only on the first life's initial age.
 */
package com.pelbevo.insure.underwriting.dataobjects;

import java.io.Serializable;

/**
 * Data model for a commutation table row covering a second life (Y) and the
 * joint values (XY) besides the initial values.
 */
public class CommutationSpouse extends AbstractCommutation implements Serializable {

	private int initialAge_Y;
	private double initialQY;
	private double initialPY;
	private double initialTPY;
	private double initialVTTPY;
	/**
	 * These three joint fields have no single-life counterpart, so they come last in toString.
	 */
	private double initialTPXY;
	private double initialPXY;
	private double initialVTTPXY;

	public CommutationSpouse() {
		super();
		this.initialAge_Y = 0;
		this.initialQY = 0;
		this.initialPY = 0;
		this.initialTPY = 0;
		this.initialVTTPY = 0;
		this.initialTPXY = 0;
		this.initialPXY = 0;
		this.initialVTTPXY = 0;
	}

	@Override
	public String toString() {
		// The order is age, age_Y, QX, QY, PX, PY, TPX, TPY, VTTPX, VTTPY, then TPXY, PXY and
		// VTTPXY, tab-separated in braces.
		return "{" + this.getInitialAge() + "\t" + this.initialAge_Y + "\t" + this.getInitialQX() + "\t"
				+ this.initialQY + "\t" + this.getInitialPX() + "\t" + this.initialPY + "\t" + this.getInitialTPX()
				+ "\t" + this.initialTPY + "\t" + this.getInitialVTTPX() + "\t" + this.initialVTTPY + "\t"
				+ this.initialTPXY + "\t" + this.initialPXY + "\t" + this.initialVTTPXY + "}";
	}

	@Override
	public boolean equals(Object o) {
		// initialAge_Y is not compared, so rows with first-life age 60 and second-life ages 55 and
		// 58 are equal.
		return o instanceof CommutationSpouse && ((CommutationSpouse) o).getInitialAge() == this.getInitialAge();
	}

	public int getInitialAge_Y() {
		return initialAge_Y;
	}

	public void setInitialAge_Y(int initialAge_Y) {
		this.initialAge_Y = initialAge_Y;
	}

	public double getInitialQY() {
		return initialQY;
	}

	public void setInitialQY(double initialQY) {
		this.initialQY = initialQY;
	}

	public double getInitialPY() {
		return initialPY;
	}

	public void setInitialPY(double initialPY) {
		this.initialPY = initialPY;
	}

	public double getInitialTPY() {
		return initialTPY;
	}

	public void setInitialTPY(double initialTPY) {
		this.initialTPY = initialTPY;
	}

	public double getInitialVTTPY() {
		return initialVTTPY;
	}

	public void setInitialVTTPY(double initialVTTPY) {
		this.initialVTTPY = initialVTTPY;
	}

	public double getInitialTPXY() {
		return initialTPXY;
	}

	public void setInitialTPXY(double initialTPXY) {
		this.initialTPXY = initialTPXY;
	}

	public double getInitialPXY() {
		return initialPXY;
	}

	public void setInitialPXY(double initialPXY) {
		this.initialPXY = initialPXY;
	}

	public double getInitialVTTPXY() {
		return initialVTTPXY;
	}

	public void setInitialVTTPXY(double initialVTTPXY) {
		this.initialVTTPXY = initialVTTPXY;
	}

}
