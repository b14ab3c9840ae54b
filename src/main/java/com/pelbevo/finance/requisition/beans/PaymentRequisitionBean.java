package com.pelbevo.finance.requisition.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.money.Money;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.requisition.entities.ApprovalLimitEntity;
import com.pelbevo.finance.requisition.entities.CommissionSettlementEntity;
import com.pelbevo.finance.requisition.entities.GroupSettlementEntity;
import com.pelbevo.finance.requisition.entities.PaymentRequisitionEntity;
import com.pelbevo.finance.requisition.entities.RequisitionFlowStateEntity;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.finance.sales.entities.SalesOrderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped bean of the payment requisition page. It raises a requisition from a settlement
 * (or from a group of them), numbers it and puts it at the first approval step, saves it, and
 * moves it through the approval steps to the approved state. PayReqflowBean builds the flow
 * states from the steps and limits that ActionStageBean holds.
 */
@ManagedBean(name = "paymentRequisitionBean")
@SessionScoped
public class PaymentRequisitionBean implements Serializable {

	/**
	 * The counter of the settlement IDs: the key of SettlementBean.PAYMENT_SETTLEMT_ID.
	 */
	public static final String PAYMENT_SETTLEMT_ID = SettlementBean.PAYMENT_SETTLEMT_ID;

	private static final String REQUISITION_NO_ID = "pay_req_no_id";
	private static final String REQUISITION_NO_SERIAL_LEN = "pay_req_no_serial";
	private static final String REQUISITION_NO_SERIAL_LEN_VALUE = "6";
	private static final String REQUISITION_NO_PREFIX = "pay_req_no_prfx";
	private static final String REQUISITION_NO_PREFIX_VALUE = "PRQ";

	private PaymentRequisitionEntity paymentRequisition = new PaymentRequisitionEntity();
	private String settlementCode = "";
	private String requisitionNumber = "";

	public PaymentRequisitionBean() {
		super();
	}

	/**
	 * The page's look-up: the settlement with the code typed becomes a new requisition through
	 * SettlementBean.makeRequisition, which also lists it in the settlement panel.
	 */
	public String findSettlement() {
		ApplicationMessageBean applicationMessageBean = getApplicationMessageBean();
		SettlementBean settlementBean = getSettlementBean();
		try {
			SettlementEntity settlement = (SettlementEntity) settlementBean.loadSettlementBySettleCode(settlementCode.trim(), null);
			if (settlement == null) {
				applicationMessageBean.insertMessage("No settlement has the code " + settlementCode, "error-mssg");
				return "";
			}
			settlementBean.clearCache();
			return settlementBean.makeRequisition(settlement);
		} catch (Exception ex) {
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * The page's look-up of a saved requisition by the number typed, with its settlements in the
	 * settlement panel.
	 */
	public String loadRequisition() {
		ApplicationMessageBean applicationMessageBean = getApplicationMessageBean();
		try {
			if (loadRequisitionByReqNumber(requisitionNumber.trim()) == null) {
				applicationMessageBean.insertMessage("No requisition has the number " + requisitionNumber, "error-mssg");
				return "";
			}
			getSettlementBean().loadSettlementBySettleCode(paymentRequisition.getClaimNumber(), paymentRequisition.getSettlementType(), paymentRequisition);
		} catch (Exception ex) {
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * The saved requisition of this number, with its flow states and approval steps rebuilt by
	 * PayReqflowBean. It becomes the current requisition. Null when there is none.
	 */
	public PaymentRequisitionEntity loadRequisitionByReqNumber(String requisitionNumber) throws Exception {
		PaymentRequisitionEntity criteria = new PaymentRequisitionEntity();
		criteria.setRequisitionNumber(requisitionNumber);
		List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		if (entityList.isEmpty()) {
			return null;
		}
		PaymentRequisitionEntity requisition = (PaymentRequisitionEntity) entityList.get(0);
		RequisitionFlowStateEntity stateCriteria = new RequisitionFlowStateEntity();
		stateCriteria.setRequisitionNumber(requisitionNumber);
		getPayReqflowBean().loadRequisitionFlowState(requisition, new ArrayList<PaymentRequisitionEntity>(), stateCriteria,
				Money.valueOf(requisition.getAmount()), getUserManagerBean().getUserAccount(), 0);
		paymentRequisition = requisition;
		return requisition;
	}

	/**
	 * Raises the requisition that pays the settlement; claimNumber is the settlement code.
	 */
	public void createRequisitionFromSettlement(SettlementEntity settlement) throws Exception {
		createRequisition(settlement.getSettlementCode(), settlement.getClientName(), settlement.getSettlementAmount(), settlement);
	}

	/**
	 * Raises one requisition for the settlements of the group, for their total; claimNumber is
	 * the group code, payee and accounts are those of the first settlement.
	 */
	public void createRequisitionFromSettlement(GroupSettlementEntity groupSettlement, List<SettlementEntity> settlementList) throws Exception {
		createRequisition(groupSettlement.getSettlementCode(), settlementList.get(0).getClientName(), totalOf(settlementList), settlementList.get(0));
	}

	/**
	 * As the group form of createRequisitionFromSettlement; the payee is the agent.
	 */
	public void createRequisitionFromCommissionSettlement(GroupSettlementEntity groupSettlement, List<CommissionSettlementEntity> settlementList) throws Exception {
		createRequisition(groupSettlement.getSettlementCode(), settlementList.get(0).getAgentName(), totalOf(settlementList), settlementList.get(0));
	}

	/**
	 * Raises the requisition that pays a sales return back to the client of the order;
	 * claimNumber is the order number.
	 */
	public void createRequisitionListFromSalesReturn(SalesOrderEntity salesOrder, double totalSalesReturnAmount) throws Exception {
		SettlementEntity settlement = new SettlementEntity();
		settlement.setSettlementType(SettlementType.SALES_RETURN_PAYOUT);
		settlement.setCurrencyCode(salesOrder.getCurrencyCode());
		createRequisition(salesOrder.getOrderNumber(), salesOrder.getClientCode(), totalSalesReturnAmount, settlement);
	}

	private static double totalOf(List<? extends SettlementEntity> settlementList) {
		double total = 0;
		for (SettlementEntity settlement : settlementList) {
			total += settlement.getSettlementAmount();
		}
		return total;
	}

	/**
	 * A new numbered requisition, dated today, of the settlement's type, accounts, currency and
	 * description, becomes the current one. Its first flow state puts it at the first approval
	 * step.
	 */
	private void createRequisition(String claimNumber, String payee, double amount, SettlementEntity settlement) throws Exception {
		paymentRequisition = new PaymentRequisitionEntity();
		paymentRequisition.setRequisitionNumber(generateRequisitionNumber());
		paymentRequisition.setRequisitionDate(new Date());
		paymentRequisition.setClaimNumber(claimNumber);
		paymentRequisition.setPayee(payee);
		paymentRequisition.setAmount(amount);
		paymentRequisition.setSettlementType(settlement.getSettlementType());
		paymentRequisition.setDebitAccountCode(settlement.getDebitAccountCode());
		paymentRequisition.setCreditAccountCode(settlement.getCreditAccountCode());
		paymentRequisition.setCurrencyCode(settlement.getCurrencyCode());
		paymentRequisition.setRequisitionDesc(settlement.getExpenseDesc());
		paymentRequisition = getPayReqflowBean().createPayReqFlowState(paymentRequisition,
				getActionStageBean().getPayReqFirstApprovalStep().getApprovalStepID(), Money.valueOf(amount), true);
	}

	/**
	 * Saves the current requisition and its flow states in one transaction; rows that exist are
	 * updated.
	 */
	public String executeInsureRequisitionPersistence() {
		ApplicationMessageBean applicationMessageBean = getApplicationMessageBean();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try {
			saveRequisition(dataServer);
			dataServer.endTransaction();
			applicationMessageBean.insertMessage("Payment Requisition " + paymentRequisition.getRequisitionNumber() + " has been saved", "success-mssg");
		} catch (Exception ex) {
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return "";
	}

	private void saveRequisition(FinultimatePersistenceRemote dataServer) throws Exception {
		dataServer.updateData(paymentRequisition);
		for (RequisitionFlowStateEntity flowState : paymentRequisition.getWorkFlowStateList()) {
			flowState.setRequisitionNumber(paymentRequisition.getRequisitionNumber());
			dataServer.updateData(flowState);
		}
	}

	/**
	 * The page's approval: moves the current requisition on by one step, in one transaction.
	 */
	public String approve() {
		ApplicationMessageBean applicationMessageBean = getApplicationMessageBean();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try {
			approveRequisition();
			dataServer.endTransaction();
			applicationMessageBean.insertMessage("Payment Requisition " + paymentRequisition.getRequisitionNumber() + ": "
					+ paymentRequisition.getCurrentApprovalStep().getApprovalDesc(), "success-mssg");
		} catch (Exception ex) {
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		return "";
	}

	/**
	 * Moves the current requisition on from the step it stands at, then saves it. The limit of
	 * that step for the amount names the next step; a step without limits leads to the following
	 * step. After a final limit (next step -1) or the last step the requisition is approved: it
	 * stands one past the last step, and stays there.
	 */
	public void approveRequisition() throws Exception {
		ActionStageBean actionStageBean = getActionStageBean();
		int lastStepID = actionStageBean.getPayReqLastApprovalStep().getApprovalStepID();
		int stepID = paymentRequisition.getApprovalStateID();
		if (stepID > lastStepID) {
			return;
		}
		ApprovalLimitEntity limit = actionStageBean.findPayReqApprovalLimitByStepIDAndAmount(stepID, paymentRequisition.getAmount());
		int nextStepID = limit == null ? stepID + 1 : limit.getNextApprovalStepID();
		if (nextStepID < 0 || nextStepID > lastStepID) {
			getPayReqflowBean().createTerminalFlowState(paymentRequisition, getUserManagerBean().getUserAccount(), lastStepID);
		} else {
			getPayReqflowBean().createPayReqFlowState(paymentRequisition, nextStepID, Money.valueOf(paymentRequisition.getAmount()), true);
		}
		saveRequisition(FinanceServiceLocator.locateFinancePersistenceManager());
	}

	/**
	 * The next requisition number: prefix, the year's last two digits and the padded serial
	 * (PRQ/24/000042).
	 */
	public String generateRequisitionNumber() {
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		String serial = appPropBean.getValue(REQUISITION_NO_ID, "1", true).trim();
		int serialLength = Integer.parseInt(appPropBean.getValue(REQUISITION_NO_SERIAL_LEN, REQUISITION_NO_SERIAL_LEN_VALUE, false));
		while (serial.length() < serialLength) {
			serial = "0" + serial;
		}
		return appPropBean.getValue(REQUISITION_NO_PREFIX, REQUISITION_NO_PREFIX_VALUE, false) + "/"
				+ String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + serial;
	}

	private ApplicationMessageBean getApplicationMessageBean() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		return applicationMessageBean;
	}

	private SettlementBean getSettlementBean() {
		SettlementBean settlementBean = (SettlementBean) CommonBean.getBeanFromContext("#{sessionScope.settlementBean}", SettlementBean.class);
		if (settlementBean == null) {
			settlementBean = new SettlementBean();
			CommonBean.setBeanToContext("#{sessionScope.settlementBean}", SettlementBean.class, settlementBean);
		}
		return settlementBean;
	}

	private ActionStageBean getActionStageBean() {
		ActionStageBean actionStageBean = (ActionStageBean) CommonBean.getBeanFromContext("#{sessionScope.actionStageBean}", ActionStageBean.class);
		if (actionStageBean == null) {
			actionStageBean = new ActionStageBean();
			CommonBean.setBeanToContext("#{sessionScope.actionStageBean}", ActionStageBean.class, actionStageBean);
		}
		return actionStageBean;
	}

	private PayReqflowBean getPayReqflowBean() {
		PayReqflowBean payReqflowBean = (PayReqflowBean) CommonBean.getBeanFromContext("#{sessionScope.payReqflowBean}", PayReqflowBean.class);
		if (payReqflowBean == null) {
			payReqflowBean = new PayReqflowBean();
			CommonBean.setBeanToContext("#{sessionScope.payReqflowBean}", PayReqflowBean.class, payReqflowBean);
		}
		return payReqflowBean;
	}

	private UserManagerBean getUserManagerBean() {
		UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
		if (userManagerBean == null) {
			userManagerBean = new UserManagerBean();
			CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
		}
		return userManagerBean;
	}

	public PaymentRequisitionEntity getPaymentRequisition() {
		return paymentRequisition;
	}

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}

	public String getRequisitionNumber() {
		return requisitionNumber;
	}

	public void setRequisitionNumber(String requisitionNumber) {
		this.requisitionNumber = requisitionNumber;
	}
}
