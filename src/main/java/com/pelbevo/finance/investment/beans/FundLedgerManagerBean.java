/*
 * Keeps a ledger of money moving into and out of investment funds, for a session-scoped JSF page
 * and for other beans that post fund movements. Entries typed into the form are collected in a
 * pending list. postFundTransaction then saves them all in one transaction and credits each one to
 * its fund. The same list also holds search results from loadTransactionsByCriteria, filtered by
 * post-date range and fund. The createAndSaveFundLedger overloads each build one entry from a
 * receipt, mandate item, placement, transaction, interest or termination record, give it a
 * generated ID and reference code plus the current financial year and accounting period, and save
 * it through a persistence handle supplied by the caller, who owns the transaction. Collaborating
 * beans are fetched from session, request or application scope, and are created and stored there
 * when absent.
 */
package com.pelbevo.finance.investment.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.SQLStyle;
import com.brarevo.projects.menus.FinultimateCommons;
import com.brarevo.projects.menus.MenuManagerBean;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.finance.gledger.beans.AccountingPeriodBean;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.FundTransactionSource;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.investment.dataobjects.BondMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.BondPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.BondTransactionEntity;
import com.pelbevo.finance.investment.dataobjects.EquityMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.EquityPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.FundLedgerEntity;
import com.pelbevo.finance.investment.dataobjects.FundTransactionType;
import com.pelbevo.finance.investment.dataobjects.InvestmentFundEntity;
import com.pelbevo.finance.investment.dataobjects.InvestmentInterestEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarkeMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarketPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarketTranEntity;
import com.pelbevo.finance.investment.dataobjects.PlacementTerminationEntity;
import com.pelbevo.finance.investment.dataobjects.PropertyMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.PropertyPlacementEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.PrivilegeBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Session scope keeps fundLedger, fundLedgerList and the date range alive across requests in one
 * user session. The add-then-post flow depends on this: entries added in earlier requests are
 * still in the list when postFundTransaction runs.
 */
@SessionScoped
@ManagedBean(name="fundLedgerManagerBean")
public class FundLedgerManagerBean implements Serializable {
	
	/**
	 * Entry bound to the form. addFundTransaction moves it into the list and replaces it with a
	 * fresh instance. loadTransactionsByCriteria reads its investment fund ID as a search filter,
	 * and fundLedgerSelected points it at one row of the list.
	 */
	private FundLedgerEntity fundLedger = new FundLedgerEntity();
	/**
	 * Serves two roles: the pending entries that postFundTransaction will save, and the rows found
	 * by loadTransactionsByCriteria. A search starts with a new empty list, so entries added but
	 * not yet posted are dropped. A successful post also starts a new list.
	 */
	private List<FundLedgerEntity> fundLedgerList = new ArrayList<FundLedgerEntity>();
	private List<SelectItem> fundTransactionSrcItemList;
	/**
	 * Lower bound of the post-date search. The date filter is applied only when both this and
	 * endDate are non-null. With either one null, dates are ignored entirely.
	 */
	private Date startDate;
	/**
	 * Upper bound of the post-date search, compared with <= against postDate. See startDate for
	 * when the range is used at all.
	 */
	private Date endDate;
	
	/**
	 * Resets only the form entry. The pending list and the date range keep their values.
	 */
	public String clearCache() {
		fundLedger = new FundLedgerEntity();
		return "";
	}
	
	
	/**
	 * Adds the form entry to the pending list, or replaces it there, without touching the
	 * database. Presence is judged by the list's contains and indexOf, which rely on the entity's
	 * equals. An entry picked with fundLedgerSelected is the very object held in the list, so
	 * re-adding it after an edit finds it and sets it back at the same index instead of appending
	 * a second copy.
	 */
	public String addFundTransaction() {
		// Looks the fund bean up in session scope. When none exists yet, it creates one and stores
		// it there so later calls in the same session share it. Every collaborating bean in this
		// class is obtained with this same fetch-or-create pattern.
		InvestmentFundBean investmentFundBean = (InvestmentFundBean) CommonBean.getBeanFromContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class);
		if(investmentFundBean == null) {
			investmentFundBean = new InvestmentFundBean();
			CommonBean.setBeanToContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class, investmentFundBean);
		}
		
		// Whatever the form held, the type is forced to CREDIT and the post date to now. This
		// matches the credit update that postFundTransaction applies to each fund.
		fundLedger.setTransactionType(FundTransactionType.CREDIT);
		fundLedger.setPostDate(new Date());
		// Copies the fund's name onto the entry for display in the list. If no fund matches the
		// ID, for example when none was chosen, the name is left as it was and the entry is still
		// added.
		InvestmentFundEntity investFund = investmentFundBean.findInvestmentFundByID(fundLedger.getInvestmentFundID());
		if(investFund != null)
			fundLedger.setInvestmentFundName(investFund.getInvestmentFundName());
		
		if( !fundLedgerList.contains(fundLedger) ) {
			fundLedgerList.add(fundLedger);
		}
		else {
			int index = fundLedgerList.indexOf(fundLedger);
			fundLedgerList.set(index, fundLedger);
		}
		// A fresh instance is needed because the list now holds the old object. Keeping the old
		// one bound to the form would let the next edits change the stored entry as well.
		fundLedger = new FundLedgerEntity();
		return "";
	}
	
	
	/**
	 * Saves every entry in fundLedgerList and credits each one to its fund, stamping the current
	 * financial year and accounting period first. The list is cleared after a successful post.
	 */
	public String postFundTransaction() {
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		InvestmentFundBean investmentFundBean = (InvestmentFundBean) CommonBean.getBeanFromContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class);
		if(investmentFundBean == null) {
			investmentFundBean = new InvestmentFundBean();
			CommonBean.setBeanToContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class, investmentFundBean);
		}
		
		// The message bean is kept in request scope, unlike the session-scoped beans above, so the
		// messages set here belong to the current request only.
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		// One transaction covers every entry in the list. A failure on any entry rolls back the
		// entries saved before it and the fund updates made through the same handle.
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		dataServer.beginTransaction();
		try {
			// The loop variable hides the field of the same name. Inside the loop, fundLedger is
			// the list element, not the form entry.
			for(FundLedgerEntity fundLedger : fundLedgerList) {
				// The current year and period are fetched again for every entry. If either lookup
				// returns null, the entry keeps whatever year or period fields it already had and
				// is still saved.
				FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
				if(finYear != null) {
					fundLedger.setFinancialYearID(finYear.getFinancialYearID());
					fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
				}
				AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
				if(acctPeriod != null) {
					fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
					fundLedger.setPeriodName(acctPeriod.getPeriodName());
				}
				
				// Each entry gets its own ID and reference code just before it is saved.
				// generateLedgerCodeAndID returns the object it was given, so the list element
				// itself carries the new values. The entry is saved first and then passed to the
				// fund update, both through the same handle.
				fundLedger = generateLedgerCodeAndID(fundLedger);
				dataServer.saveData(fundLedger);
				investmentFundBean.updateFundWithCreditLedger(fundLedger, dataServer);
			}
			
			// The list is replaced only after the commit succeeds. On failure it keeps every
			// entry, so the user can post again; a retry assigns new IDs and codes, because
			// generateLedgerCodeAndID overwrites them.
			dataServer.endTransaction();
			fundLedgerList = new ArrayList<FundLedgerEntity>();
			applicationMessageBean.insertMessage("The Fund Transaction list has been saved/updated.", "success-mssg");
			
		}
		catch (SQLException ex) {
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		catch (Exception ex) {
			dataServer.rollbackTransaction();
			ex.printStackTrace();
			applicationMessageBean.insertMessage( ex.getMessage(), "error-mssg" );
		}
		return "";
	}
	
	/**
	 * Calls FinultimateCommons.captureRequestingResource and then returns the ledger details page
	 * as the navigation outcome.
	 */
	public String gotoLedgerDetails() {
		FinultimateCommons.captureRequestingResource();
		return "fundledgerdetailview.xhtml";
	}
	
	/**
	 * Rebuilds fundLedgerList from the database, using the date range and the form entry's fund ID
	 * as filters. It then fills each row's display fields: fund name, financial year number,
	 * period name and a transaction title chosen by source. With no filter set, no query runs and
	 * the list stays empty rather than loading every entry. Unlike postFundTransaction, errors are
	 * not caught here; they propagate to the caller through the throws clause.
	 */
	public String loadTransactionsByCriteria() throws Exception {

		EquityFundRequestBean equityFundRequestBean = (EquityFundRequestBean) CommonBean.getBeanFromContext("#{sessionScope.equityFundRequestBean}", EquityFundRequestBean.class);
		if(equityFundRequestBean == null) {
			equityFundRequestBean = new EquityFundRequestBean();
			CommonBean.setBeanToContext("#{sessionScope.equityFundRequestBean}", EquityFundRequestBean.class, equityFundRequestBean);
		}
		
		BondFundRequestBean bondFundRequestBean = (BondFundRequestBean) CommonBean.getBeanFromContext("#{sessionScope.bondFundRequestBean}", BondFundRequestBean.class);
		if(bondFundRequestBean == null) {
			bondFundRequestBean = new BondFundRequestBean();
			CommonBean.setBeanToContext("#{sessionScope.bondFundRequestBean}", BondFundRequestBean.class, bondFundRequestBean);
		}
		
		MoneyMarketFundRequestBean moneyMarketFundRequestBean = (MoneyMarketFundRequestBean) CommonBean.getBeanFromContext("#{sessionScope.moneyMarketFundRequestBean}", MoneyMarketFundRequestBean.class);
		if(moneyMarketFundRequestBean == null) {
			moneyMarketFundRequestBean = new MoneyMarketFundRequestBean();
			CommonBean.setBeanToContext("#{sessionScope.moneyMarketFundRequestBean}", MoneyMarketFundRequestBean.class, moneyMarketFundRequestBean);
		}
		
		PropertyFundRequestBean propertyFundRequestBean = (PropertyFundRequestBean) CommonBean.getBeanFromContext("#{sessionScope.propertyFundRequestBean}", PropertyFundRequestBean.class);
		if(propertyFundRequestBean == null) {
			propertyFundRequestBean = new PropertyFundRequestBean();
			CommonBean.setBeanToContext("#{sessionScope.propertyFundRequestBean}", PropertyFundRequestBean.class, propertyFundRequestBean);
		}
		
		InvestBankAccountBean investBankAccountBean = (InvestBankAccountBean) CommonBean.getBeanFromContext("#{sessionScope.investBankAccountBean}", InvestBankAccountBean.class);
		if(investBankAccountBean == null) {
			investBankAccountBean = new InvestBankAccountBean();
			CommonBean.setBeanToContext("#{sessionScope.investBankAccountBean}", InvestBankAccountBean.class, investBankAccountBean);
		}
		
		InvestmentFundBean investmentFundBean = (InvestmentFundBean) CommonBean.getBeanFromContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class);
		if(investmentFundBean == null) {
			investmentFundBean = new InvestmentFundBean();
			CommonBean.setBeanToContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class, investmentFundBean);
		}
		
		MenuManagerBean menuManagerBean = (MenuManagerBean) CommonBean.getBeanFromContext("#{sessionScope.menuManagerBean}", MenuManagerBean.class);
		if(menuManagerBean == null ) {
			menuManagerBean = new MenuManagerBean();
			CommonBean.setBeanToContext("#{sessionScope.menuManagerBean}", MenuManagerBean.class, menuManagerBean);
		}
		
		PrivilegeBean privilegeBean = (PrivilegeBean) CommonBean.getBeanFromContext("#{sessionScope.privilegeBean}", PrivilegeBean.class);
		if(privilegeBean == null) {
			privilegeBean = new PrivilegeBean();
			CommonBean.setBeanToContext("#{sessionScope.privilegeBean}", PrivilegeBean.class, privilegeBean);
		}
		
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		// The list is replaced before any check, so even a search with no criteria clears pending
		// or earlier rows.
		fundLedgerList = new ArrayList<FundLedgerEntity>();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// Search template passed to findData. Only the fund ID and the post-date range are set on
		// it below.
		FundLedgerEntity criteria = new FundLedgerEntity();
		boolean hasCriteria = false;
		// Both dates are needed. With only one set, the range is skipped, and the search runs only
		// if a fund is chosen.
		if(startDate != null && endDate != null) {
			
			QueryRange queryRange = new QueryRange();
			QueryFieldData queryFieldData = new QueryFieldData();
			FieldData fieldData = new  FieldData();
			fieldData.setFieldName("postDate");
			
			// With Oracle-style SQL the bound is passed as a string made by
			// DateUtil.getDateAsString; other styles receive the Date object itself. The upper
			// bound makes the same choice.
			if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
				fieldData.setFieldValue(DateUtil.getDateAsString(startDate));
			}
			else fieldData.setFieldValue(startDate);
			queryFieldData.setFieldData(fieldData);
			// The lower bound is inclusive (>=), and the upper bound below is inclusive as well
			// (<=).
			queryFieldData.setFieldOperator(">=");
			
			queryRange.setLowerBoundField(queryFieldData);
			
			queryFieldData = new QueryFieldData();
			fieldData = new  FieldData();
			fieldData.setFieldName("postDate");
			
			if(CommonBean.SQL_STYLE == SQLStyle.ORACLE_STYLE) {
				fieldData.setFieldValue(DateUtil.getDateAsString(endDate));
			}
			else fieldData.setFieldValue(endDate);
			queryFieldData.setFieldData(fieldData);
			queryFieldData.setFieldOperator("<=");
			
			queryRange.setUpperBoundField(queryFieldData);
			
			// The range is keyed by postDate, the same field name set on both bound fields.
			criteria.getQueryRangeMap().put("postDate", queryRange);
			hasCriteria = true;
		}
		// A fund ID of zero or below means no fund filter. For example, with fund 7 chosen and no
		// dates, the query returns every entry of fund 7 across all dates.
		if(this.fundLedger.getInvestmentFundID() > 0L ) {
			criteria.setInvestmentFundID(this.fundLedger.getInvestmentFundID());
			hasCriteria = true;
		}
		if(hasCriteria) {
			// Results come back as AbstractEntity and are cast to FundLedgerEntity one by one in
			// the loop.
			List<AbstractEntity> baseFundLedgerList = dataServer.findData(criteria);
			privilegeBean.findPrivilegeByName( (String) menuManagerBean.getSystemMap().get("INVESTMT_STUP_FUND_MENU_ITEM") );
			for(AbstractEntity baseEntity : baseFundLedgerList) {
				FundLedgerEntity fundLedger = (FundLedgerEntity) baseEntity;
				
				InvestmentFundEntity fundEntity = investmentFundBean.findInvestmentFundByID( fundLedger.getInvestmentFundID() );
				if(fundEntity != null)
					fundLedger.setInvestmentFundName( fundEntity.getInvestmentFundName() );
				
				// The year and period are looked up by the IDs stored on each row, not the current
				// ones, so each row shows the year and period it was posted in. When a lookup
				// returns null, the name fields stay as loaded.
				FinancialYearEntity finYear = financialYearBean.findFinancialYearByID( fundLedger.getFinancialYearID() );
				if(finYear != null) {
					fundLedger.setFinancialYearID(finYear.getFinancialYearID());
					fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
				}
				
				AccountingPeriodEntity acctPeriod = accountingPeriodBean.findAccountingPeriodByID( fundLedger.getAccountingPeriodID() );
				if(acctPeriod != null) {
					fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
					fundLedger.setPeriodName(acctPeriod.getPeriodName());
				}
				
				// Each source uses a different bean for the title. Equity rows take the stock
				// name; bond, money market and property rows take the request title. The key is
				// the row's fundTransactionID, which the createAndSaveFundLedger overloads fill
				// from the request, transaction, interest or termination record. Any other source,
				// or a request that is not found, leaves the title unset.
				if(fundLedger.getTransactionSource() == FundTransactionSource.EQUITY_FUND) {
					EquityMandateItemEntity fundRequest = equityFundRequestBean.findEquityFundRequestByID( fundLedger.getFundTransactionID() );
					if(fundRequest != null) {
						fundLedger.setFundTransactionTitle( fundRequest.getEquityStockName() );
					}
				} else if(fundLedger.getTransactionSource() == FundTransactionSource.BOND_FUND) {
					BondMandateItemEntity fundRequest = bondFundRequestBean.findBondFundRequestByID( fundLedger.getFundTransactionID() );
					if(fundRequest != null) {
						fundLedger.setFundTransactionTitle( fundRequest.getRequestTitle() );
					}
				} else if(fundLedger.getTransactionSource() == FundTransactionSource.MONEY_MARKET_FUND) {
					MoneyMarkeMandateItemEntity fundRequest = moneyMarketFundRequestBean.findMoneyMarketFundRequestByID( fundLedger.getFundTransactionID() );
					if(fundRequest != null) {
						fundLedger.setFundTransactionTitle( fundRequest.getRequestTitle() );
					}
				} else if(fundLedger.getTransactionSource() == FundTransactionSource.PROPERTY_FUND) {
					PropertyMandateItemEntity fundRequest = propertyFundRequestBean.findPropertyFundRequestByID( fundLedger.getFundTransactionID() );
					if(fundRequest != null) {
						fundLedger.setFundTransactionTitle( fundRequest.getRequestTitle() );
					}
				} else if(fundLedger.getTransactionSource() == FundTransactionSource.ANNUITY) {
					
					// Annuity rows get a fixed title, with no lookup.
					fundLedger.setFundTransactionTitle("ANNUITY PREMIUM COLLECTION");
				}
				
				// Rows are added in the order findData returned them, after their display fields
				// are filled.
				fundLedgerList.add(fundLedger);
			
			}
		}
		return "";
	}
	
	/**
	 * Points the form entry at the row whose value changed, using the event's row index. The form
	 * and the list then share one object, so edits made through the form change that row directly.
	 * An index outside the list throws IndexOutOfBoundsException.
	 */
	public void fundLedgerSelected(ValueChangeEvent vce) {
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		this.fundLedger = this.fundLedgerList.get(rowIndex);
	}
	
	
	/**
	 * Records a receipt as a ledger entry of the given type and source, then updates the fund with
	 * it, all through the caller's persistence handle. No transaction is begun, committed or
	 * rolled back here, and any exception reaches the caller so it can roll back. The fund update
	 * here is updateFundWithTransactionLedger, where postFundTransaction calls
	 * updateFundWithCreditLedger.
	 */
	public void postToInvestmentFund(ReceiptEntity receipt, long investmentFundID, FundTransactionType transactionType, FinultimatePersistenceRemote dataServer, FundTransactionSource fundTransactionSrc ) throws SQLException, Exception {
		InvestmentFundBean investmentFundBean = (InvestmentFundBean) CommonBean.getBeanFromContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class);
		if( investmentFundBean == null ) {
			investmentFundBean = new InvestmentFundBean();
			CommonBean.setBeanToContext("#{sessionScope.investmentFundBean}", InvestmentFundBean.class, investmentFundBean);
		}
		
		FundLedgerEntity fundLedger = createAndSaveFundLedger(receipt, investmentFundID, dataServer, transactionType, fundTransactionSrc);
		
		investmentFundBean.updateFundWithTransactionLedger(fundLedger, dataServer);
	}
	
	
	/**
	 * Builds a ledger entry from a receipt, using its number as the external reference and its
	 * amount, currency and narration, with the fund ID passed separately. No fund transaction ID
	 * is set. Every overload follows the same steps: set the fields, generate the ID and code,
	 * stamp the current financial year and accounting period when they exist, save through the
	 * caller's handle, and return the saved entity.
	 */
	public FundLedgerEntity createAndSaveFundLedger(ReceiptEntity receipt, long investmentFundID, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		// A null receipt fails here with NullPointerException, before anything is saved.
		fundLedger.setExternalReference(receipt.getReceiptNumber());
		fundLedger.setAmount(receipt.getAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(receipt.getCurrencyCode());
		fundLedger.setInvestmentFundID(investmentFundID);
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(receipt.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		// This only saves the entry; the fund itself is not updated here. Callers such as
		// postToInvestmentFund do that with the returned entity.
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Equity entry in which every value comes from the mandate item: the request ID and request
	 * number identify it, the total transacted amount is the amount, and the stock name is the
	 * narration.
	 */
	public FundLedgerEntity createAndSaveFundLedger(EquityMandateItemEntity fundRequest, EquityPlacementEntity equityPlacement, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(fundRequest.getTotalTransactedAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getEquityStockName());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Uses the same field mapping as the equity overload above: request ID, request number, total
	 * transacted amount, currency, fund ID and stock name all come from the mandate item.
	 */
	public FundLedgerEntity createAndSaveFundLedger(EquityMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(fundRequest.getTotalTransactedAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getEquityStockName());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	
	/**
	 * Bond entry keyed to the bond transaction: its ID, reference number and total transacted
	 * amount are used. Currency, fund ID and narration come from the mandate item. The fund
	 * transaction ID therefore holds the bond transaction ID here, while the next overload stores
	 * the request ID there.
	 */
	public FundLedgerEntity createAndSaveFundLedger(BondMandateItemEntity fundRequest, BondTransactionEntity bondTranx, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(bondTranx.getBondTransactID());
		fundLedger.setExternalReference(bondTranx.getTransactionRefNumber());
		fundLedger.setAmount(bondTranx.getTotalTransactedAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
/**
 * Bond entry keyed to the mandate item: the request ID and request number identify it, and only
 * the amount comes from the transaction's total transacted amount.
 */
public FundLedgerEntity createAndSaveFundLedger(BondMandateItemEntity fundRequest, BondPlacementEntity bondPlacement, BondTransactionEntity transaction, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		
	FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(transaction.getTotalTransactedAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	
	/**
	 * Money market entry built from the mandate item alone. Its total request amount is used as
	 * the amount, not a transacted amount.
	 */
	public FundLedgerEntity createAndSaveFundLedger(MoneyMarkeMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(fundRequest.getTotalRequestAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Money market entry keyed to the mandate item. The amount is the transaction's total
	 * transacted amount; every other field comes from the mandate item.
	 */
	public FundLedgerEntity createAndSaveFundLedger(MoneyMarkeMandateItemEntity fundRequest, MoneyMarketPlacementEntity moneyMarketPlacement , MoneyMarketTranEntity transaction, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(transaction.getTotalTransactedAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Property entry built from the mandate item alone, with its total request amount as the
	 * amount.
	 */
	public FundLedgerEntity createAndSaveFundLedger(PropertyMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(fundRequest.getTotalRequestAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	
	/**
	 * Property entry keyed to the mandate item. The placement's face value is the amount; the
	 * other fields come from the mandate item.
	 */
	public FundLedgerEntity createAndSaveFundLedger(PropertyMandateItemEntity fundRequest, PropertyPlacementEntity propertyPlacement, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource ) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(fundRequest.getFundRequestID());
		fundLedger.setExternalReference(fundRequest.getRequestNumber());
		fundLedger.setAmount(propertyPlacement.getFaceValueAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(fundRequest.getCurrencyCode());
		fundLedger.setInvestmentFundID(fundRequest.getInvestmentFundID());
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(fundRequest.getNarration());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	
	/**
	 * Interest entry keyed to the interest record's ID and deal number, with its interest amount
	 * and currency and the fund ID passed in. The narration is built from the deal number; for
	 * example, deal D-15 gives Interest Collection On Deal 'D-15'.
	 */
	public FundLedgerEntity createAndSaveFundLedger(InvestmentInterestEntity investInterest, long investementFundID, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new  FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(investInterest.getInvestmentInterestID());
		fundLedger.setExternalReference(investInterest.getDealNumber());
		fundLedger.setAmount(investInterest.getInterestAmount());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(investInterest.getCurrencyCode());
		fundLedger.setInvestmentFundID(investementFundID);
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration("Interest Collection On Deal '" + investInterest.getDealNumber() + "'");
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Termination entry keyed to the termination ID and deal number. The amount to withdraw is the
	 * amount, and the termination reason is the narration. Debit or credit is not derived here; it
	 * is whatever type the caller passes.
	 */
	public FundLedgerEntity createAndSaveFundLedger(PlacementTerminationEntity placeTerm, long investementFundID, FinultimatePersistenceRemote dataServer, FundTransactionType fundTransactionType, FundTransactionSource fundTransactionSource) throws SQLException, Exception {
		FundLedgerEntity fundLedger = new  FundLedgerEntity();
		AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
		if( accountingPeriodBean == null ) {
			accountingPeriodBean = new AccountingPeriodBean();
			CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
		}
		
		FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
		if( financialYearBean == null) {
			financialYearBean = new FinancialYearBean();
			CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
		}
		
		fundLedger.setFundTransactionID(placeTerm.getTerminationID());
		fundLedger.setExternalReference(placeTerm.getDealNumber());
		fundLedger.setAmount(placeTerm.getAmountToWithdraw());
		fundLedger.setPostDate(new Date());
		fundLedger.setCurrencyCode(placeTerm.getCurrencyCode());
		fundLedger.setInvestmentFundID(investementFundID);
		fundLedger.setTransactionType(fundTransactionType);
		fundLedger.setTransactionSource(fundTransactionSource);
		fundLedger = generateLedgerCodeAndID(fundLedger);
		fundLedger.setNarration(placeTerm.getReason());
		FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
		if(finYear != null) {
			fundLedger.setFinancialYearID(finYear.getFinancialYearID());
			fundLedger.setFinancialYearNumber(finYear.getFinancialYearNumber());
		}
		AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
		if(acctPeriod != null) {
			fundLedger.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
			fundLedger.setPeriodName(acctPeriod.getPeriodName());
		}
		
		dataServer.saveData(fundLedger);
		return fundLedger;
	}
	
	/**
	 * Assigns a numeric ledger ID and a matching reference code, both derived from the one value
	 * read from the invst_fnd_ldgr_id property. The prefix and serial length come from two more
	 * properties, with defaults IFL and 6. Returns the same object it was given, so reassigning
	 * the result in callers changes nothing.
	 */
	public FundLedgerEntity generateLedgerCodeAndID(FundLedgerEntity entity) throws SQLException, Exception {
		// The property bean lives in application scope, so every session reads the ledger ID
		// through one shared bean.
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}",ApplicationPropertyBean.class);
		if( appPropBean == null ) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		
		// Integer.parseInt throws NumberFormatException if the stored value is not a whole number
		// within int range. The exception reaches the caller before the entity is changed.
		int ledgerID = Integer.parseInt(appPropBean.getValue("invst_fnd_ldgr_id", "1", true));
		entity.setFundLedgerID(ledgerID);
		
		String ledgerCodePrefix = appPropBean.getValue("invst_fnd_ldgr_cd_prfx", "IFL", false );
		// The length setting is parsed the same way, so a non-numeric value fails with
		// NumberFormatException before the code is built.
		int ledgerCodeLength = Integer.parseInt( appPropBean.getValue("invst_fnd_ldgr_cd_srl_len", "6", false ) );
		
		String ledgerSerial = String.valueOf(ledgerID);
		int serialLength = ledgerSerial.length();
		// The loop prepends ledgerCodeLength - serialLength zeros. With ID 42 and length 6 it adds
		// four zeros, giving "000042". A serial already longer than the length gets no zeros and
		// is never cut.
		for(int i = 0; i < (ledgerCodeLength - serialLength); i++)  {
			ledgerSerial = "0" + ledgerSerial;
		}
		// The code has the form prefix/year/serial, for example "IFL/<year>/000042". The year
		// comes from the current date, not from the entry's financial year.
		entity.setLedgerRefCode(ledgerCodePrefix + "/" + DateUtil.getYear(new Date()) + "/" + ledgerSerial );
		return entity;
	}

	public FundLedgerEntity getFundLedger() {
		return fundLedger;
	}

	public void setFundLedger(FundLedgerEntity fundLedger) {
		this.fundLedger = fundLedger;
	}

	/**
	 * Returns the live list, not a copy. The page's table and fundLedgerSelected index into this
	 * same object.
	 */
	public List<FundLedgerEntity> getFundLedgerList() {
		return fundLedgerList;
	}

	/**
	 * Replacing the list also replaces what postFundTransaction will save.
	 */
	public void setFundLedgerList(List<FundLedgerEntity> fundLedgerList) {
		this.fundLedgerList = fundLedgerList;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * No check is made that startDate precedes endDate; a reversed range is passed to the query as
	 * given.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
