/*
 * Backs the outbound payment screens of a JSF session: it loads the payments recorded against a
 * requisition or a business action trail, lets the user pick one row to print or reprint its
 * cheque, and records new payouts. A new payout goes through processPayment or printCheque. These
 * check and charge the selected expense budget line, then call savePayment inside one persistence
 * transaction. savePayment fills in and saves the payment, posts its GL journal through
 * createPayoutJournal and approves the requisition. The working payment and the loaded list are
 * the shared state, and after a successful save startNewPayment swaps in a fresh working payment
 * that keeps the requisition number.
 */
package com.pelbevo.finance.requisition.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.commons.money.Money;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.budget.beans.BudgetEntryBean;
import com.quametro.finance.budget.entities.BudgetTransactType;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.beans.GLTransactionTypeBean;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.beans.AgencyBean;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.requisition.entities.CommissionSettlementEntity;
import com.pelbevo.finance.requisition.entities.PaymentEntity;
import com.pelbevo.finance.requisition.entities.PaymentRequisitionEntity;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.component.html.HtmlSelectBooleanCheckbox;
import javax.faces.event.ValueChangeEvent;

/**
 * The Outbound Payment Bean is for administering outbound payments
 */
@SessionScoped
@ManagedBean(name = "outboundPaymentBean")
public class OutboundPaymentBean implements Serializable
{
    /**
     * Working payment bound to the form; it is replaced by a new entity on row selection and after
     * each successful save, so any code still holding the old reference keeps the old object.
     */
    private PaymentEntity payment;
    /**
     * Payments loaded for the current requisition or trail; checkbox row indexes are read against
     * this list's order, so the list must be in the same order as the rendered rows.
     */
    private List<PaymentEntity> paymentList;
    private String contextRoot;
    /**
     * Starts false in the constructor and is only read and written through its accessors in this
     * class.
     */
    private boolean payByBankTransfer;
    
    /**
     * paymentList stays null until initialisePaymentList or one of the loaders runs, so methods
     * that iterate it need a load first; computPaymentToDate is the only one that checks for null.
     */
    public OutboundPaymentBean()
    {
        payment = new PaymentEntity();
        payByBankTransfer = false;
    }
    
    /**
     * This method initialises the payment list
     */
    public void initialisePaymentList()
    {
        // Each call replaces the list with a new empty one, so the rows loaded before are dropped
        // from this bean.
        paymentList = new ArrayList<>();
    }
    
    /**
     * Refreshes both the payment list and the requisition bean for the number typed into the
     * working payment, then resets the working payment. The number must be non-null, since trim is
     * called on it. Errors from the requisition load are printed and swallowed, so the method
     * returns its empty outcome even when that load fails.
     */
    public String searchPaymentByReqNo(){
        
        loadPaymentListByRequisitionNumber(payment.getRequistionNumber());
        //The payment takes its payee and accounts from the requisition searched for
        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean)
        CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        // Creating and registering the bean when it is missing means savePayment and
        // createPayoutJournal later read the same requisition instance in this session.
        if(paymentRequisitionBean == null){
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }
        try
        {
            // Only a non-blank number triggers a requisition load; a blank one leaves the
            // requisition bean as it was.
            if(payment.getRequistionNumber().trim().length()>0)
                paymentRequisitionBean.loadRequisitionByReqNumber(payment.getRequistionNumber());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Runs last, so the fields entered for the search are cleared but the requisition number
        // survives for the next payment.
        startNewPayment();
        return "";
    }
    
    /**
     * Starts a new payment of the same requisition, so that each payment is saved once
     */
    private void startNewPayment()
    {
        // Only the requisition number is copied. The code generated for the entity just saved is
        // not carried over, so the next save works on a different entity instead of re-processing
        // the old one.
        String requisitionNumber = payment.getRequistionNumber();
        payment = new PaymentEntity();
        payment.setRequistionNumber(requisitionNumber);
    }
    
    /**
     * Fetches the list of payments on the basis of the requisition number
     * @param requisitionNumber
     */
    public void loadPaymentListByRequisitionNumber(String requisitionNumber)
    {
        // A blank number returns without touching paymentList, so the rows loaded before remain; a
        // null number throws at trim.
        if(requisitionNumber.trim().length()>0)
        {
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            //Initialize Payment List
            initialisePaymentList();
            
            PaymentEntity criteria = new PaymentEntity();
            criteria.setRequistionNumber(requisitionNumber);
            // Stays null if findData throws; the failure is printed and the list is left empty,
            // since it was already reinitialised.
            List<AbstractEntity> basePaymentList = null;
            try 
            {
                basePaymentList = dataServer.findData(criteria);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Nothing is added when the query returns null or no rows, and the bank manager is
            // only fetched when there is something to look up.
            if(basePaymentList!=null && basePaymentList.size()>0){
                //Get the BankManagerBean
                BankManagerBean bankManagerBean = (BankManagerBean)
                CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
                // Created and registered when missing, so later bank lookups in this session reuse
                // the same bean.
                if(bankManagerBean == null){
                    bankManagerBean = new BankManagerBean();
                    CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}",  BankManagerBean.class, bankManagerBean);
                }
                
                // Each found payment gets its display bank name from the bank matched by its
                // stored bank code; when no bank matches, the bank field keeps the value it came
                // with from the database.
                for(AbstractEntity basePayment: basePaymentList)
                {
                    // The bank code is the bank's code, as savePayment stores it.
                    PaymentEntity payment = (PaymentEntity)basePayment;
                    //Getting the bank payment details
                    BankEntity bank = bankManagerBean.findBankByBankCode(payment.getBankCode());
                    if(bank!=null){
                        payment.setBank(bank.getBankName());
                    }

                    getPaymentList().add(payment);
                }
            }
        }
    }
    
    
    /**
     * This method fetches all the payment transactions associated with the given business action trail from
     * the database
     */
    public void loadPaymentList(BusinessActionTrailEntity businessActionTrail)
    {
        // Unlike the requisition loader, this always clears the list before querying, so a failed
        // query leaves an empty list. The trail must be non-null, since its master ID is read for
        // the query.
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        //Initialize Payment List
        initialisePaymentList();
        
        PaymentEntity criteria = new PaymentEntity();
        List<AbstractEntity> basePaymentList = null;
        try 
        {
            // The query passes an empty criteria entity together with the trail's entity master
            // ID.
            basePaymentList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if(basePaymentList!=null && basePaymentList.size()>0){
            //Get the BankManagerBean
            BankManagerBean bankManagerBean = (BankManagerBean)
            CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
            if(bankManagerBean == null){
                bankManagerBean = new BankManagerBean();
                CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}",  BankManagerBean.class, bankManagerBean);
            }
            
            for(AbstractEntity basePayment: basePaymentList)
            {
                PaymentEntity payment = (PaymentEntity)basePayment;
                // Each payment is given the result of cloneEntity instead of the shared trail
                // object itself.
                payment.setActionTrail((BusinessActionTrailEntity) businessActionTrail.cloneEntity());
                //Getting the bank payment details
                BankEntity bank = bankManagerBean.findBankByBankCode(payment.getBankCode());
                if(bank!=null){
                    payment.setBank(bank.getBankName());
                }

                getPaymentList().add(payment);
            }
        }
    }
    
    public void currencySelectedEvent(ValueChangeEvent vce)
    {
        // The new value must be non-null; its string form becomes the working payment's currency
        // code.
        getPayment().setCurrencyCode(vce.getNewValue().toString());
    }
    
    /**
     * This method is fired when a payment is selected for print
     * @param vce The <code>ValueChangeEvent></code> instance that describes the event fired
     */
    public void paymentSelected(ValueChangeEvent vce)
    {
        // Only a check acts; unchecking also fires this event but changes nothing.
        HtmlSelectBooleanCheckbox checkbox = (HtmlSelectBooleanCheckbox)vce.getComponent();
        if(checkbox.isSelected())
        {
            // The index points into paymentList, so the list must match the table's row order; an
            // index outside the list throws.
            int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
            PaymentEntity pay = getPaymentList().get(rowIndex);
            // The selected row is copied into a fresh entity, so processing works on the copy.
            // Only the fields set below are carried over. Entry date, staff code and budget entry
            // ID are not; the account codes are, for the payment journal.
            payment = new PaymentEntity();
            payment.setAmount(pay.getAmount());
            payment.setCreditAccountCode(pay.getCreditAccountCode());
            payment.setDebitAccountCode(pay.getDebitAccountCode());
            payment.setRequistionNumber(pay.getRequistionNumber());
            payment.setBank(pay.getBank());
            payment.setBankBranch(pay.getBankBranch());
            payment.setBankCode(pay.getBankCode());
            payment.setBankSortCode(pay.getBankSortCode());
            payment.setChequeNumber(pay.getChequeNumber());
            payment.setCurrencyCode(pay.getCurrencyCode());
            payment.setFullName(pay.getFullName());
            payment.setPaymentCode(pay.getPaymentCode());
            payment.setPaymentDate(pay.getPaymentDate());
            payment.setSelected(pay.isSelected());
            
            //Deselect the other payments
            deselectOtherPayments(pay.getPaymentCode());
            
            //Get the cheque report bean
            ChequeReportBean chequeReportBean = (ChequeReportBean)
            CommonBean.getBeanFromContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class);
            if(chequeReportBean == null){
                chequeReportBean = new ChequeReportBean();
                CommonBean.setBeanToContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class, chequeReportBean);
            }

            //Get the application message bean
            ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
            CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
            if(applicationMessageBean == null){
                applicationMessageBean = new ApplicationMessageBean();
                CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, 
                                            applicationMessageBean);
            }

            applicationMessageBean.insertMessage("", ""); //Ensure that no messages are displayed
            //Get the data svr
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            // Cheque processing runs between beginTransaction and endTransaction. A SQLException
            // rolls back before its message is shown, while any other exception only shows its
            // message; endTransaction then runs in both cases.
            dataServer.beginTransaction();
            try
            {
                // Works on the copied entity, not on the row held in paymentList.
                chequeReportBean.processChequePayment(payment);
            }
            catch (java.sql.SQLException ex)
            {
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            catch (Exception ex)
            {
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            
            dataServer.endTransaction();
        }
    }        
    
    /**
     * This method is fired when a payment is selected for reprint
     * @param vce The <code>ValueChangeEvent></code> instance that describes the event fired
     */
    public void paymentSelectedForReprint(ValueChangeEvent vce)
    {
        // Same flow as paymentSelected, but the copy leaves out the account codes, and
        // generateChequeReport is called instead of processChequePayment.
        HtmlSelectBooleanCheckbox checkbox = (HtmlSelectBooleanCheckbox)vce.getComponent();
        if(checkbox.isSelected())
        {
            int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
            PaymentEntity pay = getPaymentList().get(rowIndex);
            // Fresh copy without the debit and credit account codes, entry date, staff code or
            // budget entry ID.
            payment = new PaymentEntity();
            payment.setAmount(pay.getAmount());
            payment.setRequistionNumber(pay.getRequistionNumber());
            payment.setBank(pay.getBank());
            payment.setBankBranch(pay.getBankBranch());
            payment.setBankCode(pay.getBankCode());
            payment.setBankSortCode(pay.getBankSortCode());
            payment.setChequeNumber(pay.getChequeNumber());
            payment.setCurrencyCode(pay.getCurrencyCode());
            payment.setFullName(pay.getFullName());
            payment.setPaymentCode(pay.getPaymentCode());
            payment.setPaymentDate(pay.getPaymentDate());
            payment.setSelected(pay.isSelected());
            
            //Deselect the other payments
            deselectOtherPayments(pay.getPaymentCode());
            
            //Get the cheque report bean
            ChequeReportBean chequeReportBean = (ChequeReportBean)
            CommonBean.getBeanFromContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class);
            if(chequeReportBean == null){
                chequeReportBean = new ChequeReportBean();
                CommonBean.setBeanToContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class, chequeReportBean);
            }

            //Get the application message bean
            ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
            CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
            if(applicationMessageBean == null){
                applicationMessageBean = new ApplicationMessageBean();
                CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, 
                                            applicationMessageBean);
            }

            applicationMessageBean.insertMessage("", ""); //Ensure that no messages are displayed
            //Get the data svr
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            dataServer.beginTransaction();
            try
            {
                chequeReportBean.generateChequeReport(payment);
            }
            catch (java.sql.SQLException ex)
            {
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            catch (Exception ex)
            {
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            
            dataServer.endTransaction();
        }
    }
    
    
    /**
     * This method deselects the other payments
     * @param paymentCode
     */
    public void deselectOtherPayments(String paymentCode)
    {
        // Rebuilds the list from the same entities. Every payment whose code differs from the
        // given one is unchecked, while the matching payment keeps its flag as it was. For
        // example, with codes A, B and C and B given, only B can remain selected. Each listed
        // payment needs a non-null code, since equals is called on it.
        List<PaymentEntity> payList = new ArrayList<>();
        for(PaymentEntity pay : getPaymentList())
        {
            if(!pay.getPaymentCode().equals(paymentCode))
                pay.setSelected(false);
            payList.add(pay);
        }
        
        setPaymentList(payList);
    }
    
    /**
     * Finds the payment record in the loaded payment list by the payment code
     * @param payCode The payment code
     * @return <code>PaymentEntity</code>
     */
    public PaymentEntity findPaymentByPaymentCode(String payCode)
    {
        // Returns the first payment in list order with an equal code, or null when none matches;
        // the list must be loaded and its codes non-null.
        PaymentEntity pay = null;
        
        for(PaymentEntity pmt: getPaymentList())
        {
            if(pmt.getPaymentCode().equals(payCode))
            {
                pay = pmt;
                break;
            }
        }
        
        return pay;
    }
    
    /**
     * Computes the amount which has been payed to date
     * @return Money
     */
    public Money computPaymentToDate()
    {
        // Sums every amount in the list, so reversal entries, stored with negative amounts, lower
        // the total: 100, 50 and -50 give 100. A null or empty list yields zero, and a null amount
        // would throw in add.
        BigDecimal payToDate = BigDecimal.ZERO;
        if(getPaymentList()!=null && getPaymentList().size()>0)
        {
            for(PaymentEntity pay: getPaymentList())
            {
                payToDate = payToDate.add(pay.getAmount());
            }
        }

        return Money.valueOf(payToDate);
    }
    
    public void selectBankEventOnPayment(ValueChangeEvent event)
    {
    }
    
    /**
     * Saves the given entity only when its code is blank, after giving it a generated code. Unlike
     * savePayment(), it sets no staff code, bank name, payee, entry date or account codes, posts
     * no journal and approves nothing. A non-blank code makes the call do nothing, a null code
     * throws at trim, and a save failure is printed and swallowed.
     */
    public void savePayment(PaymentEntity payment)
    {
        if(payment.getPaymentCode().trim().equals(""))
        {
            // The parameter shadows the working payment field, so only the passed entity is
            // changed and saved.
            payment = generatePaymentCode(payment);
            
            try
            {
                FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
                dataServer.saveData(payment);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Generates a payment code then saves a payment transaction to the database
     * @throws java.sql.SQLException 
     */
    public void savePayment() throws java.sql.SQLException, Exception
    {
        //Getting the UserManagerBean
        UserManagerBean userManagerBean = (UserManagerBean)
        CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
        // The user manager supplies the staff code stamped on the payment below; like the other
        // helpers, it is created and registered in session scope when missing.
        if(userManagerBean == null){
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }
        
        //Getting the bank manager bean
        BankManagerBean bankManagerBean = (BankManagerBean)
        CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        // Needed to turn the payment's bank code into the bank name stored with it.
        if(bankManagerBean == null){
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
        
        //Getting the payment requisition bean
        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean)
        CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        // Holds the requisition whose payee, settlement type and claim number fill the payment,
        // and which is approved at the end.
        if(paymentRequisitionBean == null){
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }
        
        //Getting the GL Journal Bean
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean)
        CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if(glJournalEntryBean == null){
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }
        
        //Financial Year Bean
        FinancialYearBean financialYearBean = (FinancialYearBean)
        CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if(financialYearBean == null)
        {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        
        //Get the application message bean
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
        CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        //Ensuring that no error messages are displayed in the UI 
        applicationMessageBean.insertMessage("", "");
        
        //GL Transaction Type Bean
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)
        CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if(glTransactionTypeBean == null)
        {
             glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        
        // Only a working payment with a blank code is processed, so calling again on one already
        // saved does nothing until startNewPayment replaces it. Exceptions from the finder, the
        // save, the journal and the approval are not caught here; they reach processPayment or
        // printCheque, which roll back their transaction.
        if(payment.getPaymentCode().trim().equals(""))
        {
            payment = generatePaymentCode(payment);
            // The staff code is the logged-in user's account name, so a user account must be
            // present in the session bean.
            payment.setStaffCode(userManagerBean.getUserAccount().getUserName());
            BankEntity bank = bankManagerBean.findBankByBankCode(payment.getBankCode());
            if(bank!=null)
            {
                payment.setBank(bank.getBankName());
            }
            // The payee comes from the requisition currently held by the requisition bean, so that
            // bean must hold this payment's requisition, as searchPaymentByReqNo loads it.
            payment.setFullName(paymentRequisitionBean.getPaymentRequisition().getPayee());
            payment.setEntryDate(new Date());
            FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
            
            //Initialize properties for transaction
            if(paymentRequisitionBean.getPaymentRequisition().getSettlementType()!=SettlementType.COMMISSION_PAYOUT){
                // The requisition's claim number is used as the settlement code. The first
                // matching settlement supplies the debit and credit codes; when none is found, the
                // payment keeps whatever account codes it already had.
                SettlementEntity settleCriteria = new SettlementEntity();
                settleCriteria.setSettlementCode(paymentRequisitionBean.getPaymentRequisition().getClaimNumber());
                List<AbstractEntity> entityList = dataServer.findData(settleCriteria);
                if(entityList!=null && entityList.size()>0){
                    SettlementEntity settleEntity = (SettlementEntity)entityList.get(0);
                    payment.setCreditAccountCode(settleEntity.getCreditAccountCode());
                    payment.setDebitAccountCode(settleEntity.getDebitAccountCode());
                }
            }
            else{
                // Commission payouts use the same lookup with a CommissionSettlementEntity as
                // criteria; the first result is still read through the SettlementEntity type.
                CommissionSettlementEntity settleCriteria = new CommissionSettlementEntity();
                settleCriteria.setSettlementCode(paymentRequisitionBean.getPaymentRequisition().getClaimNumber());
                List<AbstractEntity> entityList = dataServer.findData(settleCriteria);
                if(entityList!=null && entityList.size()>0){
                    SettlementEntity settleEntity = (SettlementEntity)entityList.get(0);
                    payment.setCreditAccountCode(settleEntity.getCreditAccountCode());
                    payment.setDebitAccountCode(settleEntity.getDebitAccountCode());
                }
            }
            
            // The save comes before the journal and the approval, so a failure in either of them
            // is thrown after the save and depends on the caller's rollback.
            dataServer.saveData(payment);
            // The payment is shown in the list only after the save returns; paymentList must
            // already exist here, from a load or initialisePaymentList.
            paymentList.add(payment);
            //Once the payment has been effected post transaction to GL Journal
            createPayoutJournal(payment);
            
            //Approve the payment requisition
            paymentRequisitionBean.approveRequisition();
        }
    }
    
    /**
     * This method prints out the Cheque selected
     * @return String
     */
    public String printCheque(){
        
        //Get the cheque report bean
        ChequeReportBean chequeReportBean = (ChequeReportBean)
        CommonBean.getBeanFromContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class);
        // Created and registered when missing, so cheque printing uses one report bean per
        // session.
        if(chequeReportBean == null){
            chequeReportBean = new ChequeReportBean();
            CommonBean.setBeanToContext("#{sessionScope.chequeReportBean}", ChequeReportBean.class, chequeReportBean);
        }
        
        //Getting the budget entry bean
        BudgetEntryBean budgetEntryBean = (BudgetEntryBean)
        CommonBean.getBeanFromContext("#{sessionScope.budgetEntryBean}", BudgetEntryBean.class);
        // The budget entry bean holds the department and line item the user chose for this spend.
        if(budgetEntryBean == null)
        {
            budgetEntryBean = new BudgetEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.budgetEntryBean}", BudgetEntryBean.class, budgetEntryBean);
        }
        
        //Get the application message bean
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
        CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        // Clears earlier messages before the checks below can set a new one.
        applicationMessageBean.insertMessage("", "");
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        // Both the department ID and the budget line item ID must be non-zero; if either is zero
        // the user sees the budget spend error and nothing is charged or saved.
        if(!(budgetEntryBean.getBudgetEntry().getDepartmentID()!=0 
        && budgetEntryBean.getBudgetEntry().getBudgetLineItemID()!=0)){
            applicationMessageBean.insertMessage("Budget Spend Error: Please Specify The Budget Spend Information.", 
            "error-mssg");
            return "";
        }
        
        // The first entry matching the criteria becomes the active one; when none match, the
        // method returns with no message and no payment.
        budgetEntryBean.findBudgetEntryByCriteria();
        if(budgetEntryBean.getBudgetEntryList().size()>0)
        {
            budgetEntryBean.setBudgetEntry(budgetEntryBean.getBudgetEntryList().get(0));
            // Only an expense line may fund a payout; any other type stops here with an error,
            // before any transaction begins.
            if(budgetEntryBean.getBudgetEntry().getBudgetTransactType()!=BudgetTransactType.EXPENSE){
                applicationMessageBean.insertMessage("Budget Spend Error: This Is A Pay-Out Transaction, You"
                        + " Cannot Specify A Revenue-Type Budget Line. Please Specify An"
                        + " Expense-Type Budget Line.", "error-mssg");
                return "";
            }
            
            // Budget spending, the payment save with its journal and approval, and the cheque
            // report all run inside one transaction. The working payment is reset only after
            // endTransaction, so after a failure the entered payment stays in place.
            try
            {
                //Begin Transaction
                dataServer.beginTransaction();
                
                //Update the budget entry with payment
                budgetEntryBean.updateBudgetWithSpending(payment.getAmount().doubleValue());
                // The budget entry ID is stamped before savePayment so that it is stored with the
                // payment.
                payment.setBudgetEntryID(budgetEntryBean.getBudgetEntry().getBudgetEntryID());
                savePayment();
                //Generate the cheque report
                chequeReportBean.generateChequeReport(payment);
                //End Transaction
                dataServer.endTransaction();
                startNewPayment();
            }
            catch (SQLException ex)
            {
                // Any failure rolls back and reports the message.
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            catch (Exception ex)
            {
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
        }

        return "";
    }
    
    /**
     * This method processes a payment transaction against the selected budget line
     * @return the navigation outcome
     */
    public String processPayment(){
        // Stays empty unless the whole transaction succeeds, so validation and save errors return
        // the empty outcome.
        String outcome = "";
        //Getting the budget entry bean
        BudgetEntryBean budgetEntryBean = (BudgetEntryBean)
        CommonBean.getBeanFromContext("#{sessionScope.budgetEntryBean}", BudgetEntryBean.class);
        if(budgetEntryBean == null)
        {
            budgetEntryBean = new BudgetEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.budgetEntryBean}", BudgetEntryBean.class, budgetEntryBean);
        }
        
        //Get the application message bean
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
        CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        applicationMessageBean.insertMessage("", "");
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        // Same budget checks as printCheque, each returning the empty outcome with an error
        // message.
        if(!(budgetEntryBean.getBudgetEntry().getDepartmentID()!=0 
        && budgetEntryBean.getBudgetEntry().getBudgetLineItemID()!=0)){
            applicationMessageBean.insertMessage("Budget Spend Error: Please Specify The Budget Spend Information.", 
            "error-mssg");
            return "";
        }
        
        budgetEntryBean.findBudgetEntryByCriteria();
        if(budgetEntryBean.getBudgetEntryList().size()>0)
        {
            // The first matching entry becomes the budget entry charged below.
            budgetEntryBean.setBudgetEntry(budgetEntryBean.getBudgetEntryList().get(0));
            if(budgetEntryBean.getBudgetEntry().getBudgetTransactType()!=BudgetTransactType.EXPENSE){
                applicationMessageBean.insertMessage("Budget Spend Error: This Is A Pay-Out Transaction, You"
                        + " Cannot Specify A Revenue-Type Budget Line. Please Specify An"
                        + " Expense-Type Budget Line.", "error-mssg");
                return "";
            }
            
            try
            {
                //Begin Transaction
                dataServer.beginTransaction();
                
                //Update the budget entry with payment
                budgetEntryBean.updateBudgetWithSpending(payment.getAmount().doubleValue());
                payment.setBudgetEntryID(budgetEntryBean.getBudgetEntry().getBudgetEntryID());
                // Saves, posts the journal and approves the requisition, but produces no cheque,
                // unlike printCheque.
                savePayment();
                //End Transaction
                dataServer.endTransaction();
                startNewPayment();
                
                //Capture request source 
                FinultimateCommons.captureRequestingResource();
                
                // Set only after endTransaction and the reset, so an exception in either of them
                // leaves the outcome empty.
                outcome = "paymentfeedback";
            }
            catch (SQLException ex)
            {
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
            catch (Exception ex)
            {
                dataServer.rollbackTransaction();
                applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
                ex.printStackTrace();
            }
        }

        return outcome;
    }
    
    /**
     * This method is used when posting payout transactions to the GLJournal
     * @param payment
     */
    public void createPayoutJournal(PaymentEntity payment) throws java.sql.SQLException, Exception
    {
        //Get the current GL Journal Entry Bean
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean)
        CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        // Created and registered when missing, so the journal is added to the session's journal
        // entry bean.
        if(glJournalEntryBean == null){
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }
        
        FinancialYearBean financialYearBean = (FinancialYearBean)
        CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        // Supplies the current financial year that the journal must carry.
        if(financialYearBean == null)
        {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        
        //Getting the agency bean
        AgencyBean agencyBean = (AgencyBean)
        CommonBean.getBeanFromContext("#{sessionScope.agencyBean}", AgencyBean.class);
        // Fetched or created here but not otherwise used by this method.
        if(agencyBean == null){
            agencyBean = new AgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.agencyBean}", AgencyBean.class, agencyBean);
        }
        
        //Getting the GL Transaction Type Bean
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean)
        CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if(glTransactionTypeBean == null){
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        
        //Getting the payment requisition bean
        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean)
        CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        if(paymentRequisitionBean == null){
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }
        
        //Get the application message bean
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)
        CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if(applicationMessageBean == null){
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        
        //Ensure that no message is displayed 
        applicationMessageBean.insertMessage("", ""); 
        
        //Get the associating GL Transaction Type
        GLTransactionBizActionMappingEntity tranTypeBizActMap = null;
        
        //Find the transaction type of the requisition's account codes
        PaymentRequisitionEntity requisition = paymentRequisitionBean.loadRequisitionByReqNumber(payment.getRequistionNumber());
        // The requisition's own debit and credit codes identify its GL transaction type, and that
        // type's business action mapping tells which credit advice it came from. Both lookups must
        // find a result, or the calls on tranType and tbaMapping throw.
        GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByAcctCodes(
                requisition.getDebitAccountCode(), 
                requisition.getCreditAccountCode());
        GLTransactionBizActionMappingEntity tbaMapping = glTransactionTypeBean.findTranTypeBizMappingByTranTypeID(tranType.getTransactionTypeID());
        
        //Get the appropriate payout GL Transaction type
        if(tbaMapping.getBusinessActionType() == GLAssociatedBizActionTypes.AGENT_COMMISSION_CREDIT_ADVICE)
        {
            // Each credit advice maps to its payout counterpart: agent commission credit advice to
            // agent commission pay-out, non-merchandise purchase credit advice to non-merchandise
            // purchase payout, and merchandise purchase credit advice to merchandise purchase
            // payout. Any other action leaves the mapping null, and no journal is posted.
            tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(
                    GLAssociatedBizActionTypes.AGENT_COMMISSION_PAY_OUT);
        }
        else if(tbaMapping.getBusinessActionType() == GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_CREDIT_ADVICE)
        {
            tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(
                    GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_PAYOUT);
        }
        else if(tbaMapping.getBusinessActionType() == GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_CREDIT_ADVICE)
        {
            tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(
                    GLAssociatedBizActionTypes.MERCHANDISE_PURCHASE_PAYOUT);
        }
        
        // A payout mapping was found; the journal is built only if its transaction type can also
        // be loaded.
        if(tranTypeBizActMap!=null)
        {
            //Get the associated transaction type
            tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            
            if(tranType!=null)
            {
                // The accounts come from the payout transaction type, not from the payment's own
                // account codes.
                GLJournalEntity journal = new GLJournalEntity();
                journal.setJournalPostingType(tranType.getJournalPostingType());
                // For a payee named X, the narration reads PAYOUT FOR 'X'.
                journal.setNarration("PAYOUT FOR '" + payment.getFullName() + "'");
                journal.setTransactAmount(payment.getAmount().doubleValue());
                journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
                journal.setCurrencyCode(payment.getCurrencyCode());
                journal.setTransactCurrencyCode(payment.getCurrencyCode());
                // Written as not yet posted; this method records the journal but does not post it.
                journal.setPostedDesc(BooleanSwitchType.FALSE);
                journal.setTransactionDate(new Date());

                // The payment code as reference ties the journal to this payment; savePayment
                // generates that code before calling here.
                journal.setTransactionReference(payment.getPaymentCode());
                journal.setTransactionSource(Constants.PROCUREMENT_TRAN_SRC_CODE);
                FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                // Without a current financial year, the journal is skipped without any message.
                if(finYear!=null)
                {
                    journal.setFinancialYearID(finYear.getFinancialYearID());
                    journal.setEntryDate(new Date());
                    //Add the Journal to be committed
                    glJournalEntryBean.clearJournalList();
                    glJournalEntryBean.addJournal(journal);
                    glJournalEntryBean.saveBizJournal();
                }
            }
        }        
    }
    
    /**
     * This method generates a payment code for a payout transaction
     * @param payment
     * @return PaymentEntity
     */
    private PaymentEntity generatePaymentCode(PaymentEntity payment)
    {
        //Get the application property bean
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)
        CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        // Created and registered when missing; it supplies the reversal suffix read below.
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        
        //Reverse an existing payment code or generate a new one
        try
        {
            // A non-blank code marks a payment being reversed: the code gets the payment_rev_ind
            // suffix (default /R) and the amount is negated. For example, code PMT/xx/000042 with
            // amount 150 becomes PMT/xx/000042/R with -150. A null or blank code gets a new code
            // instead. Failures are printed, and the entity comes back with whatever was set
            // before the error.
            if(payment.getPaymentCode() != null && !payment.getPaymentCode().trim().equals("")){
                //Get composite payment code suffix
                String paymentRevSfx = appPropBean.getValue("payment_rev_ind", "/R", false);
                payment.setPaymentCode(payment.getPaymentCode()+paymentRevSfx);
                //Persist payment amount as negative value
                // The payment amount must be non-null here. The negated value replaces it on the
                // same entity.
                payment.setAmount(payment.getAmount().multiply(BigDecimal.valueOf(-1)));
            }
            else
            {
                // New payments take the next generated code from the no-argument overload.
                payment.setPaymentCode(generatePaymentCode());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        return payment;
    }
    
    /**
     * Builds prefix, slash, two year digits, slash and zero-padded serial from application
     * properties: payment_serial (default 1), payment_prfx (default PMT) and payment_max_serial
     * (default 6).
     */
    public String generatePaymentCode()
    {
        //Get the application property bean
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)
        CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if(appPropBean == null){
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
                
        //Getting Payment Code
        String payCode = "";
        try
        {
            // The third argument is true only for the serial; the prefix and length are read with
            // false.
            String paymentID = appPropBean.getValue("payment_serial", "1", true);

            //Get the payment prefix
            String paymentPrefix = appPropBean.getValue("payment_prfx", "PMT", false);
            
            // A non-numeric maximum throws here; the exception is caught and the empty code is
            // returned.
            int paymentMxSerialLength = Integer.parseInt(appPropBean.getValue("payment_max_serial", "6", false));
            String payIDStr = String.valueOf(paymentID);
            //Left-pad the serial with zeros to the maximum serial length
            for(int i=String.valueOf(paymentID).length();i<=paymentMxSerialLength-1;i++){
                // Pads up to the maximum length: serial 42 with maximum 6 loops i from 2 to 5 and
                // adds four zeros, giving 000042. A serial already at or above the maximum is left
                // as it is, never cut.
                payIDStr = "0" + payIDStr;
            }

            String dateCode = DateUtil.getCurrentDateStr();
            String yearPart = DateUtil.parseDatePart(dateCode, 2);
            // substring(2) keeps the year part from its third character on, so a four-character
            // year part gives its last two characters. A part shorter than two characters throws
            // before payCode is assigned.
            payCode = paymentPrefix + "/" + yearPart.substring(2) + "/";

            payCode = payCode + payIDStr;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        // Empty when any property lookup, the parse or the date step fails, because payCode only
        // gets a value once all of them have run.
        return payCode;
    }

    public PaymentEntity getPayment()
    {
        return payment;
    }

    public void setPayment(PaymentEntity payment)
    {
        this.payment = payment;
    }

    public List<PaymentEntity> getPaymentList()
    {
        return paymentList;
    }

    public void setPaymentList(List<PaymentEntity> paymentList)
    {
        this.paymentList = paymentList;
    }

    /**
     * Reads the context root from CommonBean on every call; the contextRoot field written by the
     * setter is not what this returns.
     */
    public String getContextRoot() 
    {
        return CommonBean.getContextRoot();
    }

    public void setContextRoot(String contextRoot) 
    {
        this.contextRoot = contextRoot;
    }

    public boolean isPayByBankTransfer() 
    {
        return payByBankTransfer;
    }

    public void setPayByBankTransfer(boolean payByBankTransfer) 
    {
        this.payByBankTransfer = payByBankTransfer;
    }
}
