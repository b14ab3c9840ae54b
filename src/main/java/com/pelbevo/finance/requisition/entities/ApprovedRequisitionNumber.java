package com.pelbevo.finance.requisition.entities;

import java.io.Serializable;

public class ApprovedRequisitionNumber implements Serializable {
	
	private String requisitionNumber = "";

	@Override
	public boolean equals(Object object) {

		// Numbers compare case-insensitively. The other instance's number must not be null.
		return (
		     object instanceof ApprovedRequisitionNumber && ((ApprovedRequisitionNumber) object).getRequisitionNumber().equalsIgnoreCase(this.getRequisitionNumber())
		);
	}

	public String getRequisitionNumber() {
		return requisitionNumber;
	}

	public void setRequisitionNumber(String requisitionNumber) {
		this.requisitionNumber = requisitionNumber;
	}


}
