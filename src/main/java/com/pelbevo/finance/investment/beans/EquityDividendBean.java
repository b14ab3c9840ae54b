package com.pelbevo.finance.investment.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.EquityDividendEntity;
import com.pelbevo.finance.investment.dataobjects.EquityMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.EquityStockEntity;
import com.pelbevo.finance.investment.dataobjects.FundTransactionType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;
import com.quametro.finance.collections.beans.PaymentCollectionBean;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.finance.gledger.entities.FundTransactionSource;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped declared dividends (EQTY_DIVIDEND_DCLRD): a search form, its result list, and the
 * collection of a dividend. raiseDebitAdvice raises the advice of the net dividend due on the
 * stock; processPayment then receives that advice and credits the fund that holds the stock. The
 * dividend job calls both with no faces context, so every collaborator is created when absent.
 */
@SessionScoped
@ManagedBean(name = "equityDividendBean")
public class EquityDividendBean implements Serializable {

	private EquityDividendEntity equityDividend = new EquityDividendEntity();
	private List<EquityDividendEntity> equityDividendList = new ArrayList<EquityDividendEntity>();
	private PaymentAdviceEntity paymentAdvice;
	private EquityMandateItemEntity equityFundRequest;

	public EquityDividendBean() {
		super();
	}

	/**
	 * Replaces the list with the dividends that the form matches.
	 */
	public String findEquityDividendByCriteria() throws Exception {
		equityDividendList = new ArrayList<EquityDividendEntity>();
		for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(equityDividend)) {
			equityDividendList.add((EquityDividendEntity) entity);
		}
		return "";
	}

	/**
	 * Saves a payment advice for the dividend's net amount, referenced "DIV/" and the dividend ID,
	 * in the currency of the fund request that holds the stock. It becomes the advice that
	 * processPayment receives.
	 */
	public void raiseDebitAdvice(EquityDividendEntity dividend) throws Exception {
		EquityStockEntity stock = getEquityStockBean().findEquityStockByID(dividend.getEquityStockID());
		EquityMandateItemEntity criteria = new EquityMandateItemEntity();
		criteria.setEquityStockID(dividend.getEquityStockID());
		equityFundRequest = dividend.getEquityStockID() == 0 ? null : (EquityMandateItemEntity) InvestmentFundBean.findFirst(criteria);
		paymentAdvice = new PaymentAdviceEntity();
		paymentAdvice.setModuleReference("DIV/" + dividend.getEquityDividendID());
		paymentAdvice.setNarration(dividend.getDividendType() + " DIVIDEND ON " + (stock == null ? "" : stock.getEquityStockName()));
		paymentAdvice.setAmount(dividend.getNetDividendAmount());
		if (equityFundRequest != null) {
			paymentAdvice.setCurrencyCode(equityFundRequest.getCurrencyCode());
		}
		paymentAdvice.setTransactionSource(Constants.INVESTMENT_TRAN_SRC_CODE);
		paymentAdvice.setEntryDate(new Date());
		UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
		if (userManagerBean == null) {
			userManagerBean = new UserManagerBean();
			CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
		}
		paymentAdvice.setUserName(userManagerBean.getUserAccount().getUserName());
		PaymentCollectionBean paymentCollectionBean = getPaymentCollectionBean();
		paymentCollectionBean.setReceiptList(new ArrayList<ReceiptEntity>());
		paymentCollectionBean.savePaymentAdvice(paymentAdvice, null);
	}

	/**
	 * Receives the advice last raised: a receipt for its amount, mapped to it, and a credit of that
	 * receipt to the fund of the holding fund request (none when no request holds the stock), all
	 * in one transaction.
	 */
	public void processPayment() throws Exception {
		ReceiptEntity receipt = new ReceiptEntity();
		receipt.setAmount(paymentAdvice.getAmount());
		receipt.setCurrencyCode(paymentAdvice.getCurrencyCode());
		receipt.setNarration(paymentAdvice.getNarration());
		receipt.setTransactionSource(Constants.INVESTMENT_TRAN_SRC_CODE);
		receipt.setPaymentDate(new Date());
		receipt.setTimeStamp(new Date());
		receipt.setUserName(paymentAdvice.getUserName());
		List<ReceiptEntity> receiptList = new ArrayList<ReceiptEntity>();
		receiptList.add(receipt);
		PaymentCollectionBean paymentCollectionBean = getPaymentCollectionBean();
		paymentCollectionBean.setReceiptList(receiptList);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try {
			paymentCollectionBean.savePaymentAdvice(paymentAdvice, null);
			if (equityFundRequest != null) {
				FundLedgerManagerBean fundLedgerManagerBean = (FundLedgerManagerBean) CommonBean.getBeanFromContext("#{sessionScope.fundLedgerManagerBean}", FundLedgerManagerBean.class);
				if (fundLedgerManagerBean == null) {
					fundLedgerManagerBean = new FundLedgerManagerBean();
					CommonBean.setBeanToContext("#{sessionScope.fundLedgerManagerBean}", FundLedgerManagerBean.class, fundLedgerManagerBean);
				}
				fundLedgerManagerBean.postToInvestmentFund(receipt, equityFundRequest.getInvestmentFundID(), FundTransactionType.CREDIT, dataServer, FundTransactionSource.EQUITY_TRAN);
			}
			dataServer.endTransaction();
		} catch (Exception ex) {
			dataServer.rollbackTransaction();
			throw ex;
		}
	}

	private EquityStockBean getEquityStockBean() {
		EquityStockBean equityStockBean = (EquityStockBean) CommonBean.getBeanFromContext("#{sessionScope.equityStockBean}", EquityStockBean.class);
		if (equityStockBean == null) {
			equityStockBean = new EquityStockBean();
			CommonBean.setBeanToContext("#{sessionScope.equityStockBean}", EquityStockBean.class, equityStockBean);
		}
		return equityStockBean;
	}

	private PaymentCollectionBean getPaymentCollectionBean() {
		PaymentCollectionBean paymentCollectionBean = (PaymentCollectionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class);
		if (paymentCollectionBean == null) {
			paymentCollectionBean = new PaymentCollectionBean();
			CommonBean.setBeanToContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class, paymentCollectionBean);
		}
		return paymentCollectionBean;
	}

	public EquityDividendEntity getEquityDividend() {
		return equityDividend;
	}

	public void setEquityDividend(EquityDividendEntity equityDividend) {
		this.equityDividend = equityDividend;
	}

	public List<EquityDividendEntity> getEquityDividendList() {
		return equityDividendList;
	}
}
