/*
 * Builds the list of receipts paid within a date range for a daily annuity collections report.
 * Each receipt gets lookup descriptions and, on payment channel 1, bank details and an allocation
 * reference. processDailyAnnuityCollectionsReport queries receipts by payment date and resolves
 * the payment type, channel and business module names through session-scoped lookup beans. For
 * receipts with bank info it calls getReceiptAllocationReference. Results go into receiptList,
 * sorted by receipt number, and errors are shown through the request-scoped message bean. Both
 * date fields must be set before the process method runs, or the list stays empty.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.quametro.finance.collections.beans.BusinessModuleBean;
import com.quametro.finance.collections.entities.BankInfoEntity;
import com.quametro.finance.collections.entities.BusinessModuleEntity;
import com.quametro.finance.collections.entities.CollectionModeEntity;
import com.quametro.finance.collections.entities.CollectionSourceEntity;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.common.setup.beans.CollectionModeBean;
import com.pelbevo.dynamo.common.setup.beans.CollectionSourceBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean(name="dailyProductionBean")
@SessionScoped
public class DailyProductionBean implements Serializable{

	private ReceiptEntity receipt = new ReceiptEntity();
	private BankInfoEntity bankInfo = new BankInfoEntity();
	private List<ReceiptEntity> receiptList = new ArrayList<ReceiptEntity>();
	private PaymentAdviceEntity paymentAdvice = new PaymentAdviceEntity();
	private List<PaymentAdviceEntity> paymentAdviceList = new ArrayList<PaymentAdviceEntity>();
	/**
	 * Both dates are required; with either one null the process method runs no query.
	 */
	private Date paymentStartDate;	
	private Date paymentEndDate;


	public String processDailyAnnuityCollectionsReport() {

		// Replaced on every call, so a run without both dates shows an empty list.
		receiptList = new ArrayList<ReceiptEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		boolean hasCriteria = false;
		ReceiptEntity criteria = new ReceiptEntity();

		// Both bounds are on paymentDate and are inclusive (>= start, <= end), passed as strings
		// from DateUtil.getDateAsString.
		if(paymentStartDate != null && paymentEndDate != null) {
			QueryRange queryRange = null;
			QueryFieldData queryFieldData = null;
			FieldData fieldData = null;

			Map<String, QueryRange> queryRangeMap = new HashMap<String, QueryRange>();
			queryRange = new QueryRange();
			queryFieldData = new QueryFieldData();
			fieldData = new FieldData();
			fieldData.setFieldName("paymentDate");
			fieldData.setFieldValue(DateUtil.getDateAsString(paymentStartDate));
			queryFieldData.setFieldData(fieldData);
			queryFieldData.setFieldOperator(">=");
			queryRange.setLowerBoundField(queryFieldData);

			queryFieldData = new QueryFieldData();
			fieldData = new FieldData();
			fieldData.setFieldName("paymentDate");
			fieldData.setFieldValue(DateUtil.getDateAsString(paymentEndDate));
			queryFieldData.setFieldData(fieldData);
			queryFieldData.setFieldOperator("<=");
			queryRange.setUpperBoundField(queryFieldData);
			criteria.getQueryRangeMap().put("paymentDate", queryRange);
			hasCriteria = true;
		}


		// Each lookup bean is taken from the session, or created and stored there when absent, so
		// later calls reuse it.
		if(hasCriteria) {
			//Load the lookup beans used to fill in the descriptions
			CollectionModeBean collectionModeBean =   (CollectionModeBean) CommonBean.getBeanFromContext("#{sessionScope.collectionModeBean}", CollectionModeBean.class);
			if(collectionModeBean == null) {
				collectionModeBean = new CollectionModeBean();
				CommonBean.setBeanToContext("#{sessionScope.collectionModeBean}", CollectionModeBean.class, collectionModeBean);
			}

			BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
			if(bankManagerBean == null) {
				bankManagerBean = new BankManagerBean();
				CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
			}

			CollectionSourceBean collectionSourceBean =  (CollectionSourceBean) CommonBean.getBeanFromContext("#{sessionScope.collectionSourceBean}", CollectionSourceBean.class);
			if(collectionSourceBean == null) {
				collectionSourceBean = new CollectionSourceBean();
				CommonBean.setBeanToContext("#{sessionScope.collectionSourceBean}", CollectionSourceBean.class, collectionSourceBean);
			}

			BusinessModuleBean businessModuleBean = (BusinessModuleBean) CommonBean.getBeanFromContext("#{sessionScope.businessModuleBean}", BusinessModuleBean.class);
			if(businessModuleBean == null) {
				businessModuleBean = new BusinessModuleBean();
				CommonBean.setBeanToContext("#{sessionScope.businessModuleBean}", BusinessModuleBean.class, businessModuleBean);
			}

			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if(applicationMessageBean == null) {
				applicationMessageBean = new ApplicationMessageBean();
				CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
			}

			// An empty message is inserted before the query; the catch block below inserts the
			// error text with the error-mssg style instead.
			applicationMessageBean.insertMessage("", "");
			try {
				List<AbstractEntity> entityList = dataServer.findData(criteria);
				for(AbstractEntity entity : entityList) {
					// This local receipt shadows the bean's receipt field; each one is a fresh
					// entity returned by the query.
					ReceiptEntity receipt = (ReceiptEntity) entity;

					// A missing lookup leaves that description unset and the receipt is still
					// listed.
					CollectionModeEntity paymentType = collectionModeBean.findCollectionMode(receipt.getPaymentTypeID());
					if(paymentType != null) {
						receipt.setPaymentTypeDesc(paymentType.getCollectModeName());
					}


					CollectionSourceEntity sourceEntity = collectionSourceBean.findCollectionSource(receipt.getPaymentChannelID());
					if(sourceEntity != null) {
						receipt.setPaymentChannelDesc(sourceEntity.getSourceDesc());
					}

					BusinessModuleEntity bmEntity = businessModuleBean.findBusinessModule(receipt.getSubsystemID());
					if(bmEntity != null) {
						receipt.setSubsystemName(bmEntity.getBusinessModuleName());
					}

					// Only channel 1 receipts get bank info. The first BankInfoEntity matching the
					// receipt number is used, and the bank name is filled only for a positive bank
					// ID. The allocation reference is set only when bank info is found, at the
					// cost of one more query per receipt.
					if(receipt.getPaymentChannelID() == 1) {

						//Then get bank info;
						BankInfoEntity biCriteria = new BankInfoEntity();
						biCriteria.setReceiptNumber(receipt.getReceiptNumber());
						List<AbstractEntity> biEntityList = dataServer.findData(biCriteria);
						if(biEntityList != null && biEntityList.size() > 0) {
							BankInfoEntity receiptDet = (BankInfoEntity)biEntityList.get(0);
							if(receiptDet.getBankID() > 0) {
								BankEntity bank = bankManagerBean.findBankByBankID(receiptDet.getBankID());
								if(bank != null) {
									receiptDet.setBankName(bank.getBankName());
								}
							}
							receipt.setReceiptDetail(receiptDet);

							receipt.setReferenceNumber(getReceiptAllocationReference(receipt));
						}
					}

					receiptList.add(receipt);
				}	

				//Sort the receipts by receipt number
				Collections.sort(receiptList, new Comparator<ReceiptEntity>() {

					@Override
					public int compare(ReceiptEntity o1, ReceiptEntity o2) {
						return o1.getReceiptNumber().compareTo(o2.getReceiptNumber());
					}
				});


			}catch(Exception ex) {
				// The failure is printed and its message shown to the user, and the method still
				// returns the empty outcome below.
				ex.printStackTrace();
				applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			}
		}

		return "";
	}

	/**
	 * Follows each receipt-advice map row to its payment advice. One advice gives its module
	 * reference, more than one gives "Multiple", and none leaves the value unchanged. Each map row
	 * overwrites the result, so the last row with any advice wins: rows yielding references A then
	 * B return B. With no map rows the result is an empty string.
	 */
	public String getReceiptAllocationReference(ReceiptEntity receipt) {
		String referenceNumber = "";
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		try {
			ReceiptAdviceMapEntity ramCriteria = new ReceiptAdviceMapEntity();
			ramCriteria.setReceiptNumber(receipt.getReceiptNumber());
			List<AbstractEntity> entityList = dataServer.findData(ramCriteria);
			for(AbstractEntity entity : entityList) {
				ReceiptAdviceMapEntity ramEntity = (ReceiptAdviceMapEntity) entity;
				PaymentAdviceEntity criteria = new PaymentAdviceEntity();
				criteria.setPaymentAdviceID(ramEntity.getPaymentAdviceID());
				List<AbstractEntity> paEntityList = dataServer.findData(criteria);
				if(paEntityList != null && paEntityList.size() > 0) {
					// Lookup is by payment advice ID, so "Multiple" appears only when that query
					// returns two or more advices for one ID.
					if(paEntityList.size() == 1) {
						PaymentAdviceEntity payAdvice = (PaymentAdviceEntity)paEntityList.get(0);
						referenceNumber = payAdvice.getModuleReference();
					}else {
						referenceNumber = "Multiple";
					}
				}
			}
		}catch(Exception ex) {
			// On failure the reference found so far, possibly empty, is returned, and the error
			// goes to the request's message bean.
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		return referenceNumber;
	}
	public ReceiptEntity getReceipt() {
		return receipt;
	}
	public void setReceipt(ReceiptEntity receipt) {
		this.receipt = receipt;
	}

	public BankInfoEntity getBankInfo() {
		return bankInfo;
	}
	public void setBankInfo(BankInfoEntity bankInfo) {
		this.bankInfo = bankInfo;
	}
	public List<ReceiptEntity> getReceiptList() {
		return receiptList;
	}
	public void setReceiptList(List<ReceiptEntity> receiptList) {
		this.receiptList = receiptList;
	}
	public PaymentAdviceEntity getPaymentAdvice() {
		return paymentAdvice;
	}
	public void setPaymentAdvice(PaymentAdviceEntity paymentAdvice) {
		this.paymentAdvice = paymentAdvice;
	}
	public List<PaymentAdviceEntity> getPaymentAdviceList() {
		return paymentAdviceList;
	}
	public void setPaymentAdviceList(List<PaymentAdviceEntity> paymentAdviceList) {
		this.paymentAdviceList = paymentAdviceList;
	}

	public Date getPaymentStartDate() {
		return paymentStartDate;
	}

	public void setPaymentStartDate(Date paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}

	public Date getPaymentEndDate() {
		return paymentEndDate;
	}

	public void setPaymentEndDate(Date paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}
	
	
	
}
