package com.pelbevo.finance.requisition.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A request to pay a payee, raised from one settlement or from a group of them. claimNumber holds
 * the code of that settlement or group settlement; the debit and credit accounts are the
 * settlement's. approvalStateID is the approval step the requisition has reached.
 * The flow states and approval steps are not persisted with the requisition: PayReqflowBean
 * rebuilds them. Both lists are never null.
 */
@Entity
@Table(name = "PAYMENT_REQUISITION")
public class PaymentRequisitionEntity extends AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "REQUISITION_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String requisitionNumber = "";

	@Temporal(TemporalType.DATE)
	@Column(name = "REQUISITION_DATE")
	private Date requisitionDate;

	@Column(name = "PAYEE", columnDefinition = "VARCHAR2(100)")
	private String payee = "";

	@Column(name = "AMOUNT", columnDefinition = "NUMBER(20,2)")
	private double amount;

	@Column(name = "CURRENCY_CODE", columnDefinition = "VARCHAR2(10)")
	private String currencyCode = "";

	@Column(name = "REQUISITION_DESC", columnDefinition = "VARCHAR2(250)")
	private String requisitionDesc = "";

	/**
	 * The settlement code, or the group settlement code, that the requisition pays.
	 */
	@Column(name = "CLAIM_NUMBER", columnDefinition = "VARCHAR2(40)")
	private String claimNumber = "";

	@Enumerated(EnumType.ORDINAL)
	@Column(name = "SETTLEMENT_TYPE", columnDefinition = "NUMBER(3)")
	private SettlementType settlementType;

	@Column(name = "DEBIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String debitAccountCode = "";

	@Column(name = "CREDIT_ACCOUNT_CODE", columnDefinition = "VARCHAR2(40)")
	private String creditAccountCode = "";

	@Column(name = "APPROVAL_STATE_ID", columnDefinition = "NUMBER(10)")
	private int approvalStateID;

	@Column(name = "APPROVAL_STATUS_ID", columnDefinition = "NUMBER(3)")
	private int approvalStatusID;

	@Column(name = "APPROVER_NAME", columnDefinition = "VARCHAR2(60)")
	private String approver = "";

	@Transient
	private List<RequisitionFlowStateEntity> workFlowStateList = new ArrayList<>();

	@Transient
	private List<ApprovalStepEntity> approvalStepList = new ArrayList<>();

	@Transient
	private ApprovalStepEntity currentApprovalStep;

	@Transient
	private ApprovalStepEntity lastApprovalStep;

	private transient BusinessActionTrailEntity actionTrail = new BusinessActionTrailEntity();

	public PaymentRequisitionEntity() {
		super();
	}

	/**
	 * Marks every flow state of the list as not current.
	 */
	public void unsetCurrentState() {
		for (RequisitionFlowStateEntity state : getWorkFlowStateList()) {
			state.setCurrentState(false);
		}
	}

	/**
	 * Equal when the requisition numbers are equal and not blank; a requisition without a number
	 * is equal only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PaymentRequisitionEntity)) {
			return false;
		}
		String other = ((PaymentRequisitionEntity) o).getRequisitionNumber();
		return requisitionNumber != null && !requisitionNumber.trim().isEmpty() && requisitionNumber.equals(other);
	}

	@Override
	public int hashCode() {
		if (requisitionNumber == null || requisitionNumber.trim().isEmpty()) {
			return System.identityHashCode(this);
		}
		return requisitionNumber.hashCode();
	}

	public String getRequisitionNumber() {
		return requisitionNumber;
	}

	public void setRequisitionNumber(String requisitionNumber) {
		this.requisitionNumber = requisitionNumber;
	}

	public Date getRequisitionDate() {
		return requisitionDate;
	}

	public void setRequisitionDate(Date requisitionDate) {
		this.requisitionDate = requisitionDate;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getRequisitionDesc() {
		return requisitionDesc;
	}

	public void setRequisitionDesc(String requisitionDesc) {
		this.requisitionDesc = requisitionDesc;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public SettlementType getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(SettlementType settlementType) {
		this.settlementType = settlementType;
	}

	public String getDebitAccountCode() {
		return debitAccountCode;
	}

	public void setDebitAccountCode(String debitAccountCode) {
		this.debitAccountCode = debitAccountCode;
	}

	public String getCreditAccountCode() {
		return creditAccountCode;
	}

	public void setCreditAccountCode(String creditAccountCode) {
		this.creditAccountCode = creditAccountCode;
	}

	public int getApprovalStateID() {
		return approvalStateID;
	}

	public void setApprovalStateID(int approvalStateID) {
		this.approvalStateID = approvalStateID;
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

	/**
	 * Never null; a requisition read from the database starts with an empty list.
	 */
	public List<RequisitionFlowStateEntity> getWorkFlowStateList() {
		if (workFlowStateList == null) {
			workFlowStateList = new ArrayList<>();
		}
		return workFlowStateList;
	}

	/**
	 * Null is taken as an empty list.
	 */
	public void setWorkFlowStateList(List<RequisitionFlowStateEntity> workFlowStateList) {
		this.workFlowStateList = workFlowStateList == null ? new ArrayList<>() : workFlowStateList;
	}

	/**
	 * Never null; a requisition read from the database starts with an empty list.
	 */
	public List<ApprovalStepEntity> getApprovalStepList() {
		if (approvalStepList == null) {
			approvalStepList = new ArrayList<>();
		}
		return approvalStepList;
	}

	/**
	 * Null is taken as an empty list.
	 */
	public void setApprovalStepList(List<ApprovalStepEntity> approvalStepList) {
		this.approvalStepList = approvalStepList == null ? new ArrayList<>() : approvalStepList;
	}

	public ApprovalStepEntity getCurrentApprovalStep() {
		return currentApprovalStep;
	}

	public void setCurrentApprovalStep(ApprovalStepEntity currentApprovalStep) {
		this.currentApprovalStep = currentApprovalStep;
	}

	public ApprovalStepEntity getLastApprovalStep() {
		return lastApprovalStep;
	}

	public void setLastApprovalStep(ApprovalStepEntity lastApprovalStep) {
		this.lastApprovalStep = lastApprovalStep;
	}

	public BusinessActionTrailEntity getActionTrail() {
		return actionTrail;
	}

	public void setActionTrail(BusinessActionTrailEntity actionTrail) {
		this.actionTrail = actionTrail;
	}
}
