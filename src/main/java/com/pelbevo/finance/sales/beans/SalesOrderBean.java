/*
 * Backs the sales order pages as a session-scoped JSF bean, holding the order being edited, the
 * line being entered, the orders found by a search, and the payment advice and settlement list
 * built from the current order. Lines are priced from the stock item held by the stock item bean,
 * and stock on hand is reduced in memory as lines are added. The save methods apply item and order
 * promotions, then number new orders and lines from application property counters and persist them
 * in one transaction. processPayment prepares a payment advice for the current order, which
 * raiseInvoice and the collections wizard listener then save through the payment collection bean.
 * The return methods restore stock and pass the returned amount to raiseRequisition, which builds
 * a payout settlement; collaborating beans are fetched from the session by EL name, or created and
 * registered when absent.
 */
package com.pelbevo.finance.sales.beans;

import com.codrellica.projects.commons.DateUtil;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.collections.beans.BusinessModuleBean;
import com.quametro.finance.collections.beans.PaymentCollectionBean;
import com.quametro.finance.collections.entities.BusinessModuleEntity;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.gledger.beans.AccountingPeriodBean;
import com.quametro.finance.gledger.beans.ExchangeRateBean;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.beans.GLTransactionTypeBean;
import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryInclusionSet;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.bi.projects.web.commons.bean.ReportFormat;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.common.setup.beans.CurrencyBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.inventory.bean.StockItemBean;
import com.pelbevo.finance.inventory.entities.StockItemEntity;
import com.pelbevo.finance.requisition.beans.PaymentRequisitionBean;
import com.pelbevo.finance.requisition.beans.SettlementBean;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.finance.sales.entities.SalesOrderEntity;
import com.pelbevo.finance.sales.entities.SalesOrderItemEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.messages.ApplicationMessages;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.IOException;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import org.primefaces.event.FlowEvent;

/**
 * One instance lives per user session, so the current order, current line, search results, advice
 * and settlement list persist between requests and are shared by every action below. Any action
 * that replaces one of these fields changes what the next page shows.
 */
@SessionScoped
@ManagedBean(name = "salesOrderBean")
public class SalesOrderBean implements Serializable {

    /**
     * Key of the application property giving the padded width of the serial part of order numbers;
     * the value below it is passed to getValue as the fallback. Both are read only by
     * generateOrderNumber.
     */
    private static String ORDER_NO_SERIAL_LEN = "ordr_no_serial";
    private static String ORDER_NO_SERIAL_LEN_VALUE = "6";
    /**
     * Key and fallback value for the prefix that generateOrderNumber puts in front of the year and
     * padded serial.
     */
    private static String ORDER_NO_PREFIX = "ordr_no_prfx";
    private static String ORDER_NO_PREFIX_VALUE = "RSD/ORD";
    /**
     * The order being built, or the one picked from salesOrderList. addStockItemToOrder, the save
     * and return methods, processPayment and raiseRequisition all work on this field.
     */
    private SalesOrderEntity salesOrder;
    /**
     * The line being entered or selected. addStockItemToOrder replaces it with a fresh entity
     * after a successful add, so the next line starts empty.
     */
    private SalesOrderItemEntity salesOrderItem;
    /**
     * Orders added in this session by addSalesOrder or loaded by the search methods.
     * saveSalesOrderList persists every entry, and the row-selection and menu handlers look orders
     * up in it.
     */
    private List<SalesOrderEntity> salesOrderList;
    private String salesOrderNumber;
    /**
     * Bounds for the order-date search; searchForSalesOrders applies them only when both are set
     * and the order number field is blank.
     */
    private Date salesOrderStartDate;
    private Date salesOrderEndDate;
    /**
     * Settlement rows built by raiseRequisition for the payment requisition page; each call
     * replaces the list.
     */
    private List<SettlementEntity> settlementList;
    /**
     * Advice shared by processPayment, which fills or loads it, and by raiseInvoice and the
     * collections wizard listener, which save it.
     */
    private PaymentAdviceEntity paymentAdvice;
    private String applicationMessage;
    private boolean flatRateSelected;
    /**
     * Report link built by salesOrderSelected for the order picked in the table.
     */
    private String processingResourceUrl;

    /**
     * Every bound field starts non-null except the search dates, settlementList and
     * processingResourceUrl, so pages can read the order, line, list and advice before any action
     * runs. Null dates mean no date range is applied by searchForSalesOrders.
     */
    public SalesOrderBean() {
        salesOrder = new SalesOrderEntity();
        salesOrderList = new ArrayList<>();
        salesOrderItem = new SalesOrderItemEntity();
        salesOrderNumber = "";
        salesOrderStartDate = null;
        salesOrderEndDate = null;
        applicationMessage = "";
        paymentAdvice = new PaymentAdviceEntity();
    }

    /**
     * Wizard flow listener that returns the id of the step to show. Leaving the receipt search
     * step either blocks (already fully receipted, or no advice number yet) or saves the advice.
     * Moving from receipt to allocation needs a non-blank outcome from the collection bean, and
     * entering the receipt generation step saves the advice. Leaving that step is blocked once a
     * receipt exists, and each blocked step also redirects back to the collections page.
     */
    public String onProcessCollectionsFlowProcess(FlowEvent event) {
        String returnVal = "";
        String outcome = null;
        boolean error = false;
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // Each collaborator is read from the session by its EL name and, when absent, created and
        // stored there, so later actions in the same session reuse the one instance and its state.
        PaymentCollectionBean paymentCollectionBean = (PaymentCollectionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class);
        if (paymentCollectionBean == null) {
            paymentCollectionBean = new PaymentCollectionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class, paymentCollectionBean);
        }
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        // The message bean lives in request scope, so the messages it collects last only for this
        // request unless carried over by the flash below.
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // returnVal starts as the requested step and goes back to the old step only on the blocked
        // paths. A failed save below therefore still lets the wizard advance, with the exception
        // text shown as an error message.
        if (event != null && event.getNewStep() != null) {
            returnVal = event.getNewStep();
            // actions to be performed based on each step of the wizard
            if (event.getOldStep().equals("receiptsrch")) {
                // check if receipt has been raised and take appropriate action
                if (paymentAdvice.getAmount() == paymentAdvice.getTotalReceiptAmount()) {
                    // An advice whose amount equals its total receipted amount has nothing left to
                    // collect, so the wizard stays on the search step. Example: amount 500 with
                    // receipts of 500 blocks; receipts of 300 fall through to the advice-number
                    // check.
                    error = true;
                    returnVal = event.getOldStep();
                    applicationMessageBean.insertMessage("Receipt has been created for this collection. No further actions required", "information-mssg");
                } else if (paymentAdvice.getPaymentAdviceNumber().trim().length() == 0) {
                    // A number that is blank after trimming means the advice was not raised, so
                    // there is nothing to receipt and the wizard stays put.
                    applicationMessageBean.insertMessage("Debit Advice has not been raised", "error-mssg");
                    error = true;
                    returnVal = event.getOldStep();
                } else {
                    // The client lookup and the advice save share one transaction; any exception
                    // rolls both back and posts its message while the wizard still moves on.
                    dataServer.beginTransaction();
                    try {
                        ClientRecordEntity clientRecord = clientBean.loadClientRecordByClientCode(paymentAdvice.getClientCode());
                        paymentCollectionBean.savePaymentAdvice(paymentAdvice, clientRecord);
                        dataServer.endTransaction();
                    } catch (Exception ex) {
                        dataServer.rollbackTransaction();
                        applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                        ex.printStackTrace();
                    }
                }
            } else if (event.getOldStep().equals("receipt") && event.getNewStep().equals("allocation")) {
                // The collection bean decides whether allocation may start; a null or blank
                // outcome from it keeps the wizard on the receipt step.
                outcome = paymentCollectionBean.gotoReceiptAllocationPage();
                if (outcome == null || outcome.trim().isEmpty()) {
                    error = true;
                    returnVal = event.getOldStep();
                }
            } else if (event.getNewStep().equals("generatereceipt")) {
                // The receipts entered are numbered and saved with the advice, each mapped to it,
                // before the receipt step is shown.
                dataServer.beginTransaction();
                try {
                    ClientRecordEntity clientRecord = clientBean.loadClientRecordByClientCode(paymentAdvice.getClientCode());
                    paymentCollectionBean.savePaymentAdvice(paymentAdvice, clientRecord);
                    dataServer.endTransaction();
                } catch (Exception ex) {
                    dataServer.rollbackTransaction();
                    applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                    ex.printStackTrace();
                }
            } else if (event.getOldStep().equals("generatereceipt") && paymentCollectionBean.isReceiptGenerated()) {
                // This branch is tested after the one for entering generatereceipt, so it only
                // applies when leaving that step for another one. Once the collection bean reports
                // a generated receipt, the move is refused with an information message.
                error = true;
                returnVal = event.getOldStep();
                applicationMessageBean.insertMessage("Receipt has been created for this collection. No further actions required", "information-mssg");
            }
        } else {
            // At the initialization stage, no wizard step has been selected
            returnVal = event.getOldStep();
        }
        // On any blocked step the message bean goes into the flash and the browser is redirected
        // to the collections page. responseComplete stops JSF from going on to render this
        // response, so the messages reach the page the redirect shows.
        if (error) {
            // The flash carries this request's messages over to the page the redirect shows.
            FacesContext.getCurrentInstance().getExternalContext().getFlash().put("applicationMessageBean", applicationMessageBean);
            try {
                // The redirect target is built from the application context path, so it stays
                // correct under any deployment root.
                FacesContext.getCurrentInstance().getExternalContext().redirect(FacesContext.getCurrentInstance().getExternalContext().getApplicationContextPath() + "/sales/processcollections.jsf");
                FacesContext.getCurrentInstance().responseComplete();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        return returnVal;
    }

    /**
     * Read-only wizard: moves to whatever step is requested, with no checks and no saves.
     */
    public String onViewCollectionsFlowProcess(FlowEvent event) {
        String returnVal = "";
        if (event != null && event.getNewStep() != null) {
            returnVal = event.getNewStep();
        } else {
            returnVal = event.getOldStep();
        }
        return returnVal;
    }

    /**
     * Restores stock for each ticked line and sums those lines' amounts, then hands the sum to
     * raiseRequisition. Example: ticked lines of 30 and 45 give a return amount of 75, while
     * unticked lines neither change stock nor count toward the sum.
     */
    public String performReturnOnSelectedItems() {
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        } applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            double totalSalesReturnAmount = 0.0;
            for (SalesOrderItemEntity orderItem : salesOrder.getOrderItemList()){
                if(orderItem.isSelected()){
                    // update stock object and save
                    stockItemBean.updateStockOnSalesReturnProcess(orderItem.getStockItemID(), orderItem.getQuantity());
                    totalSalesReturnAmount = totalSalesReturnAmount + orderItem.getAmount();
                }
            }
            // The sum is passed on even when no line is ticked, in which case a payout of 0 is
            // prepared.
            raiseRequisition(totalSalesReturnAmount);
        } catch (SQLException ex) {
            // Only an SQLException triggers a rollback here; any other exception, including one
            // from raiseRequisition, is reported through the message bean and printed.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Same steps as performReturnOnSelectedItems, but every line on the current order is returned
     * whatever its selection flag, so the payout equals the sum of all line amounts. Example:
     * three lines of 20, 30 and 50 give 100.
     */
    public String performReturnOnAllItems(){
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        } applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            double totalSalesReturnAmount = 0.0;
            for (SalesOrderItemEntity orderItem : salesOrder.getOrderItemList()){
                // update stock object and save
                stockItemBean.updateStockOnSalesReturnProcess(orderItem.getStockItemID(), orderItem.getQuantity());
                totalSalesReturnAmount = totalSalesReturnAmount + orderItem.getAmount();
            }
            raiseRequisition(totalSalesReturnAmount);
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Prepares a sales-return payout. It first asks the requisition bean to build requisitions for
     * the order and amount, then builds one settlement from the GL transaction type mapped to the
     * sales advice action, with that type's debit and credit accounts in swapped roles. Returns
     * the payment requisition page, or an empty outcome with an error message when the mapping or
     * either account is missing. Checked exceptions from the called beans propagate to the caller.
     */
    public String raiseRequisition(double totalSalesReturnAmount) throws SQLException, Exception {
        SettlementBean settlementBean = (SettlementBean) CommonBean.getBeanFromContext("#{sessionScope.settlementBean}", SettlementBean.class);
        if (settlementBean == null) {
            settlementBean = new SettlementBean();
            CommonBean.setBeanToContext("#{sessionScope.settlementBean}", SettlementBean.class, settlementBean);
        }
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        if (bankManagerBean == null) {
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        if (paymentRequisitionBean == null) {
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        } applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // The transaction opened here is ended on success and rolled back on both missing-account
        // paths; an exception from the calls below leaves it to the caller's handler.
        dataServer.beginTransaction();
        // The list is replaced before any check, so a failed or refused call leaves an empty
        // settlement list rather than the previous one.
        settlementList = new ArrayList<>();
        // Requisitions are built before the GL lookup, so an exception here stops the method
        // before any settlement is created.
        paymentRequisitionBean.createRequisitionListFromSalesReturn(salesOrder, totalSalesReturnAmount);
        SettlementEntity settlement = new SettlementEntity();
        // This is the same SALES_ADVICE mapping that processPayment uses to post the sale's
        // journal.
        GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.SALES_ADVICE);
        if (tranTypeBizActMap == null) {
            applicationMessageBean.insertMessage("Account to Debit and/or Account to Credit not found for this transaction type :" + GLAssociatedBizActionTypes.SALES_ADVICE, "error-mssg");
            dataServer.rollbackTransaction();
            return "";
        } else {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            // A transaction type lacking either account code (blank after trimming) is treated the
            // same as a missing mapping.
            if (tranType == null || tranType.getCreditAcctCode().trim().length() <= 0 || tranType.getDebitAcctCode().trim().length() <= 0) {
                applicationMessageBean.insertMessage("Account to Debit and/or Account to Credit not found for this transaction type :" + GLAssociatedBizActionTypes.SALES_ADVICE, "error-mssg");
                dataServer.rollbackTransaction();
                return "";
            } else {
                // Create a new requisition with standard data
                settlement.setCreditAccountCode(tranType.getDebitAcctCode());
                // Credit takes the type's debit account and debit takes its credit account.
                // Example: a type that debits account A and credits account B yields a settlement
                // that debits B and credits A.
                settlement.setDebitAccountCode(tranType.getCreditAcctCode());
                // The order number links the settlement to the order; instalment 0, today's entry
                // date and the sales-return payout type are the same for every settlement built
                // here.
                settlement.setReferenceNumber(salesOrder.getOrderNumber());
                settlement.setSettlementAmount(totalSalesReturnAmount);
                settlement.setInstalmentNumber(0);
                settlement.setEntryDate(new Date());
                settlement.setSettlementType(SettlementType.SALES_RETURN_PAYOUT);

                // The payee is named by the client's name, not its code.
                settlement.setClientName(salesOrder.getClientName());

                // Query the client details from database for content of next steps
                clientBean.loadClientRecordByClientCode(salesOrder.getClientCode());
                // The client record is read back from the client bean after the lookup; without a
                // record, account and bank fields stay as the new settlement entity left them.
                if (clientBean.getClientRecord() == null) {

                } else {
                    settlement.setAccountName(clientBean.getClientRecord().getAccountName());
                    settlement.setAccountNumber(clientBean.getClientRecord().getAccountNumber());
                    // The bank is found by the client's bank code, but the settlement's bank code
                    // is then filled with that bank's numeric ID as text. If no bank matches, bank
                    // name and code stay unset.
                    BankEntity bank = bankManagerBean.findBankByBankCode(clientBean.getClientRecord().getBankCode());
                    if (bank != null) {
                        settlement.setBankName(bank.getBankName());
                        settlement.setBankCode(String.valueOf(bank.getBankID()));
                    }
                }
                // Payee type 1 is set on every settlement built here.
                settlement.setPayeeTypeID(1);
                // Add settlement record once and for all to the settlement list
                settlementList.add(settlement);
            }
        }
        // Commits the requisition and settlement work, then records the current page so the
        // requisition page can later navigate back to it.
        dataServer.endTransaction();
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "/requisition/paymentrequisition.xhtml";
    }
    
    /**
     * Appends the current order to salesOrderList unless an equal one (by the entity's equals) is
     * already there, then starts a fresh order dated today as an SQL date. When an equal order is
     * present, nothing changes and the form keeps the current order.
     */
    public String addSalesOrder() {
        if (!getSalesOrderList().contains(getSalesOrder())) {
            getSalesOrderList().add(getSalesOrder());
            setSalesOrder(new SalesOrderEntity());
            getSalesOrder().setOrderDate(DateUtil.toSQLDate(new Date()));
        }
        return "";
    }

    /**
     * Saves the prepared paymentAdvice for its client in one transaction. The collection bean's
     * receipt list is cleared first, so the save runs with an empty receipt list.
     */
    public String raiseInvoice() {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        PaymentCollectionBean paymentCollectionBean = (PaymentCollectionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class);
        if (paymentCollectionBean == null) {
            paymentCollectionBean = new PaymentCollectionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class, paymentCollectionBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            ClientRecordEntity clientRecord = clientBean.loadClientRecordByClientCode(paymentAdvice.getClientCode());
            paymentCollectionBean.setReceiptList(new ArrayList<>());
            paymentCollectionBean.savePaymentAdvice(paymentAdvice, clientRecord);
            dataServer.endTransaction();
        } catch (SQLException ex) {
            // Only an SQLException rolls back; other exceptions are reported and printed.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Builds or loads the payment advice for the current order, keyed by the order number as
     * module reference, and navigates to the collections page. When no advice exists, one is
     * filled from the order. A GL journal for it is posted only when the advice has a non-blank
     * number and the sales advice transaction type has both accounts. When one or more exist, the
     * first found is used and its client name refreshed.
     */
    public String processPayment() {
        // Check for existing payment advice and if none is found, create a new payment advice.
        paymentAdvice = new PaymentAdviceEntity();
        UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
        if (userManagerBean == null) {
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if (glJournalEntryBean == null) {
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        AccountingPeriodBean accountingPeriodBean = (AccountingPeriodBean) CommonBean.getBeanFromContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class);
        if (accountingPeriodBean == null) {
            accountingPeriodBean = new AccountingPeriodBean();
            CommonBean.setBeanToContext("#{sessionScope.accountingPeriodBean}", AccountingPeriodBean.class, accountingPeriodBean);
        }
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        PaymentCollectionBean paymentCollectionBean = (PaymentCollectionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class);
        if (paymentCollectionBean == null) {
            paymentCollectionBean = new PaymentCollectionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentCollectionBean}", PaymentCollectionBean.class, paymentCollectionBean);
        }
        BusinessModuleBean businessModuleBean = (BusinessModuleBean) CommonBean.getBeanFromContext("#{sessionScope.businessModuleBean}", BusinessModuleBean.class);
        if (businessModuleBean == null) {
            businessModuleBean = new BusinessModuleBean();
            CommonBean.setBeanToContext("#{sessionScope.businessModuleBean}", BusinessModuleBean.class, businessModuleBean);
        }
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        double amount = 0.0;
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            // The criteria entity carries the order number as module reference, so the query looks
            // for advices raised for this order.
            PaymentAdviceEntity adviceCriteria = new PaymentAdviceEntity();
            adviceCriteria.setModuleReference(salesOrder.getOrderNumber());
            List<AbstractEntity> entityList = dataServer.findData(adviceCriteria);
            if (entityList == null || entityList.size() == 0) {
                // The advice amount is the order total in the order's transaction currency, not
                // the base order total.
                paymentAdvice.setAmount(salesOrder.getTransactOrderTotal());
                // Business module 15 is used both as the advice's module ID and to look up its
                // name; when no module is found the name stays unset.
                paymentAdvice.setBusinessModuleID(15);
                // Retrieve and set module name using ID
                BusinessModuleEntity bmEntity = businessModuleBean.findBusinessModule(15L);
                if (bmEntity != null) {
                    paymentAdvice.setBusinessModuleName(bmEntity.getBusinessModuleName());
                }
                paymentAdvice.setClientCode(salesOrder.getClientCode());
                paymentAdvice.setClientName(salesOrder.getClientName());
                paymentAdvice.setCurrencyCode(salesOrder.getCurrencyCode()); // retrieved from salesOrder
                paymentAdvice.setEntryDate(new Date());
                paymentAdvice.setModuleReference(salesOrder.getOrderNumber());
                // The narration quotes the client code and is reused as the journal narration
                // below.
                paymentAdvice.setNarration("Sales Order for Customer '" + salesOrder.getClientCode() + "'");
                paymentAdvice.setAgentCommission(0.0);
                if (paymentAdvice.getPaymentAdviceNumber().trim().length() > 0) {
                    // Create and post journal for the advice just raised
                    GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.SALES_ADVICE);
                    // A missing mapping or an incomplete transaction type skips the journal
                    // without posting any message, while raiseRequisition reports the same cases
                    // as errors.
                    if (tranTypeBizActMap == null) {
                        // Business Action not specified
                    } else {
                        GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
                        if (tranType == null || tranType.getCreditAcctCode().trim().length() <= 0 || tranType.getDebitAcctCode().trim().length() <= 0) {
                            // Something is wrong. One or more of the required parameters are not supplied
                        } else {
                            // The journal carries the advice amount and currency, the type's
                            // posting type and accounts, and the order number and module name as
                            // reference and source; it starts as not posted.
                            GLJournalEntity journal = new GLJournalEntity();
                            journal.setNarration(paymentAdvice.getNarration());
                            journal.setTransactAmount(paymentAdvice.getAmount());
                            journal.setJournalPostingType(tranType.getJournalPostingType());
                            journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
                            journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                            journal.setCurrencyCode(paymentAdvice.getCurrencyCode());
                            journal.setPostedDesc(BooleanSwitchType.FALSE);
                            journal.setTransactionDate(new Date());
                            journal.setTransactionReference(paymentAdvice.getModuleReference());
                            journal.setTransactionSource(paymentAdvice.getBusinessModuleName());
                            // Financial year and accounting period IDs are set only when a current
                            // one is found; otherwise the journal keeps whatever the new entity
                            // held.
                            FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                            if (finYear != null) {
                                journal.setFinancialYearID(finYear.getFinancialYearID());
                            }
                            AccountingPeriodEntity acctPeriod = accountingPeriodBean.findCurrentAccountingPeriod();
                            if (acctPeriod != null) {
                                journal.setAccountingPeriodID(acctPeriod.getAccountingPeriodID());
                            }
                            journal.setEntryDate(new Date());
                            // Clearing first means the bean's journal list holds only this journal
                            // when saveJournal runs, not ones left by earlier actions in the
                            // session.
                            glJournalEntryBean.clearJournalList();
                            glJournalEntryBean.addJournal(journal);
                            glJournalEntryBean.saveJournal();                            
                            applicationMessageBean.insertMessage("The Payment Advice has been created.", "success-mssg");
                        }
                    }
                }
            } else {
                // If several advices share the order number, the first returned is used, and its
                // client name is replaced by the name on the current client record when one is
                // found.
                paymentAdvice = (PaymentAdviceEntity) entityList.get(0);
                ClientRecordEntity client = clientBean.loadClientRecordByClientCode(paymentAdvice.getClientCode());
                if (client != null) {
                    paymentAdvice.setClientName(client.getClientName());
                }
            }
            dataServer.endTransaction();
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        // The page is captured whether or not the work above failed, so backToOrderPage can return
        // from the collections page.
        return "processcollections.xhtml";
    }

    /**
     * Each navigation helper below records the current page before returning its outcome, so
     * backToOrderPage can later return to it.
     */
    public String moveToOrderItems() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "salesorderitem";
    }

    public String searchStockItem() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "success";
    }

    /**
     * Returns the outcome recorded by the most recent capture, whichever helper or action made it.
     */
    public String backToOrderPage() {
        return FinultimateCommons.retrieveLastRequestingResource();
    }

    public String viewSalesOrdersItems() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "salesorderitemview.xhtml";
    }

    public String gotoReturnSalesOrdersItems() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "salesorderitemreturn.xhtml";
    }

    public String clearPromotion() {
        return "";
    }

    /**
     * The client bean handles the selection first; the chosen client's code and name are then
     * copied from the bean's current record onto the order.
     */
    public void clientRecordSelected(ValueChangeEvent vce) {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        clientBean.clientRecordSelected(vce);
        ClientRecordEntity client = clientBean.getClientRecord();
        salesOrder.setClientCode(client.getClientCode());
        salesOrder.setClientName(client.getClientName());
    }

    /**
     * Adds the quantity in salesOrderItem of the stock item held by the stock item bean to the
     * current order. The quantity must be positive and no more than the stock on hand, otherwise
     * one reason is posted. Line amount is unit price times quantity and cost of sales is average
     * purchase price times quantity, both added to the order totals, and the transaction amount is
     * converted into the order currency when the order has one. Stock on hand is reduced in memory
     * and the stock list entry updated.
     */
    public String addStockItemToOrder() {
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        CurrencyBean currencyBean = (CurrencyBean) CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
        if (currencyBean == null) {
            currencyBean = new CurrencyBean();
            CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
        }
        ExchangeRateBean exchangeRateBean = (ExchangeRateBean) CommonBean.getBeanFromContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class);
        if (exchangeRateBean == null) {
            exchangeRateBean = new ExchangeRateBean();
            CommonBean.setBeanToContext("#{sessionScope.exchangeRateBean}", ExchangeRateBean.class, exchangeRateBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // Example: stock of 10 with quantity 4 passes; quantity 12 fails with the
        // insufficient-stock message; quantity 0 fails with the no-quantity message.
        if (salesOrderItem.getQuantity() > 0 && stockItemBean.getStockItem().getQuantity() > 0
                && (salesOrderItem.getQuantity() <= stockItemBean.getStockItem().getQuantity())) {
            // Add available quantity and unit price to sales order item object
            salesOrderItem.setStockItemID(stockItemBean.getStockItem().getStockItemID());
            salesOrderItem.setStockItemName(stockItemBean.getStockItem().getItemName());
            salesOrderItem.setUnitPrice(stockItemBean.getStockItem().getUnitPrice());
            salesOrderItem.setCurrencyCode(stockItemBean.getStockItem().getCurrencyCode());
            // A selection count of zero takes the new-line path; any other count takes the merge
            // path that looks for an equal line already on the order. The count is set to the
            // line's quantity at the end of every successful add.
            if (stockItemBean.getStockItem().getSelectItemCount() == 0) {
                // Example: unit price 10, quantity 3 and average purchase price 6 give an amount
                // of 30 and a cost of 18, both added to the order totals.
                salesOrderItem.setAmount(salesOrderItem.getUnitPrice() * salesOrderItem.getQuantity());
                salesOrderItem.setCostOfSales(stockItemBean.getStockItem().getAveragePurchasePrice() * salesOrderItem.getQuantity());
                salesOrder.setOrderTotal(salesOrder.getOrderTotal() + salesOrderItem.getAmount());
                salesOrder.setTotalCostOfSales(salesOrder.getTotalCostOfSales() + salesOrderItem.getCostOfSales());
                // A blank order currency leaves the line's transaction amount and the order's
                // transaction total unchanged.
                if (salesOrder.getCurrencyCode().trim().length() > 0) {
                    if (salesOrder.getCurrencyCode().equalsIgnoreCase(stockItemBean.getStockItem().getCurrencyCode())) {
                        // Only plain addition is required
                        salesOrderItem.setTransactAmount(salesOrderItem.getAmount());
                        salesOrder.setTransactOrderTotal(salesOrder.getTransactOrderTotal() + salesOrderItem.getTransactAmount());
                    } else {
                        // convert amount to foreign currency
                        double fxConvertRate = exchangeRateBean.getConversionRate(stockItemBean.getStockItem().getCurrencyCode(), salesOrder.getCurrencyCode());
                        // Example: an amount of 30 at a conversion rate of 2 from the stock
                        // currency to the order currency gives a transaction amount of 60, and the
                        // transaction total rises by 60.
                        salesOrderItem.setTransactAmount(salesOrderItem.getAmount() * fxConvertRate);
                        salesOrder.setTransactOrderTotal(salesOrder.getTransactOrderTotal() + salesOrderItem.getTransactAmount());
                    }
                }
                // subtract sales quantity from item quantity on stock
                stockItemBean.getStockItem().setQuantity(stockItemBean.getStockItem().getQuantity() - salesOrderItem.getQuantity());
                // add item to sales order item-list
                salesOrder.getOrderItemList().add(salesOrderItem);
            } else {
                // subtract sales quantity from item quantity on stock
                stockItemBean.getStockItem().setQuantity(stockItemBean.getStockItem().getQuantity() - salesOrderItem.getQuantity());
                // Compute the order item total
                double orderItemTotal = salesOrderItem.getUnitPrice() * salesOrderItem.getQuantity();

                // search if the item is already on the list. If found, update the quantity and amount fields
                int index = salesOrder.getOrderItemList().indexOf(salesOrderItem);
                // Equality is decided by the entity's equals; when no equal line is found, the
                // order's list and totals are not changed on this path.
                if (index > -1) {
                    SalesOrderItemEntity entity = salesOrder.getOrderItemList().get(index);
                    // Line quantity, amount and cost become those of the merged line, but the
                    // order total gains only the newly added part. Example: an existing line of 2
                    // at price 10 merged with 3 more gives quantity 5 and amount 50, and the order
                    // total rises by 30.
                    salesOrderItem.setQuantity(salesOrderItem.getQuantity() + entity.getQuantity());
                    salesOrderItem.setAmount(salesOrderItem.getUnitPrice() * salesOrderItem.getQuantity());
                    salesOrderItem.setCostOfSales(stockItemBean.getStockItem().getAveragePurchasePrice() * salesOrderItem.getQuantity());

                    salesOrder.setOrderTotal(salesOrder.getOrderTotal() + orderItemTotal);
                    // Likewise only the cost of the newly added quantity goes onto the cost of sales.
                    salesOrder.setTotalCostOfSales(salesOrder.getTotalCostOfSales() + salesOrderItem.getCostOfSales() - entity.getCostOfSales());

                    if (salesOrder.getCurrencyCode().trim().length() > 0) {
                        if (salesOrder.getCurrencyCode().equalsIgnoreCase(stockItemBean.getStockItem().getCurrencyCode())) {
                            // Only plain addition is required
                            salesOrderItem.setTransactAmount(salesOrderItem.getAmount());
                            // Same currency: the transaction total gains only the new part, 30 in
                            // the example, while the line's transaction amount becomes the full
                            // merged 50.
                            salesOrder.setTransactOrderTotal(salesOrder.getTransactOrderTotal() + orderItemTotal);
                        } else {
                            // convert amount to foreign currency
                            double fxConvertRate = exchangeRateBean.getConversionRate(stockItemBean.getStockItem().getCurrencyCode(), salesOrder.getCurrencyCode());
                            salesOrderItem.setTransactAmount(salesOrderItem.getAmount() * fxConvertRate);
                            // Foreign currency: the added part is converted at the current rate,
                            // so with a rate of 2 the example adds 60 to the transaction total and
                            // sets the line's transaction amount to 100.
                            salesOrder.setTransactOrderTotal(salesOrder.getTransactOrderTotal() + (orderItemTotal * fxConvertRate));
                        }
                    }
                    // The merged entity replaces the old one at the same position, keeping the
                    // line order on the page.
                    salesOrder.getOrderItemList().set(index, salesOrderItem);
                }
            }
            // update the stock list with the selected quantity
            stockItemBean.getStockItem().setSelectItemCount(salesOrderItem.getQuantity());
            // The current stock item must be in the bean's stock list: indexOf gives -1 otherwise
            // and the set call then throws.
            int index = stockItemBean.getStockItemList().indexOf(stockItemBean.getStockItem());
            stockItemBean.getStockItemList().set(index, stockItemBean.getStockItem());
            // Both the stock selection and the line are reset so the next add starts from empty
            // entities.
            stockItemBean.setStockItem(new StockItemEntity());
            salesOrderItem = new SalesOrderItemEntity();
        } else {
            // The reasons are checked in this order, so only the first failing one is reported.
            if (salesOrderItem.getQuantity() == 0) {
                applicationMessageBean.insertMessage("Order Error: No quantity specified.", "error-mssg");
            } else if (stockItemBean.getStockItem().getQuantity() == 0) {
                applicationMessageBean.insertMessage("Out of Stock: We are out of stock on this item.", "error-mssg");
            } else if (salesOrderItem.getQuantity() > stockItemBean.getStockItem().getQuantity()) {
                applicationMessageBean.insertMessage("Insufficient Stock: There's not enough in stock to fill the order.", "error-mssg");
            }
        }
        return "";
    }

    /**
     * Deletes the selected line from the database by its order item ID and drops it from the
     * current order's list. This method does not touch order totals or stock; removeSalesOrderItem
     * adjusts both.
     */
    public String deleteSalesOrderItem() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            if (getSalesOrder().getOrderItemList().contains(getSalesOrderItem())) {

                // The criteria carries only the line's order item ID, in its own short transaction
                // around the delete.
                SalesOrderItemEntity criteria = new SalesOrderItemEntity();
                criteria.setOrderItemID(getSalesOrderItem().getOrderItemID());
                dataServer.beginTransaction();
                // sales order item table
                dataServer.deleteData(criteria);
                dataServer.endTransaction();
                getSalesOrder().getOrderItemList().remove(getSalesOrderItem());
                setSalesOrderItem(new SalesOrderItemEntity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Removes the selected line in one transaction. Stock for its item is reversed, the order
     * totals are reduced by the line's values, the line is deleted and the order is updated.
     */
    public String removeSalesOrderItem() {
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            // The line must be on the current order; otherwise nothing changes and the transaction
            // is still ended below.
            if (salesOrder.getOrderItemList().contains(salesOrderItem)) {
                // update the stock record
                stockItemBean.reverseSalesOrderOnItem(salesOrderItem.getStockItemID());
                // update the sales order record
                salesOrder.setOrderTotal(salesOrder.getOrderTotal() - salesOrderItem.getAmount());
                // Each total drops by the value stored on the line. Example: a line with amount
                // 50, transaction amount 100 and cost 30 takes exactly those from the order total,
                // transaction total and total cost of sales.
                salesOrder.setTransactOrderTotal(salesOrder.getTransactOrderTotal() - salesOrderItem.getTransactAmount());
                salesOrder.setTotalCostOfSales(salesOrder.getTotalCostOfSales() - salesOrderItem.getCostOfSales());
                // delete item from database
                dataServer.deleteData(salesOrderItem);
                // update the sales order in database
                dataServer.updateData(salesOrder);

                getSalesOrder().getOrderItemList().remove(getSalesOrderItem());
                setSalesOrderItem(new SalesOrderItemEntity());
                // update sales order list
                int index = salesOrderList.indexOf(salesOrder);
                // The order must be in salesOrderList; with index -1 the set call throws and is
                // reported through the generic exception handler.
                salesOrderList.set(index, salesOrder);
            }
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        dataServer.endTransaction();
        return "";
    }

    /**
     * Saves every order in salesOrderList in one transaction, applying item and order promotions
     * first. New orders (ID 0) take their order ID and each line ID from the property counters,
     * get a generated order number and today's date, and each saved line reduces stock. Existing
     * orders get a number only if theirs is blank; new lines are saved and reduce stock, while
     * older lines and the order are updated.
     */
    public String saveSalesOrderList() {
        PromotionBean promotionBean = (PromotionBean) CommonBean.getBeanFromContext("#{sessionScope.promotionBean}", PromotionBean.class);
        if (promotionBean == null) {
            promotionBean = new PromotionBean();
            CommonBean.setBeanToContext("#{sessionScope.promotionBean}", PromotionBean.class, promotionBean);
        }
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            // The loop variable hides the salesOrder field, so the current order held by this bean
            // is not touched here.
            for (SalesOrderEntity salesOrder : getSalesOrderList()) {
                // The list is emptied and rebuilt from the clone's items after each item
                // promotion, so every line passes through the promotion bean once per save.
                SalesOrderEntity soEntity = salesOrder.cloneEntity();
                salesOrder.setOrderItemList(new ArrayList<SalesOrderItemEntity>());
                for (SalesOrderItemEntity soItemEntity : soEntity.getOrderItemList()) {
                    promotionBean.performPromotionOnSalesItem(soItemEntity, soEntity);
                    // The line's discount is taken off its amount. Example: an amount of 100 with
                    // a discount of 15 is stored as 85.
                    soItemEntity.setAmount(soItemEntity.getAmount() - soItemEntity.getDiscountAmount());
                    salesOrder.getOrderItemList().add(soItemEntity);
                }
                // Totals are recomputed from the discounted lines before the order-level promotion
                // runs on them.
                salesOrder.recomputeOrderTotal();
                promotionBean.performPromotionOnSales(salesOrder);
                if (salesOrder.getSalesOrderID() == 0) {
                    // Counters are read with the third argument true, while generateOrderNumber
                    // reads its format settings with false.
                    long orderID = Long.parseLong(appPropBean.getValue("sales_order_id", "1", true));
                    salesOrder.setSalesOrderID(orderID);
                    salesOrder.setOrderNumber(generateOrderNumber(orderID, appPropBean));

                    // Lines are saved before the order row, each carrying the new order ID.
                    for (SalesOrderItemEntity item : salesOrder.getOrderItemList()) {
                        long orderItemID = Long.parseLong(appPropBean.getValue("sales_order_itm_id", "1", true));
                        item.setOrderItemID(orderItemID);
                        item.setSalesOrderID(salesOrder.getSalesOrderID());
                        dataServer.saveData(item);
                        // then update the stock value and save to database
                        stockItemBean.updateStockOnSalesOrderProcess(item.getStockItemID(), item.getQuantity());
                    }
                    salesOrder.setOrderDate(new Date());
                    dataServer.saveData(salesOrder);
                } else {
                    // An existing order with a blank number gets one built from its ID; a failure
                    // here is printed only and the save continues with the blank number.
                    if (salesOrder.getOrderNumber().trim().equals("")) {
                        try {
                            salesOrder.setOrderNumber(generateOrderNumber(salesOrder.getSalesOrderID(), appPropBean));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    for (SalesOrderItemEntity item : salesOrder.getOrderItemList()) {
                        // Only lines without an ID count as new and reduce stock; others are
                        // updated as they stand.
                        if (item.getOrderItemID() == 0) {
                            long orderItemID = Long.parseLong(appPropBean.getValue("sales_order_itm_id", "1", true));
                            item.setOrderItemID(orderItemID);
                            item.setSalesOrderID(salesOrder.getSalesOrderID());
                            dataServer.saveData(item);
                            // then update the stock value and save to database
                            stockItemBean.updateStockOnSalesOrderProcess(item.getStockItemID(), item.getQuantity());
                        } else {
                            dataServer.updateData(item);
                        }
                    }
                    dataServer.updateData(salesOrder);
                }
            }
            dataServer.endTransaction();
        } catch (SQLException ex) {
            // One rollback covers the whole batch, so an SQL error on any order undoes the work of
            // this transaction for all of them.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }
    
    /**
     * Same save steps as saveSalesOrderList for the current order alone. The persistence unit name
     * is selected before each save or update, and a new order's date is stored as an SQL date.
     */
    public String saveSalesOrder() {
        PromotionBean promotionBean = (PromotionBean) CommonBean.getBeanFromContext("#{sessionScope.promotionBean}", PromotionBean.class);
        if (promotionBean == null) {
            promotionBean = new PromotionBean();
            CommonBean.setBeanToContext("#{sessionScope.promotionBean}", PromotionBean.class, promotionBean);
        }
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        dataServer.beginTransaction();
        try {
            SalesOrderEntity soEntity = salesOrder.cloneEntity();
            salesOrder.setOrderItemList(new ArrayList<SalesOrderItemEntity>());
            for (SalesOrderItemEntity soItemEntity : soEntity.getOrderItemList()) {
                promotionBean.performPromotionOnSalesItem(soItemEntity, soEntity);
                soItemEntity.setAmount(soItemEntity.getAmount() - soItemEntity.getDiscountAmount());
                salesOrder.getOrderItemList().add(soItemEntity);
            }
            salesOrder.recomputeOrderTotal();
            promotionBean.performPromotionOnSales(salesOrder);
            if (salesOrder.getSalesOrderID() == 0) {
                long orderID = Long.parseLong(appPropBean.getValue("sales_order_id", "1", true));
                salesOrder.setSalesOrderID(orderID);
                salesOrder.setOrderNumber(generateOrderNumber(orderID, appPropBean));

                for (SalesOrderItemEntity item : salesOrder.getOrderItemList()) {
                    long orderItemID = Long.parseLong(appPropBean.getValue("sales_order_itm_id", "1", true));
                    item.setOrderItemID(orderItemID);
                    item.setSalesOrderID(salesOrder.getSalesOrderID());
                    dataServer.setSelectedTnsName("finultimatePU");
                    dataServer.saveData(item);
                    // then update the stock value and save to database
                    stockItemBean.updateStockOnSalesOrderProcess(item.getStockItemID(), item.getQuantity());
                }
                salesOrder.setOrderDate(DateUtil.toSQLDate(new Date()));
                dataServer.setSelectedTnsName("finultimatePU");
                dataServer.saveData(salesOrder);                
            } else {
                if (salesOrder.getOrderNumber().trim().equals("")) {
                    try {
                        salesOrder.setOrderNumber(generateOrderNumber(salesOrder.getSalesOrderID(), appPropBean));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                for (SalesOrderItemEntity item : salesOrder.getOrderItemList()) {
                    if (item.getOrderItemID() == 0) {
                        long orderItemID = Long.parseLong(appPropBean.getValue("sales_order_itm_id", "1", true));
                        item.setOrderItemID(orderItemID);
                        item.setSalesOrderID(salesOrder.getSalesOrderID());
                        dataServer.setSelectedTnsName("finultimatePU");
                        dataServer.saveData(item);
                        // then update the stock value and save to database
                        stockItemBean.updateStockOnSalesOrderProcess(item.getStockItemID(), item.getQuantity());
                    } else {
                        dataServer.setSelectedTnsName("finultimatePU");
                        dataServer.updateData(item);
                    }
                }
                dataServer.setSelectedTnsName("finultimatePU");
                dataServer.updateData(salesOrder);
            }
            dataServer.endTransaction();
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Builds prefix/yy/serial, padding the serial with leading zeros to the configured width.
     * Example: serial 42 with width 6 gets four zeros and becomes 000042; a serial longer than the
     * width is kept whole. Width and prefix come from application properties, with the class
     * constants as fallbacks.
     */
    public String generateOrderNumber(long serial, ApplicationPropertyBean appPropBean) throws SQLException, Exception {
        long serialLength = Long.parseLong(appPropBean.getValue(ORDER_NO_SERIAL_LEN, ORDER_NO_SERIAL_LEN_VALUE, false));
        String prefix = appPropBean.getValue(ORDER_NO_PREFIX, ORDER_NO_PREFIX_VALUE, false);
        String paddedSerial = String.valueOf(serial);
        for (int i = 1; i <= serialLength - String.valueOf(serial).length(); i++) {
            paddedSerial = "0" + paddedSerial;
        }
        // substring(2) keeps the current year's digits after the first two, giving the two-digit
        // year.
        return prefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + paddedSerial;
    }

    /**
     * Makes the clicked row the current order, clears the selection of the other rows and builds
     * the invoice report link for the chosen order.
     */
    public void salesOrderSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        salesOrder = getSalesOrderList().get(rowIndex);
        CommonBean.deselectOtherItems(salesOrder, salesOrderList);
        
        // Construct the processing resource url string for the sales invoice report
        String reportExportFormat = ReportFormat.PDF.toString();
        // The template, order number, connection name and PDF output type are appended after the
        // servlet path, each segment separated by the literal {S} marker.
        processingResourceUrl = new StringBuilder()
                .append(CommonBean.getContextRoot())
                .append("/DynamoServlet")
                .append("?").append("Template").append("=").append(CommonBean.getContextRoot()).append("/salesinvoice.html")
                .append("{S}&orderNumber=").append(salesOrder.getOrderNumber())
                .append("{S}&").append("connectionName").append("=").append("finultimatePU")
                .append("{S}&").append("OUTPUT_TYPE").append("=").append(reportExportFormat)
                .append("{S}")
                .toString();
    }

    /**
     * The new value is parsed as an order ID and looked up only in salesOrderList; an ID not in
     * the list sets salesOrder to null.
     */
    public void salesOrderMenuSelected(ValueChangeEvent vce) {
        long salesOrderID = Long.parseLong(vce.getNewValue().toString());
        salesOrder = this.findSalesOrderByID(salesOrderID);
    }

    /**
     * Same row selection as salesOrderSelected, applied to the current order's lines.
     */
    public void salesOrderItemSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        salesOrderItem = getSalesOrder().getOrderItemList().get(rowIndex);
        CommonBean.deselectOtherItems(salesOrderItem, getSalesOrder().getOrderItemList());
    }

    public String gotoPromotionPointsPage() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "salespromotionpoints";
    }

    /**
     * Builds criteria from the current order's number and client code and from the date fields. An
     * order number rules out the date range, while a non-blank client code is added in every case.
     * With no criteria the list is left as it was; an empty result posts a message through the
     * request-scoped ApplicationMessages bean.
     */
    public String searchForSalesOrders() {
        SalesOrderEntity criteria = new SalesOrderEntity();
        boolean hasCriteria = false;

        if (!salesOrder.getOrderNumber().trim().equals("")) {
            criteria.setOrderNumber(salesOrder.getOrderNumber());
            hasCriteria = true;
        }
        if (salesOrder.getOrderNumber().trim().equals("") && salesOrderStartDate != null && salesOrderEndDate != null) {
            // Both bounds are inclusive and compare orderDate against DateUtil's string form of
            // each date.
            Map<String, QueryRange> queryRangeMap = new HashMap<>();
            QueryRange queryRange = new QueryRange();
            QueryFieldData queryFieldData = new QueryFieldData();
            FieldData fieldData = new FieldData();
            fieldData.setFieldName("orderDate");
            fieldData.setFieldValue(DateUtil.getDateAsString(salesOrderStartDate));
            queryFieldData.setFieldData(fieldData);
            queryFieldData.setFieldOperator(">=");
            queryRange.setLowerBoundField(queryFieldData);

            queryFieldData = new QueryFieldData();
            fieldData = new FieldData();

            fieldData.setFieldName("orderDate");
            fieldData.setFieldValue(DateUtil.getDateAsString(salesOrderEndDate));
            queryFieldData.setFieldData(fieldData);
            queryFieldData.setFieldOperator("<=");
            queryRange.setUpperBoundField(queryFieldData);
            criteria.getQueryRangeMap().put("orderDate", queryRange);
            hasCriteria = true;
        }
        if (!salesOrder.getClientCode().trim().equals("")) {
            criteria.setClientCode(salesOrder.getClientCode());
            hasCriteria = true;
        }
        // find sales orders and update the salesOrderlist
        if (hasCriteria) {
            // The search result replaces salesOrderList, so orders added in this session and not
            // saved drop out of it.
            salesOrderList = this.loadSalesOrderList(criteria);

            if (getSalesOrderList().size() <= 0) {
                ApplicationMessages appMessages = (ApplicationMessages) CommonBean.getBeanFromContext("#{requestScope.applicationMessages}", ApplicationMessages.class);
                if (appMessages == null) {
                    appMessages = new ApplicationMessages();
                    CommonBean.setBeanToContext("#{requestScope.applicationMessages}", ApplicationMessages.class, appMessages);
                }
                appMessages.setApplicationMessage("Record not found with search criteria");
            }
        }
        return "";
    }

    /**
     * Runs the order query, then for each order one client lookup, one line query and one stock
     * lookup per line, filling the client name, the lines and their stock item names. On an error
     * the message is posted and the orders completed so far are returned.
     */
    public List<SalesOrderEntity> loadSalesOrderList(SalesOrderEntity criteria) {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        PromotionBean promotionBean = (PromotionBean) CommonBean.getBeanFromContext("#{sessionScope.promotionBean}", PromotionBean.class);
        if (promotionBean == null) {
            promotionBean = new PromotionBean();
            CommonBean.setBeanToContext("#{sessionScope.promotionBean}", PromotionBean.class, promotionBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        List<SalesOrderEntity> salesOrderLst = new ArrayList<SalesOrderEntity>();
        try {
            List<AbstractEntity> baseSalesOrderList = dataServer.findData(criteria);
            if (baseSalesOrderList != null) {
                for (AbstractEntity baseSalesOrder : baseSalesOrderList) {
                    SalesOrderEntity order = (SalesOrderEntity) baseSalesOrder;
                    // Called on each loaded order before its line list is filled.
                    order.initializeTransient();
                    // Set the customer name by the code 
                    ClientRecordEntity client = clientBean.loadClientRecordByClientCode(order.getClientCode());
                    if (client != null) {
                        order.setClientName(client.getClientName());
                    }
                    // Seek the order items and add them to the order relationship linkage
                    SalesOrderItemEntity itmCriteria = new SalesOrderItemEntity();
                    itmCriteria.setSalesOrderID(order.getSalesOrderID());
                    List<AbstractEntity> baseSalesOrderItmList = dataServer.findData(itmCriteria);
                    for (AbstractEntity baseSalesOrderItm : baseSalesOrderItmList) {
                        SalesOrderItemEntity salesOrderItm = (SalesOrderItemEntity) baseSalesOrderItm;
                        // retrieve the stock name by using stock-id
                        StockItemEntity stockEntity = stockItemBean.findStockItemByID(salesOrderItm.getStockItemID());
                        if (stockEntity != null) {
                            salesOrderItm.setStockItemName(stockEntity.getItemName());
                        }
                        order.getOrderItemList().add(salesOrderItm);
                    }
                    salesOrderLst.add(order);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return salesOrderLst;
    }

    /**
     * Same loading as loadSalesOrderList for one order number; when several orders match, the last
     * one loaded is returned, and null when none match.
     */
    public SalesOrderEntity searchSalesOrderByOrderNo(String orderNumber) {
        SalesOrderEntity order = null;
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        PromotionBean promotionBean = (PromotionBean) CommonBean.getBeanFromContext("#{sessionScope.promotionBean}", PromotionBean.class);
        if (promotionBean == null) {
            promotionBean = new PromotionBean();
            CommonBean.setBeanToContext("#{sessionScope.promotionBean}", PromotionBean.class, promotionBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try {
            SalesOrderEntity criteria = new SalesOrderEntity();
            criteria.setOrderNumber(orderNumber);

            List<AbstractEntity> baseSalesOrderList = dataServer.findData(criteria);
            if (baseSalesOrderList != null) {
                for (AbstractEntity baseSalesOrder : baseSalesOrderList) {
                    order = (SalesOrderEntity) baseSalesOrder;
                    order.initializeTransient();
                    // Set the customer name by the code 
                    ClientRecordEntity client = clientBean.loadClientRecordByClientCode(order.getClientCode());
                    if (client != null) {
                        order.setClientName(client.getClientName());
                    }
                    // Seek the order items and add them to the order relationship linkage
                    SalesOrderItemEntity itmCriteria = new SalesOrderItemEntity();
                    itmCriteria.setSalesOrderID(order.getSalesOrderID());
                    List<AbstractEntity> baseSalesOrderItmList = dataServer.findData(itmCriteria);
                    for (AbstractEntity baseSalesOrderItm : baseSalesOrderItmList) {
                        SalesOrderItemEntity salesOrderItm = (SalesOrderItemEntity) baseSalesOrderItm;
                        // retrieve the stock name by using stock-id
                        StockItemEntity stockEntity = stockItemBean.findStockItemByID(salesOrderItm.getStockItemID());
                        if (stockEntity != null) {
                            salesOrderItm.setStockItemName(stockEntity.getItemName());
                        }
                        order.getOrderItemList().add(salesOrderItm);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return order;
    }

    /**
     * Returns orders whose agencyID is in the given list, without client names or lines;
     * exceptions reach the caller.
     */
    public List<SalesOrderEntity> searchBasicSalesOrderByAgentIDList(List<Long> agentIDList) throws Exception {
        List<SalesOrderEntity> salesOrderList = new ArrayList<SalesOrderEntity>();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        SalesOrderEntity criteria = new SalesOrderEntity();
        QueryInclusionSet queryInSet = new QueryInclusionSet();
        queryInSet.setFieldName("agencyID");
        //add the agentIDlist to the inclusion field
        for (Long agentID : agentIDList) {
            queryInSet.getInclusionValueList().add(agentID);
        }
        criteria.getQueryInclusionSetList().add(queryInSet);
        List<AbstractEntity> entityList = dataServer.findData(criteria);
        for (AbstractEntity entity : entityList) {
            salesOrderList.add((SalesOrderEntity) entity);
        }
        return salesOrderList;
    }

    /**
     * Loads the orders of the given agents into salesOrderList with client names, lines and stock
     * names, as loadSalesOrderList does. The list is emptied first, so an error leaves only the
     * orders loaded before it.
     */
    public String searchSalesOrderListByAgentID(List<Long> agentIDList) {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
        if (stockItemBean == null) {
            stockItemBean = new StockItemBean();
            CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
        }
        PromotionBean promotionBean = (PromotionBean) CommonBean.getBeanFromContext("#{sessionScope.promotionBean}", PromotionBean.class);
        if (promotionBean == null) {
            promotionBean = new PromotionBean();
            CommonBean.setBeanToContext("#{sessionScope.promotionBean}", PromotionBean.class, promotionBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        salesOrderList = new ArrayList<SalesOrderEntity>();
        try {
            SalesOrderEntity criteria = new SalesOrderEntity();
            QueryInclusionSet queryInSet = new QueryInclusionSet();
            queryInSet.setFieldName("agencyID");
            //add the agentIDlist to the inclusion field
            for (Long agentID : agentIDList) {
                queryInSet.getInclusionValueList().add(agentID);
            }
            criteria.getQueryInclusionSetList().add(queryInSet);
            List<AbstractEntity> baseSalesOrderList = dataServer.findData(criteria);
            if (baseSalesOrderList != null) {
                for (AbstractEntity baseSalesOrder : baseSalesOrderList) {
                    SalesOrderEntity order = (SalesOrderEntity) baseSalesOrder;
                    order.initializeTransient();
                    // Set the customer name by the code 
                    ClientRecordEntity client = clientBean.loadClientRecordByClientCode(order.getClientCode());
                    if (client != null) {
                        order.setClientName(client.getClientName());
                    }
                    // Seek the order items and add them to the order relationship linkage
                    SalesOrderItemEntity itmCriteria = new SalesOrderItemEntity();
                    itmCriteria.setSalesOrderID(order.getSalesOrderID());
                    List<AbstractEntity> baseSalesOrderItmList = dataServer.findData(itmCriteria);
                    for (AbstractEntity baseSalesOrderItm : baseSalesOrderItmList) {
                        SalesOrderItemEntity salesOrderItm = (SalesOrderItemEntity) baseSalesOrderItm;
                        // retrieve the stock name by using stock-id
                        StockItemEntity stockEntity = stockItemBean.findStockItemByID(salesOrderItm.getStockItemID());
                        if (stockEntity != null) {
                            salesOrderItm.setStockItemName(stockEntity.getItemName());
                        }
                        order.getOrderItemList().add(salesOrderItm);
                    }
                    salesOrderList.add(order);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        return "";
    }

    /**
     * Once the stock item bean accepts the selection, the line is prefilled for one unit: quantity
     * 1, amount equal to the unit price, and the stock on hand as the available quantity. Errors
     * are printed only.
     */
    public void stockItemMenuSelected(ValueChangeEvent vce) {
        if (vce != null && vce.getNewValue() != null) {
            StockItemBean stockItemBean = (StockItemBean) CommonBean.getBeanFromContext("#{sessionScope.stockItemBean}", StockItemBean.class);
            if (stockItemBean == null) {
                stockItemBean = new StockItemBean();
                CommonBean.setBeanToContext("#{sessionScope.stockItemBean}", StockItemBean.class, stockItemBean);
            }
            try {
                boolean hasEvent = stockItemBean.stockItemSelected(vce);
                if (hasEvent) {
                    salesOrderItem.setStockItemID(stockItemBean.getStockItem().getStockItemID());
                    salesOrderItem.setStockItemName(stockItemBean.getStockItem().getItemName());
                    salesOrderItem.setUnitPrice(stockItemBean.getStockItem().getUnitPrice());
                    salesOrderItem.setAvailableQty(stockItemBean.getStockItem().getQuantity());
                    salesOrderItem.setQuantity(1L);
                    salesOrderItem.setAmount(stockItemBean.getStockItem().getUnitPrice());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Linear scan of salesOrderList; the first order with the ID wins, and null means no match.
     */
    public SalesOrderEntity findSalesOrderByID(long salesOrderID){
        SalesOrderEntity matchingOrder = null;
        for (SalesOrderEntity order : getSalesOrderList()){
            if(order.getSalesOrderID() == salesOrderID){
                matchingOrder = order;
                break;
            }
        }
        return matchingOrder;
    }

    public String requestPOApproval() {
        return "";
    }

    public String generateSalesOrder() {
        return "";
    }

    public String gotoClientSearchPage() {
        // remember to set the previous resource url here
        FinultimateCommons.captureRequestingResource();
        return "clientsearch.xhtml";
    }

    public SalesOrderEntity getSalesOrder() {
        return salesOrder;
    }

    public void setSalesOrder(SalesOrderEntity salesOrder) {
        this.salesOrder = salesOrder;
    }

    public List<SalesOrderEntity> getSalesOrderList() {
        return salesOrderList;
    }

    public void setSalesOrderList(List<SalesOrderEntity> salesOrderList) {
        this.salesOrderList = salesOrderList;
    }

    public SalesOrderItemEntity getSalesOrderItem() {
        return salesOrderItem;
    }

    public void setSalesOrderItem(SalesOrderItemEntity salesOrderItem) {
        this.salesOrderItem = salesOrderItem;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public Date getSalesOrderStartDate() {
        return salesOrderStartDate;
    }

    public void setSalesOrderStartDate(Date salesOrderStartDate) {
        this.salesOrderStartDate = salesOrderStartDate;
    }

    public Date getSalesOrderEndDate() {
        return salesOrderEndDate;
    }

    public void setSalesOrderEndDate(Date salesOrderEndDate) {
        this.salesOrderEndDate = salesOrderEndDate;
    }

    public String getApplicationMessage() {
        return applicationMessage;
    }

    public void setApplicationMessage(String applicationMessage) {
        this.applicationMessage = applicationMessage;
    }

    public boolean isFlatRateSelected() {
        return flatRateSelected;
    }

    public void setFlatRateSelected(boolean flatRateSelected) {
        this.flatRateSelected = flatRateSelected;
    }

    public List<SettlementEntity> getSettlementList() {
        return settlementList;
    }

    public void setSettlementList(List<SettlementEntity> settlementList) {
        this.settlementList = settlementList;
    }

    /**
     * @return the processingResourceUrl
     */
    public String getProcessingResourceUrl() {
        return processingResourceUrl;
    }

    /**
     * @param processingResourceUrl the processingResourceUrl to set
     */
    public void setProcessingResourceUrl(String processingResourceUrl) {
        this.processingResourceUrl = processingResourceUrl;
    }

    public PaymentAdviceEntity getPaymentAdvice() {
        return paymentAdvice;
    }

    public void setPaymentAdvice(PaymentAdviceEntity paymentAdvice) {
        this.paymentAdvice = paymentAdvice;
    }
}
