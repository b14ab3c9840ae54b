package com.pelbevo.insure.underwriting.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.requisition.beans.SettlementBean;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.insure.products.beans.ProductTypeBean;
import com.pelbevo.insure.products.dataobjects.AnnuityProductTypeEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The annuity policies: the policy of the quote form and the criteria of a search, the policies
 * a search finds with their holder, client and product, and the settlements paid out on them. The
 * settlement members lead to SettlementBean.
 */
@SessionScoped
@ManagedBean(name = "policyUnderwritingBean")
public class PolicyUnderwritingBean implements Serializable {

	public static String PAYMENT_SETTLEMT_ID = SettlementBean.PAYMENT_SETTLEMT_ID;

	private PolicyEntity policy = new PolicyEntity();
	private List<PolicyEntity> policyList = new ArrayList<>();
	private List<SettlementEntity> settlementList = new ArrayList<>();

	public static String generateSettlementNumber(long settlementSerial, ApplicationPropertyBean appPropBean) throws Exception {
		return SettlementBean.generateSettlementNumber(settlementSerial, appPropBean);
	}

	/**
	 * Makes the payment requisition of the settlement through the session's settlement bean and
	 * returns the requisition page.
	 */
	public static String makeRequisition(SettlementEntity settlement) throws Exception {
		SettlementBean settlementBean = (SettlementBean) CommonBean.getBeanFromContext("#{sessionScope.settlementBean}", SettlementBean.class);
		if (settlementBean == null) {
			settlementBean = new SettlementBean();
			CommonBean.setBeanToContext("#{sessionScope.settlementBean}", SettlementBean.class, settlementBean);
		}
		return settlementBean.makeRequisition(settlement);
	}

	/**
	 * Lists the policies that match the policy taken as criteria.
	 */
	public String searchPolicy() {
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		policyList = new ArrayList<>();
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(policy)) {
				policyList.add(loadPolicyDetails((PolicyEntity) entity));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return "";
	}

	public PolicyEntity searchPolicyByPolicyNumber(String policyNumber) throws Exception {
		return searchPolicyByPolicyNoAndClientCode(policyNumber, "");
	}

	/**
	 * The first policy with the policy number and the client code (a blank one is no criterion),
	 * with its holder, client and product; null when there is none.
	 */
	public PolicyEntity searchPolicyByPolicyNoAndClientCode(String policyNumber, String clientCode) throws Exception {
		PolicyEntity criteria = new PolicyEntity();
		criteria.setPolicyNumber(policyNumber);
		criteria.setClientCode(clientCode);
		List<AbstractEntity> entityList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		return entityList.isEmpty() ? null : loadPolicyDetails((PolicyEntity) entityList.get(0));
	}

	/**
	 * The policy's account today: its age in whole years and months since inception, the
	 * instalments paid out since then (one at the end of each period of the holder's frequency)
	 * and their total, each escalated at the holder's rate once per year of policy age at its
	 * payment. A policy that has not started has paid nothing.
	 */
	public void computeAnnuityAccountStatus(PolicyEntity policy) {
		int policyMonths = 0;
		if (policy.getInceptionDate() != null && policy.getInceptionDate().before(new Date())) {
			Calendar inception = Calendar.getInstance();
			inception.setTime(policy.getInceptionDate());
			Calendar today = Calendar.getInstance();
			policyMonths = (today.get(Calendar.YEAR) - inception.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - inception.get(Calendar.MONTH)
					- (today.get(Calendar.DAY_OF_MONTH) < inception.get(Calendar.DAY_OF_MONTH) ? 1 : 0);
		}
		AnnuityFrequencyType frequency = findAnnuityFrequencyTypeBean().findFrequencyTypeByID(policy.getPolicyHolder().getFrequencyTypeID());
		int instalmentMonths = frequency == null ? 0 : 12 / (int) frequency.getNumberOfInstalments();
		int instalments = instalmentMonths == 0 ? 0 : policyMonths / instalmentMonths;
		double totalPayout = 0;
		for (int instalment = 1; instalment <= instalments; instalment++) {
			totalPayout += policy.getAnnuity() * Math.pow(1 + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), instalment * instalmentMonths / 12);
		}
		policy.setPolicyMonths(policyMonths);
		policy.setPolicyAge(policyMonths / 12);
		policy.setInstalmentPayments(instalments);
		policy.setTotalAnnuityPayoutToDate(totalPayout);
	}

	/**
	 * Fills the policy's holder (with its payout frequency), client record (with beneficiaries),
	 * client name and product description; returns the same policy.
	 */
	private PolicyEntity loadPolicyDetails(PolicyEntity policy) throws Exception {
		PolicyHolderEntity criteria = new PolicyHolderEntity();
		criteria.setPolicyID(policy.getPolicyID());
		List<AbstractEntity> holderList = FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
		if (!holderList.isEmpty()) {
			PolicyHolderEntity holder = (PolicyHolderEntity) holderList.get(0);
			holder.setPolicyNumber(policy.getPolicyNumber());
			AnnuityFrequencyType frequency = findAnnuityFrequencyTypeBean().findFrequencyTypeByID(holder.getFrequencyTypeID());
			if (frequency != null) {
				holder.setAnnuityFrequency(frequency.getNumberOfInstalments());
				holder.setAnnuityFrequencyDesc(frequency.getFrequencyTypeName());
			}
			policy.setPolicyHolder(holder);
		}
		// A bean of its own, so that the session's client choice stays as it is.
		ClientRecordEntity client = new ClientBean().loadClientRecordByClientCode(policy.getClientCode());
		if (client != null) {
			policy.setClientRecord(client);
			policy.setClientName(client.getClientName());
		}
		ProductTypeBean productTypeBean = (ProductTypeBean) CommonBean.getBeanFromContext("#{sessionScope.productTypeBean}", ProductTypeBean.class);
		if (productTypeBean == null) {
			productTypeBean = new ProductTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.productTypeBean}", ProductTypeBean.class, productTypeBean);
		}
		AnnuityProductTypeEntity product = productTypeBean.findProductTypeByID(policy.getProductTypeID());
		if (product != null) {
			policy.setProductTypeDesc(product.getProductTypeDesc());
		}
		return policy;
	}

	private AnnuityFrequencyTypeBean findAnnuityFrequencyTypeBean() {
		AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean) CommonBean.getBeanFromContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
		if (annuityFrequencyTypeBean == null) {
			annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class, annuityFrequencyTypeBean);
		}
		return annuityFrequencyTypeBean;
	}

	public PolicyEntity getPolicy() {
		return policy;
	}

	public void setPolicy(PolicyEntity policy) {
		this.policy = policy;
	}

	public List<PolicyEntity> getPolicyList() {
		return policyList;
	}

	public List<SettlementEntity> getSettlementList() {
		return settlementList;
	}
}
