/*
 * Maps one row of GROUP_SETTLEMENT to a mutable entity keyed by an int ID. equals and hashCode go
 * by object identity while the ID is 0 or less, and by the ID once it is above 0. Every column
 * field starts as "" or a primitive zero, and the action trail is held on the object but never
 * stored.
 */
package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A group of settlements paid by one requisition. Its settlementCode (from
 * SettlementBean.generateGroupSettlementNumber, ZGS/yy/000042) is the groupSettlementCode of each
 * member settlement; the ID comes from the property grp_pay_settlement_id.
 */
@Entity
@Table(name = "GROUP_SETTLEMENT")
public class GroupSettlementEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "GROUP_SETTLEMENT_ID", columnDefinition = "NUMBER(10)")
	private int groupSettlementID;

	@Column(name = "SETTLEMENT_CODE", columnDefinition = "VARCHAR2(40)")
	private String settlementCode = "";

	/**
	 * ORDINAL stores the constant's position in SettlementType, so reordering or inserting
	 * constants there changes what existing rows read back as.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "SETTLEMENT_TYPE", columnDefinition = "NUMBER(3)")
	private SettlementType settlementType;

	/**
	 * Held as a double although the column keeps two decimals, so a value like 0.1 is not exact in
	 * Java arithmetic.
	 */
	@Column(name = "SETTLEMENT_AMOUNT", columnDefinition = "NUMBER(20,2)")
	private double settlementAmount;

	@Column(name = "EXPENSE_DESC", columnDefinition = "VARCHAR2(250)")
	private String expenseDesc = "";

	@Temporal(TemporalType.DATE)
	@Column(name = "ENTRY_DATE")
	private Date entryDate;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	/**
	 * The Java transient keyword keeps this field out of the column mapping and out of
	 * serialization. A deserialized group returns null from getActionTrail until setActionTrail is
	 * called.
	 */
	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public GroupSettlementEntity() {
		super();
	}

	/**
	 * Saved groups (ID above 0) are equal when their IDs are; an unsaved group only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof GroupSettlementEntity)) {
			return false;
		}
		return groupSettlementID > 0 && groupSettlementID == ((GroupSettlementEntity) o).getGroupSettlementID();
	}

	@Override
	public int hashCode() {
		// The hash changes when an unsaved group gets its ID, for example from its identity hash
		// to 42. Assign the ID before storing the group in a hash-based set or map.
		return groupSettlementID > 0 ? groupSettlementID : System.identityHashCode(this);
	}

	public int getGroupSettlementID() {
		return groupSettlementID;
	}

	public void setGroupSettlementID(int groupSettlementID) {
		this.groupSettlementID = groupSettlementID;
	}

	/**
	 * Never null ("" for a group not yet coded).
	 */
	public String getSettlementCode() {
		return settlementCode == null ? "" : settlementCode;
	}

	/**
	 * Accepts null; getSettlementCode then reports "" while the field itself stays null.
	 */
	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	public SettlementType getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(SettlementType settlementType) {
		this.settlementType = settlementType;
	}

	public double getSettlementAmount() {
		return settlementAmount;
	}

	public void setSettlementAmount(double settlementAmount) {
		this.settlementAmount = settlementAmount;
	}

	public String getExpenseDesc() {
		return expenseDesc;
	}

	public void setExpenseDesc(String expenseDesc) {
		this.expenseDesc = expenseDesc;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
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
