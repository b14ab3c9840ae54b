/*
 * Wraps a requisition number string whose equality ignores case, with a hash code that agrees with
 * that equality.
 */
package com.pelbevo.finance.requisition.entities;

import java.io.Serializable;

public class ApprovedRequisitionNumber implements Serializable {
	
	private String requisitionNumber = "";

	@Override
	public boolean equals(Object object) {

		return (
		     object instanceof ApprovedRequisitionNumber && ((ApprovedRequisitionNumber) object).getRequisitionNumber().equalsIgnoreCase(this.getRequisitionNumber())
		);
	}

	@Override
	public int hashCode() {
		String number = this.getRequisitionNumber();
		if (number == null) {
			return 0;
		}
		int hash = 0;
		for (int i = 0; i < number.length(); ) {
			int codePoint = number.codePointAt(i);
			// Passing each code point through upper case and then lower case gives the same hash
			// to numbers that equalsIgnoreCase treats as equal. For example, "ab" and "AB" both
			// give 31*97+98 = 3105.
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(codePoint));
			i += Character.charCount(codePoint);
		}
		return hash;
	}

	public String getRequisitionNumber() {
		return requisitionNumber;
	}

	public void setRequisitionNumber(String requisitionNumber) {
		this.requisitionNumber = requisitionNumber;
	}


}
