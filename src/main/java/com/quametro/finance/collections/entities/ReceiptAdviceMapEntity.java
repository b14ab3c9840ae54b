/*
 * Maps a RECEIPT_ADVICE_MAP row that links one receipt number to one payment advice ID, together
 * with the receipt amount applied to that advice. Its own key is RECEIPT_ADVICE_ID, but equals and
 * hashCode compare only the receipt number and the payment advice ID, so two rows with different
 * keys for the same pair count as equal.
 */
package com.quametro.finance.collections.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@SuppressWarnings("serial")
@Entity
@Table(name = "RECEIPT_ADVICE_MAP")
public class ReceiptAdviceMapEntity extends AbstractEntity implements
		Serializable {

	
	@Id
	@Column(name = "RECEIPT_ADVICE_ID", columnDefinition = "NUMBER(12)")
	private long receiptAdviceMapID;

	@Column(name = "RECEIPT_NUMBER", columnDefinition = "VARCHAR2(20)")
	private String receiptNumber;

	@Column(name = "PAYMENT_ADVICE_ID", columnDefinition = "NUMBER(12)")
	private long paymentAdviceID;

	@Column(name = "RCPT_AMOUNT", columnDefinition = "DOUBLE PRECISION")
	private double receiptAmount;

	public ReceiptAdviceMapEntity() {
		receiptAdviceMapID = 0;
		receiptNumber = "";

		paymentAdviceID = 0;
		receiptAmount = 0;

		this.setSuppressAuditTrail(true);
	}

	@Override
	public boolean equals(Object obj) {
		return ((obj instanceof ReceiptAdviceMapEntity) && (((ReceiptAdviceMapEntity) obj)
				.getReceiptNumber().equals(this.getReceiptNumber())) && (((ReceiptAdviceMapEntity) obj)
				.getPaymentAdviceID() == this.getPaymentAdviceID()));
	}

	@Override
	public int hashCode() {
		// Combines the receipt number hash with the advice ID folded to an int, using the 31
		// multiplier; for ID 4294967297 the high and low words are both 1, so the XOR leaves only
		// the high bit set and the int cast yields 0.
		int result = (this.getReceiptNumber() == null) ? 0 : this.getReceiptNumber().hashCode();
		long adviceID = this.getPaymentAdviceID();
		result = 31 * result + (int) (adviceID ^ (adviceID >>> 32));
		return result;
	}

	public long getReceiptAdviceMapID() {
		return receiptAdviceMapID;
	}

	public void setReceiptAdviceMapID(long receiptAdviceMapID) {
		this.receiptAdviceMapID = receiptAdviceMapID;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public long getPaymentAdviceID() {
		return paymentAdviceID;
	}

	public void setPaymentAdviceID(long paymentAdviceID) {
		this.paymentAdviceID = paymentAdviceID;
	}

	public double getReceiptAmount() {
		return receiptAmount;
	}

	public void setReceiptAmount(double receiptAmount) {
		this.receiptAmount = receiptAmount;
	}

	@Override
	public void setApprover(String approver) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
