/*
 * Session-scoped JSF bean that keeps one user's settlement work: a current settlement, a list of
 * settlements, a current commission settlement, a list of commission settlements, and a group
 * settlement. It passes these to the session's PaymentRequisitionBean to build payment
 * requisitions, and it writes one unposted ledger journal for procurement and sales-return
 * payouts. It loads settlements from the finance persistence service by settlement code, group
 * code or reference number, and fills in each row's bank name and payee. Most methods first fetch
 * their helper beans by EL expression from session or request scope, creating and registering any
 * that are missing. The three number generators build "prefix/yy/padded-serial" strings from
 * application properties.
 */
package com.pelbevo.finance.requisition.beans;

import com.codrellica.projects.commons.DateUtil;
import com.brarevo.projects.menus.FinultimateCommons;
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
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.dynamo.common.setup.beans.AddressManagerBean;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.common.setup.beans.CurrencyBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.dynamo.setup.entities.CityEntity;
import com.pelbevo.dynamo.setup.entities.CountryEntity;
import com.pelbevo.dynamo.setup.entities.StateEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.purchases.beans.ProcurementBean;
import com.pelbevo.finance.requisition.entities.CommissionSettlementEntity;
import com.pelbevo.finance.requisition.entities.GroupSettlementEntity;
import com.pelbevo.finance.requisition.entities.PaymentRequisitionEntity;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.finance.supplies.beans.SupplierBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * Session scope keeps the fields below alive across a user's requests. The row indexes used by the
 * selection listeners therefore refer to whatever list was loaded last in this session.
 */
@SessionScoped
@ManagedBean(name = "settlementBean")
public class SettlementBean {

    /**
     * Each pair below is an application property key and the default value that
     * ApplicationPropertyBean.getValue is given for it. This pair controls pay advice numbers: the
     * serial width and the prefix.
     */
    private static String PAY_ADVICE_NO_SERIAL_LEN = "pay_advc_no_serial";
    private static String PAY_ADVICE_NO_SERIAL_LEN_VALUE = "6";
    private static String PAY_ADVICE_NO_PREFIX = "pay_advc_no_prfx";
    private static String PAY_ADVICE_NO_PREFIX_VALUE = "ZAD";

    /**
     * Keys and defaults for single settlement numbers. SETTLEMENT_NO_SERIAL_LEN and
     * SETTLEMENT_NO_PREFIX are read by generateSettlementNumber.
     */
    public static String PAYMENT_SETTLEMT_ID = "pay_settlement_id";
    public static String SETTLEMENT_NO_SERIAL_LEN = "settle_no_serial";
    public static String SETTLEMENT_NO_SERIAL_LEN_VALUE = "6";
    public static String SETTLEMENT_NO_PREFIX = "settlemt_no_prfx";
    public static String SETTLEMENT_NO_PREFIX_VALUE = "ZAS";

    /**
     * Keys and defaults for group settlement numbers, read by generateGroupSettlementNumber.
     */
    public static String GRP_PAYMENT_SETTLEMT_ID = "grp_pay_settlement_id";
    public static String GRP_SETTLEMENT_NO_SERIAL_LEN = "grp_settle_no_serial";
    public static String GRP_SETTLEMENT_NO_SERIAL_LEN_VALUE = "6";
    public static String GRP_SETTLEMENT_NO_PREFIX = "grp_settlemt_no_prfx";
    public static String GRP_SETTLEMENT_NO_PREFIX_VALUE = "ZGS";

    /**
     * settlement is the row picked in settlementSelected, and the payout-type getters test it.
     * settlementList holds the rows that listener indexes into.
     */
    private SettlementEntity settlement = new SettlementEntity();
    private List<SettlementEntity> settlementList = new ArrayList<SettlementEntity>();
    /**
     * Starts as null. It is set only by the group makeRequisition overload, by
     * makeCommissionRequisition, or by its setter. The load methods use a local variable with the
     * same name and leave this field alone.
     */
    private GroupSettlementEntity groupSettlement;

    /**
     * Commission counterpart of settlement and settlementList. commissionSettlementSelected
     * indexes into this list, and isCommissionPayout tests the current entity.
     */
    private CommissionSettlementEntity commissionSettlement = new CommissionSettlementEntity();
    private List<CommissionSettlementEntity> commissionSettlementList = new ArrayList<CommissionSettlementEntity>();

    /**
     * These flags are written only by their setters. The is...Payout getters shown here derive
     * their answer from the current settlement's type, not from these fields.
     */
    private boolean procurementPayout;
    private boolean annuityPayout;
    private boolean claimPayout;
    private boolean surrenderPayout;
    private boolean equityFundPayout;
    private boolean bondFundPayout;
    private boolean moneyMarketFundPayout;
    private boolean propertyFundPayout;

    /**
     * Builds a requisition from one settlement and returns the outcome of the requisition page.
     * The session's PaymentRequisitionBean does the work and is created and registered if the
     * session has none.
     */
    public String makeRequisition(SettlementEntity settlement) throws SQLException, Exception {

        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        if (paymentRequisitionBean == null) {
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }

        try {
            // The settlement is appended to this bean's list before the requisition is built, so
            // it stays there even if building fails. Failures are printed and rethrown, so
            // navigation does not go to the requisition page.
            settlementList.add(settlement);
            paymentRequisitionBean.createRequisitionFromSettlement(settlement);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }

        // Reached only when the requisition was built, because a failure rethrows before this
        // line.
        FinultimateCommons.captureRequestingResource();

        // Returned as a JSF navigation outcome, so the view moves to the requisition page.
        return "/requisition/paymentrequisition.xhtml";
    }

    /**
     * Group variant. The bean's list field is replaced by the caller's list, not appended to, so
     * both refer to the same list object. The fields are set before the build, so they keep the
     * new values even if the build throws.
     */
    public String makeRequisition(GroupSettlementEntity groupSettlement, List<SettlementEntity> settlementList) throws SQLException, Exception {

        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        if (paymentRequisitionBean == null) {
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }

        try {
            this.groupSettlement = groupSettlement;
            this.settlementList = settlementList;
            paymentRequisitionBean.createRequisitionFromSettlement(groupSettlement, settlementList);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }

        FinultimateCommons.captureRequestingResource();

        return "/requisition/paymentrequisition.xhtml";
    }

    /**
     * Unlike the makeRequisition overloads, this also persists the requisition through
     * executeInsureRequisitionPersistence and returns no outcome. Failures in either step are
     * printed and rethrown.
     */
    public void makeCommissionRequisition(GroupSettlementEntity groupSettlement, List<CommissionSettlementEntity> settlementList) throws SQLException, Exception {

        // Same fetch-or-create lookup as in makeRequisition. Persistence below goes through this
        // same session instance.
        PaymentRequisitionBean paymentRequisitionBean = (PaymentRequisitionBean) CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
        if (paymentRequisitionBean == null) {
            paymentRequisitionBean = new PaymentRequisitionBean();
            CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
        }

        try {
            // The commission rows go into commissionSettlementList; settlementList is left as it
            // was.
            this.groupSettlement = groupSettlement;
            this.commissionSettlementList = settlementList;

            paymentRequisitionBean.createRequisitionFromCommissionSettlement(groupSettlement, settlementList);
            // Runs only if creating the requisition did not throw, so a failed build is never
            // persisted.
            paymentRequisitionBean.executeInsureRequisitionPersistence();

        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Returns prefix + "/" + two-digit year + "/" + zero-padded serial. With the defaults and
     * serial 42 this gives "ZGS/yy/000042". substring(2) drops the first two digits of a
     * four-digit year. Long.parseLong throws NumberFormatException if the configured length is not
     * numeric.
     */
    public static String generateGroupSettlementNumber(long serial, ApplicationPropertyBean appPropBean) throws SQLException, Exception {

        long serialLength = Long.parseLong(appPropBean.getValue(GRP_SETTLEMENT_NO_SERIAL_LEN, GRP_SETTLEMENT_NO_SERIAL_LEN_VALUE, false));
        String prefix = appPropBean.getValue(GRP_SETTLEMENT_NO_PREFIX, GRP_SETTLEMENT_NO_PREFIX_VALUE, false);

        String paddedSerial = String.valueOf(serial);
        // Left-pads the serial with zeros up to the configured length. The bound uses the unpadded
        // serial, so it stays fixed while paddedSerial grows. With the default length "6", serial 42
        // becomes "000042". A serial already that long or longer gets no padding and is never cut.
        for (int i = 1; i <= serialLength - String.valueOf(serial).length(); i++) {
            paddedSerial = "0" + paddedSerial;
        }

        return prefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + paddedSerial;

    }

    /**
     * Same format as the group number, using the pay advice keys. With the defaults, serial 7
     * becomes "ZAD/yy/000007".
     */
    public static String generatePayAdviceNumber(long serial, ApplicationPropertyBean appPropBean) throws SQLException, Exception {

        long serialLength = Long.parseLong(appPropBean.getValue(PAY_ADVICE_NO_SERIAL_LEN, PAY_ADVICE_NO_SERIAL_LEN_VALUE, false));
        String prefix = appPropBean.getValue(PAY_ADVICE_NO_PREFIX, PAY_ADVICE_NO_PREFIX_VALUE, false);

        String paddedSerial = String.valueOf(serial);
        // Padding follows the same rule as in generateGroupSettlementNumber. The count is width
        // minus digit count, so a serial with 6 or more digits is not padded.
        for (int i = 1; i <= serialLength - String.valueOf(serial).length(); i++) {
            paddedSerial = "0" + paddedSerial;
        }

        return prefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + paddedSerial;

    }

    /**
     * Same format again, using the single-settlement keys. With the defaults, serial 1234567 gives
     * "ZAS/yy/1234567", because seven digits already exceed the width of 6.
     */
    public static String generateSettlementNumber(long serial, ApplicationPropertyBean appPropBean) throws SQLException, Exception {

        long serialLength = Long.parseLong(appPropBean.getValue(SETTLEMENT_NO_SERIAL_LEN, SETTLEMENT_NO_SERIAL_LEN_VALUE, false));
        String prefix = appPropBean.getValue(SETTLEMENT_NO_PREFIX, SETTLEMENT_NO_PREFIX_VALUE, false);

        String paddedSerial = String.valueOf(serial);
        for (int i = 1; i <= serialLength - String.valueOf(serial).length(); i++) {
            paddedSerial = "0" + paddedSerial;
        }

        return prefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + paddedSerial;

    }

    /**
     * Writes one unposted journal for a procurement or sales-return payout and returns the same
     * settlement instance. For procurement payouts that instance now also carries the account
     * codes. Any other settlement type, a missing mapping, or blank account codes on the
     * transaction type end in an Exception instead.
     */
    public SettlementEntity createPayoutAdviceJournal(SettlementEntity settlement) throws SQLException, Exception {

        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if (glJournalEntryBean == null) {
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }

        CurrencyBean currencyBean = (CurrencyBean) CommonBean.getBeanFromContext("#{sessionScope.currencyBean}", CurrencyBean.class);
        if (currencyBean == null) {
            currencyBean = new CurrencyBean();
            CommonBean.setBeanToContext("#{sessionScope.currencyBean}", CurrencyBean.class, currencyBean);
        }

        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }

        AgencyBean agencyBean = (AgencyBean) CommonBean.getBeanFromContext("#{sessionScope.agencyBean}", AgencyBean.class);
        if (agencyBean == null) {
            agencyBean = new AgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.agencyBean}", AgencyBean.class, agencyBean);
        }

        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }

        // The business action is picked from the settlement type. Types other than these two leave
        // the mapping null, which throws at the final else.
        GLTransactionBizActionMappingEntity tranTypeBizActMap = null;
        if (settlement.getSettlementType() == SettlementType.PROCUREMENT_PAYOUT) {

            tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.NON_MERCHANDISE_PURCHASE_CREDIT_ADVICE);

        } else if (settlement.getSettlementType() == SettlementType.SALES_RETURN_PAYOUT) {

            tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.SALES_ADVICE);

        }

        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            // Both account codes must be non-blank after trimming. Otherwise the else branch
            // throws, even for sales returns, whose journal then takes its accounts from the
            // settlement.
            if (tranType != null && tranType.getCreditAcctCode().trim().length() > 0 && tranType.getDebitAcctCode().trim().length() > 0) {
                GLJournalEntity journal = new GLJournalEntity();
                journal.setNarration(settlement.getExpenseDesc());
                journal.setTransactAmount(settlement.getSettlementAmount());

                // Procurement takes both accounts from the transaction type and copies them onto
                // the settlement for the caller. Sales returns use the accounts already on the
                // settlement, so the caller must set those first.
                if (settlement.getSettlementType() == SettlementType.PROCUREMENT_PAYOUT) {
                    journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                    journal.setAccountCodeToDebit(tranType.getDebitAcctCode());

                    settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                    settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                } else if (settlement.getSettlementType() == SettlementType.SALES_RETURN_PAYOUT) {
                    journal.setAccountCodeToCredit(settlement.getCreditAccountCode());
                    journal.setAccountCodeToDebit(settlement.getDebitAccountCode());
                }
                // The journal records the base currency separately from the settlement's own
                // transaction currency.
                journal.setCurrencyCode(currencyBean.getBaseCurrency().getCurrencyCode());
                journal.setTransactCurrencyCode(settlement.getCurrencyCode());
                // Saved with posted set to FALSE, so this method records the entry but does not
                // post it.
                journal.setPostedDesc(BooleanSwitchType.FALSE);
                journal.setTransactionDate(new Date());
                // The settlement code becomes the journal's reference. The procurement source code
                // is used for both payout types.
                journal.setTransactionReference(settlement.getSettlementCode());
                journal.setTransactionSource(Constants.PROCUREMENT_TRAN_SRC_CODE);
                journal.setJournalPostingType(tranType.getJournalPostingType());

                // If no current financial year is found, the journal is saved without a financial
                // year ID rather than failing.
                FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                if (finYear != null) {
                    journal.setFinancialYearID(finYear.getFinancialYearID());
                }

                journal.setEntryDate(new Date());

                // The session journal bean's list is cleared first, so when saveBizJournal runs
                // the list holds only this journal.
                glJournalEntryBean.clearJournalList();
                glJournalEntryBean.addJournal(journal);
                glJournalEntryBean.saveBizJournal();

            } else {
                throw new Exception("Account to Debit and/or Account to Credit not found for this transaction type :" + settlement.getSettlementType());
            }

        } else {
            throw new Exception("No Transaction/Business Mapping found for this transaction type :" + settlement.getSettlementType());
        }

        return settlement;
    }

    /**
     * Value-change listener for a row's selection box. On selection it makes that row the current
     * settlement, deselects the others and, for procurement payouts, loads the matching purchase
     * order with its supplier and delivery address into the session beans for display.
     */
    public void settlementSelected(ValueChangeEvent vce) {

        ProcurementBean procurementBean = (ProcurementBean) CommonBean.getBeanFromContext("#{sessionScope.procurementBean}", ProcurementBean.class);
        if (procurementBean == null) {
            procurementBean = new ProcurementBean();
            CommonBean.setBeanToContext("#{sessionScope.procurementBean}", ProcurementBean.class, procurementBean);
        }

        SupplierBean supplierBean = (SupplierBean) CommonBean.getBeanFromContext("#{sessionScope.supplierBean}", SupplierBean.class);
        if (supplierBean == null) {
            supplierBean = new SupplierBean();
            CommonBean.setBeanToContext("#{sessionScope.supplierBean}", SupplierBean.class, supplierBean);
        }

        AddressManagerBean addressBean = (AddressManagerBean) CommonBean.getBeanFromContext("#{sessionScope.addressManagerBean}", AddressManagerBean.class);
        if (addressBean == null) {
            addressBean = new AddressManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.addressManagerBean}", AddressManagerBean.class, addressBean);
        }

        // The new value is read as text, so anything other than "true" (ignoring case) counts as
        // deselection, and deselection does nothing.
        boolean selected = Boolean.parseBoolean(vce.getNewValue().toString());
        if (selected) {
            // The event's row index is used directly on settlementList. The rendered table must
            // therefore show this same list in the same order, or the wrong row or an
            // IndexOutOfBoundsException results.
            int rowIndex = CommonBean.getComponentEventRowIndex(vce);
            settlement = settlementList.get(rowIndex);

            CommonBean.deselectOtherItems(settlement, settlementList);

            try {

                if (settlement.getSettlementType() == SettlementType.PROCUREMENT_PAYOUT) {

                    // The purchase order search criteria take the settlement's reference number as
                    // the order code. The first result is used when several match.
                    procurementBean.getPurchaseOrder().setPurchaseOrderCode(settlement.getReferenceNumber());
                    procurementBean.searchForPurchaseOrders();

                    if (procurementBean.getPurchaseOrderList().size() > 0) {
                        procurementBean.setPurchaseOrder(procurementBean.getPurchaseOrderList().get(0));
                        supplierBean.supplierMenuSelected(procurementBean.getPurchaseOrder().getSupplierID());

                        if (supplierBean.getSupplier() != null) {
                            procurementBean.getPurchaseOrder().setSupplierName(supplierBean.getSupplier().getSupplierName());
                        }

                        // Address names are looked up only when a delivery country ID above zero
                        // is set. Each name is filled only if its lookup returns an entity.
                        if (procurementBean.getPurchaseOrder().getDeliveryCountryID() > 0) {
                            addressBean.selectCountry(procurementBean.getPurchaseOrder().getDeliveryCountryID());
                            addressBean.stateSelected(procurementBean.getPurchaseOrder().getDeliveryStateCode());

                            CountryEntity country = addressBean.findCountryByID(procurementBean.getPurchaseOrder().getDeliveryCountryID());
                            if (country != null) {
                                procurementBean.getPurchaseOrder().setDeliveryCountryName(country.getCountryDesc());
                            }

                            StateEntity state = addressBean.findStateByCode(procurementBean.getPurchaseOrder().getDeliveryStateCode(), procurementBean.getPurchaseOrder().getDeliveryCountryID());
                            if (state != null) {
                                procurementBean.getPurchaseOrder().setDeliveryStateDesc(state.getStateDesc());
                            }

                            CityEntity city = addressBean.findCityByID(procurementBean.getPurchaseOrder().getDeliveryCityID());
                            if (city != null) {
                                procurementBean.getPurchaseOrder().setDeliveryCityDesc(city.getCityDesc());
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Unlike settlementSelected, this ignores the new value. Both checking and unchecking make the
     * row current, and the index must fall within commissionSettlementList.
     */
    public void commissionSettlementSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getComponentEventRowIndex(vce);
        commissionSettlement = commissionSettlementList.get(rowIndex);
    }

    /**
     * Clears all current selections and lists, then fills one list from persistence. If a group
     * settlement with this code exists and its code is non-blank, the code is treated as a group
     * code and that group's members are loaded. Otherwise it is treated as a single settlement
     * code. Commission payouts fill commissionSettlementList; every other type fills
     * settlementList.
     */
    public void loadSettlementBySettleCode(String settlementCode, SettlementType settleType, PaymentRequisitionEntity payReq) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        BankManagerBean bankBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        if (bankBean == null) {
            bankBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // Inserts a message with empty text into the request-scoped message bean before loading.
        applicationMessageBean.insertMessage("", "");

        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }

        // The reset comes before the lookups, so if a lookup throws, the lists are left empty and
        // not stale.
        settlement = new SettlementEntity();
        settlementList = new ArrayList<SettlementEntity>();

        commissionSettlement = new CommissionSettlementEntity();
        commissionSettlementList = new ArrayList<CommissionSettlementEntity>();

        GroupSettlementEntity groupSettlement = null;
        GroupSettlementEntity gsCriteria = new GroupSettlementEntity();
        gsCriteria.setSettlementCode(settlementCode);
        // Only the first group settlement returned is used.
        List<AbstractEntity> grpEntityList = dataServer.findData(gsCriteria);
        if (grpEntityList != null && grpEntityList.size() > 0) {
            groupSettlement = (GroupSettlementEntity) grpEntityList.get(0);
        }

        if (groupSettlement != null && groupSettlement.getSettlementCode().trim().length() > 0) {
            if (settleType == SettlementType.COMMISSION_PAYOUT) {
                CommissionSettlementEntity criteria = new CommissionSettlementEntity();
                criteria.setGroupSettlementCode(settlementCode);
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                // payReq is dereferenced for every row found, so it must be non-null whenever any
                // row exists. Each row's agent or client name is set to the requisition's payee.
                for (AbstractEntity entity : entityList) {
                    CommissionSettlementEntity settleEntity = (CommissionSettlementEntity) entity;

                    BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                    if (bank != null) {
                        settleEntity.setBankName(bank.getBankName());
                    }
                    settleEntity.setAgentName(payReq.getPayee());

                    commissionSettlementList.add(settleEntity);
                }
            } else {
                SettlementEntity criteria = new SettlementEntity();
                criteria.setGroupSettlementCode(settlementCode);
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                for (AbstractEntity entity : entityList) {
                    SettlementEntity settleEntity = (SettlementEntity) entity;

                    BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                    if (bank != null) {
                        settleEntity.setBankName(bank.getBankName());
                    }
                    settleEntity.setClientName(payReq.getPayee());

                    settlementList.add(settleEntity);
                }
            }

        } else {
            // Fallback when no group matched: search by the code as an individual settlement code.
            if (settleType == SettlementType.COMMISSION_PAYOUT) {
                CommissionSettlementEntity criteria = new CommissionSettlementEntity();
                criteria.setSettlementCode(settlementCode);
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                for (AbstractEntity entity : entityList) {
                    CommissionSettlementEntity settleEntity = (CommissionSettlementEntity) entity;

                    BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                    if (bank != null) {
                        settleEntity.setBankName(bank.getBankName());
                    }
                    settleEntity.setAgentName(payReq.getPayee());

                    commissionSettlementList.add(settleEntity);
                }
            } else {
                SettlementEntity criteria = new SettlementEntity();
                criteria.setSettlementCode(settlementCode);
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                for (AbstractEntity entity : entityList) {
                    SettlementEntity settleEntity = (SettlementEntity) entity;

                    BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                    if (bank != null) {
                        settleEntity.setBankName(bank.getBankName());
                    }
                    settleEntity.setClientName(payReq.getPayee());

                    settlementList.add(settleEntity);
                }
            }
        }
    }

    /**
     * Read-only overload. It leaves the bean's fields untouched, sets no payee, and returns the
     * matching entity with its bank name filled in, or null when nothing matches.
     */
    public AbstractEntity loadSettlementBySettleCode(String settlementCode, SettlementType settleType) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        AbstractEntity settleBaseEntity = null;

        BankManagerBean bankBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        if (bankBean == null) {
            bankBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }

        if (settleType == SettlementType.COMMISSION_PAYOUT) {
            CommissionSettlementEntity criteria = new CommissionSettlementEntity();
            criteria.setSettlementCode(settlementCode);
            List<AbstractEntity> entityList = dataServer.findData(criteria);

            for (AbstractEntity entity : entityList) {
                CommissionSettlementEntity settleEntity = (CommissionSettlementEntity) entity;
                BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                if (bank != null) {
                    settleEntity.setBankName(bank.getBankName());
                }
                // Each iteration overwrites the result, so if several rows share the code, the
                // last one returned is the one given back.
                settleBaseEntity = settleEntity;
            }
        } else {
            SettlementEntity criteria = new SettlementEntity();
            criteria.setSettlementCode(settlementCode);
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            for (AbstractEntity entity : entityList) {
                SettlementEntity settleEntity = (SettlementEntity) entity;

                BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                if (bank != null) {
                    settleEntity.setBankName(bank.getBankName());
                }
                settleBaseEntity = settleEntity;
            }
        }

        return settleBaseEntity;
    }

    /**
     * Like the group branch of loadSettlementBySettleCode, except that the code is used as a group
     * code directly, without first checking that a group settlement exists. The lists are reset
     * first, so an unknown code leaves them empty.
     */
    public void loadSettlementByGroupCode(String groupSettlementCode, SettlementType settleType, PaymentRequisitionEntity payReq) throws Exception {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

        BankManagerBean bankBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        if (bankBean == null) {
            bankBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankBean);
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

        settlement = new SettlementEntity();
        settlementList = new ArrayList<SettlementEntity>();

        commissionSettlement = new CommissionSettlementEntity();
        commissionSettlementList = new ArrayList<CommissionSettlementEntity>();

        if (settleType == SettlementType.COMMISSION_PAYOUT) {
            CommissionSettlementEntity criteria = new CommissionSettlementEntity();
            criteria.setGroupSettlementCode(groupSettlementCode);
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            for (AbstractEntity entity : entityList) {
                CommissionSettlementEntity settleEntity = (CommissionSettlementEntity) entity;

                BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                if (bank != null) {
                    settleEntity.setBankName(bank.getBankName());
                }

                // Every commission row gets the requisition's payee as its agent name, so payReq
                // must be non-null whenever rows are found.
                settleEntity.setAgentName(payReq.getPayee());

                commissionSettlementList.add(settleEntity);
            }

        } else {
            SettlementEntity criteria = new SettlementEntity();
            criteria.setGroupSettlementCode(groupSettlementCode);
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            for (AbstractEntity entity : entityList) {
                SettlementEntity settleEntity = (SettlementEntity) entity;

                BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                if (bank != null) {
                    settleEntity.setBankName(bank.getBankName());
                }

                // Every ordinary row gets the requisition's payee as its client name.
                settleEntity.setClientName(payReq.getPayee());

                settlementList.add(settleEntity);
            }
        }
    }

    /**
     * 
     * @param referenceNumber
     * @param payeeName
     * @return the settlements carrying the given reference number
     * @throws Exception 
     */
    public List<SettlementEntity> loadSettlementByReferenceNumber(String referenceNumber, String payeeName) throws Exception {
        // Builds and returns a new list; the bean's fields, including settlementList, are not
        // changed. A null or empty result from persistence yields an empty list, and every row
        // gets payeeName as its client name.
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        BankManagerBean bankBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}", BankManagerBean.class);
        if (bankBean == null) {
            bankBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankBean);
        }
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        List<SettlementEntity> settlementList = new ArrayList<SettlementEntity>();
        SettlementEntity criteria = new SettlementEntity();
        criteria.setReferenceNumber(referenceNumber);

        try {
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            if (entityList != null && entityList.size() > 0) {
                for (AbstractEntity entity : entityList) {
                    SettlementEntity settleEntity = (SettlementEntity) entity;
                    BankEntity bank = bankBean.findBankByBankCode(settleEntity.getBankCode());
                    if (bank != null) {
                        settleEntity.setBankName(bank.getBankName());
                    }
                    settleEntity.setClientName(payeeName);
                    settlementList.add(settleEntity);
                }
            }

            return settlementList;

        } catch (Exception ex) {
            // The failure is logged at SEVERE and rethrown unchanged, so the caller still sees it.
            Logger.getLogger(SettlementBean.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * Resets the current and listed settlements and commission settlements to fresh objects.
     * groupSettlement and the payout flags other than procurementPayout keep their values.
     */
    public String clearCache() {
        settlement = new SettlementEntity();
        settlementList = new ArrayList<SettlementEntity>();

        commissionSettlement = new CommissionSettlementEntity();
        commissionSettlementList = new ArrayList<CommissionSettlementEntity>();

        procurementPayout = false;

        return "";
    }

    public SettlementEntity getSettlement() {
        return settlement;
    }

    public void setSettlement(SettlementEntity settlement) {
        this.settlement = settlement;
    }

    public List<SettlementEntity> getSettlementList() {
        return settlementList;
    }

    public void setSettlementList(List<SettlementEntity> settlementList) {
        this.settlementList = settlementList;
    }

    public CommissionSettlementEntity getCommissionSettlement() {
        return commissionSettlement;
    }

    public void setCommissionSettlement(CommissionSettlementEntity commissionSettlement) {
        this.commissionSettlement = commissionSettlement;
    }

    public List<CommissionSettlementEntity> getCommissionSettlementList() {
        return commissionSettlementList;
    }

    public void setCommissionSettlementList(List<CommissionSettlementEntity> commissionSettlementList) {
        this.commissionSettlementList = commissionSettlementList;
    }

    public void setProcurementPayout(boolean procurementPayout) {
        this.procurementPayout = procurementPayout;
    }

    /**
     * True only when the current settlement is non-null and its type is PROCUREMENT_PAYOUT. The
     * value passed to setProcurementPayout does not affect the result.
     */
    public boolean isProcurementPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.PROCUREMENT_PAYOUT) {
            return true;
        }
        return false;
    }

    /**
     * No field backs this getter. It is true only when a commission settlement is held and its
     * settlementID is above zero.
     */
    public boolean isCommissionPayout() {
        if (commissionSettlement != null && commissionSettlement.getSettlementID() > 0) {
            return true;
        }
        return false;
    }

    /**
     * These three setters only store their flags. The shown getters never read them:
     * isAnnuityPayout tests the settlement type, and no getter is shown for the claim or surrender
     * flags.
     */
    public void setAnnuityPayout(boolean annuityPayout) {
        this.annuityPayout = annuityPayout;
    }

    public void setClaimPayout(boolean claimPayout) {
        this.claimPayout = claimPayout;
    }

    public void setSurrenderPayout(boolean surrenderPayout) {
        this.surrenderPayout = surrenderPayout;
    }

    /**
     * True only for a non-null current settlement of type ANNUITY_PAYOUT.
     */
    public boolean isAnnuityPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.ANNUITY_PAYOUT) {
            return true;
        }
        return false;
    }

    /**
     * True only for a non-null current settlement of type EQUITY_FUND_PAYOUT; setEquityFundPayout
     * does not change the result.
     */
    public boolean isEquityFundPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.EQUITY_FUND_PAYOUT) {
            return true;
        }
        return false;
    }

    public void setEquityFundPayout(boolean equityFundPayout) {
        this.equityFundPayout = equityFundPayout;
    }

    /**
     * True only for a non-null current settlement of type BOND_FUND_PAYOUT.
     */
    public boolean isBondFundPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.BOND_FUND_PAYOUT) {
            return true;
        }
        return false;
    }

    public void setBondFundPayout(boolean bondFundPayout) {
        this.bondFundPayout = bondFundPayout;
    }

    /**
     * True only for a non-null current settlement of type MONEY_MARKET_FUND_PAYOUT.
     */
    public boolean isMoneyMarketFundPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.MONEY_MARKET_FUND_PAYOUT) {
            return true;
        }
        return false;
    }

    public void setMoneyMarketFundPayout(boolean moneyMarketFundPayout) {
        this.moneyMarketFundPayout = moneyMarketFundPayout;
    }

    /**
     * True only for a non-null current settlement of type PROPERTY_FUND_PAYOUT.
     */
    public boolean isPropertyFundPayout() {
        if (settlement != null && settlement.getSettlementType() == SettlementType.PROPERTY_FUND_PAYOUT) {
            return true;
        }
        return false;
    }

    public void setPropertyFundPayout(boolean propertyFundPayout) {
        this.propertyFundPayout = propertyFundPayout;
    }

    /**
     * May return null until one of the requisition methods or the setter has assigned a group
     * settlement.
     */
    public GroupSettlementEntity getGroupSettlement() {
        return groupSettlement;
    }

    public void setGroupSettlement(GroupSettlementEntity groupSettlement) {
        this.groupSettlement = groupSettlement;
    }
}
