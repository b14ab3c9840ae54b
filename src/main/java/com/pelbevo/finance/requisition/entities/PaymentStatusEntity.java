/*
 * Maps one row of PAYMENT_STATUS, keyed by an int status ID that alone decides equals and
 * hashCode. Each row also holds a description, an approval status and an approver name, and the
 * action trail is kept on the object only.
 */
package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A payment status of the lookup menu that PaymentStatusBean builds (value = ID, label =
 * description).
 */
@Entity
@Table(name = "PAYMENT_STATUS")
public class PaymentStatusEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int key: a new status reads 0 until an ID is set, so unsaved statuses all compare
	 * equal to one another.
	 */
	@Id
	@Column(name = "PAYMENT_STATUS_ID", columnDefinition = "NUMBER(10)")
	private int paymentStatusID;

	@Column(name = "PAYMENT_STATUS_DESC", columnDefinition = "VARCHAR2(60)")
	private String paymentStatusDesc = "";

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * The Java transient keyword keeps this field from being stored or serialized, so it is null
	 * after deserialization until set.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public PaymentStatusEntity() {
		super();
	}

	/**
	 * Equal when the status IDs are equal, so a status loaded twice is listed once.
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof rejects null, and no identity shortcut is needed because a status always
		// equals itself by ID. A subclass instance with the same ID also counts as equal.
		return o instanceof PaymentStatusEntity && ((PaymentStatusEntity) o).getPaymentStatusID() == this.getPaymentStatusID();
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the ID itself, for example 7 for ID 7, which matches equals.
		return Integer.hashCode(paymentStatusID);
	}

	public int getPaymentStatusID() {
		return paymentStatusID;
	}

	public void setPaymentStatusID(int paymentStatusID) {
		this.paymentStatusID = paymentStatusID;
	}

	public String getPaymentStatusDesc() {
		return paymentStatusDesc;
	}

	public void setPaymentStatusDesc(String paymentStatusDesc) {
		this.paymentStatusDesc = paymentStatusDesc;
	}

	public int getApprovalStatusID() {
		return approvalStatusID;
	}

	public void setApprovalStatusID(int approvalStatusID) {
		this.approvalStatusID = approvalStatusID;
	}

	public String getApprover() {
		return approver;
	}

	@Override
	public void setApprover(String approver) {
		this.approver = approver;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
}
