/*
 * Turns an investment placement of one of four kinds (property, equity, bond or money market) into
 * a payout: a numbered settlement record with an unposted general-ledger journal, followed by an
 * outbound payment. Each public overload resolves its helper beans from the scoped context, finds
 * the GL transaction type mapped to the INVESTMENT_PLACEMENT business action and requires it to
 * carry non-blank credit and debit account codes. It then fills a settlement and a payment from
 * the placement, the mandate item and the payee institution's bank. It hands the settlement to
 * saveSettlement, which numbers it, builds and posts one journal, and persists it. Only after
 * saveSettlement returns does the overload complete the payment and save it, so a failure while
 * saving the settlement stops the payout before any payment is written.
 */
package com.pelbevo.finance.investment.beans;

import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.beans.GLTransactionTypeBean;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.dynamo.common.setup.beans.BankManagerBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.dynamo.setup.entities.BankEntity;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.investment.dataobjects.BondMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.BondPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.EquityMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.EquityPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.EquityStockEntity;
import com.pelbevo.finance.investment.dataobjects.InvestInstitutionEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarkeMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarketPlacementEntity;
import com.pelbevo.finance.investment.dataobjects.MoneyMarketTranEntity;
import com.pelbevo.finance.investment.dataobjects.PropertyMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.PropertyPlacementEntity;
import com.pelbevo.finance.requisition.beans.OutboundPaymentBean;
import com.pelbevo.finance.requisition.beans.PaymentRequisitionBean;
import com.pelbevo.finance.requisition.beans.SettlementBean;
import com.pelbevo.finance.requisition.entities.PaymentEntity;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

/**
 * Holds only static methods and no fields; all shared state lives in the beans it reads from or
 * stores into the session, request and application scopes.
 */
public class PlacementUtil {

    /**
     * Property payout: the settlement amount and the payment amount are both the placement's face
     * value, and the payee is the institution referenced by the placement's payee institution ID.
     * Throws a plain Exception when no mapping or no usable account codes exist, and nothing is
     * saved in that case.
     */
    public static void createPayoutSettlement(PropertyPlacementEntity placement, PropertyMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer) throws SQLException, Exception {
        // Each bean is looked up by its expression key and, if absent, created and stored under
        // the same key, so later calls in the same session reuse that instance and whatever state
        // it holds.
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}",
                                        GLTransactionTypeBean.class, glTransactionTypeBean);
        }
    
        UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}",
                                                                                          UserManagerBean.class);

        if (userManagerBean == null) {
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }

        InvestInstitutionBean investInstitutionBean =
            (InvestInstitutionBean) CommonBean.getBeanFromContext("#{sessionScope.investInstitutionBean}",
                                                                  InvestInstitutionBean.class);
    
        if (investInstitutionBean == null) {
            investInstitutionBean = new InvestInstitutionBean();
            CommonBean.setBeanToContext("#{sessionScope.investInstitutionBean}", InvestInstitutionBean.class,
                                        investInstitutionBean);
        }
    
        BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}",
                                                                                          BankManagerBean.class);

        if (bankManagerBean == null) {
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
       
          // The requisition bean is needed only to generate the payment's requisition number near
          // the end of this method.
          PaymentRequisitionBean paymentRequisitionBean  = (PaymentRequisitionBean)CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
              if(paymentRequisitionBean == null){
                 paymentRequisitionBean = new PaymentRequisitionBean();
                 CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
              }
          
          OutboundPaymentBean outboundPaymentBean = (OutboundPaymentBean)CommonBean.getBeanFromContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class);
              if(outboundPaymentBean == null){
                 outboundPaymentBean = new OutboundPaymentBean();
                 CommonBean.setBeanToContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class, outboundPaymentBean);
              }
        
          EquityStockBean equityStockBean = (EquityStockBean)CommonBean.getBeanFromContext("#{sessionScope.equityStockBean}", EquityStockBean.class);
          if(equityStockBean == null){
             equityStockBean = new EquityStockBean();
             CommonBean.setBeanToContext("#{sessionScope.equityStockBean}", EquityStockBean.class, equityStockBean);
          }    
          
        // Created before the mapping checks; if either check fails the method throws and this
        // object is simply dropped without being saved.
        SettlementEntity settlement = new SettlementEntity();
    
        //Find BusinessTransaction Mapping associated with this Business Action.
        GLTransactionBizActionMappingEntity tranTypeBizActMap =
            glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT);
    
        // All four overloads look up the same business action, INVESTMENT_PLACEMENT, so they share
        // one GL transaction type and one pair of account codes.
        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType =
                glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());

            // The tranType null test comes first, so the trim calls never run on a null
            // transaction type. A null credit or debit code would throw NullPointerException here
            // instead of reaching the descriptive exception below, and a code of only spaces
            // counts as blank and takes the else branch.
            if ((tranType != null) && (tranType.getCreditAcctCode().trim().length() > 0) &&
                (tranType.getDebitAcctCode().trim().length() > 0)) {
                PaymentEntity payment = new PaymentEntity();
                
                // The settlement and the payment carry the same credit/debit pair; saveSettlement
                // sets these codes on the settlement again from tranType and puts the same pair on
                // the journal.
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                payment.setCreditAccountCode(settlement.getCreditAccountCode());
                payment.setDebitAccountCode(settlement.getDebitAccountCode());
            
                // The deal number links the settlement back to the placement; the journal
                // reference is the generated settlement code instead.
                settlement.setReferenceNumber(placement.getDealNumber());
                settlement.setSettlementAmount(placement.getFaceValueAmount());
                // Placeholder only: saveSettlement overwrites the instalment number with 1 before
                // anything is persisted.
                settlement.setInstalmentNumber(0);
                settlement.setEntryDate(new Date());
                settlement.setSettlementType(SettlementType.PROPERTY_FUND_PAYOUT);
                // The expense description becomes the journal narration in saveSettlement, for
                // example "PROPERTY PLACEMENT ON <address> <investment type name>".
                settlement.setExpenseDesc("PROPERTY PLACEMENT ON " + fundRequest.getAddress() + " " + fundRequest.getInvestmentTypeName());
                settlement.setCurrencyCode(fundRequest.getCurrencyCode());
                
                // When no institution matches, the account, client and bank fields of the
                // settlement and the payee name and bank of the payment stay unset, and the payout
                // still proceeds.
                InvestInstitutionEntity instituteEntity = investInstitutionBean.findInvestInstitutionByID(placement.getPayeeInstitutionID());
                
                if(instituteEntity != null){
                    settlement.setAccountName(instituteEntity.getAccountName());
                    settlement.setAccountNumber(instituteEntity.getAccountNumber());
                    settlement.setClientName(instituteEntity.getInstitutionName());
                    
                    payment.setFullName(instituteEntity.getAccountName());
                    
                    // The bank is resolved through the institution's bank ID; a missing bank
                    // leaves only the bank fields empty.
                    BankEntity bank = bankManagerBean.findBankByBankID(instituteEntity.getInvestBankID());
                    if(bank != null){
                        // The settlement stores the numeric bank ID as text while the payment
                        // stores the bank's own code, e.g. bank ID 42 gives settlement bank code
                        // "42" but payment bank code whatever getBankCode returns.
                        settlement.setBankCode(String.valueOf(bank.getBankID()));
                        payment.setBankCode(bank.getBankCode());
                        
                        settlement.setBankName(bank.getBankName());
                        payment.setBank(bank.getBankName());
                    }
                }

                // Every overload uses the same fixed payee type value of 5.
                settlement.setPayeeTypeID(5);

                // Must run before the payment is completed: it assigns the settlement ID and code
                // and posts the journal, and if it throws, no payment is saved.
                saveSettlement(settlement, tranType, dataServer);
                
                // The staff code is taken from the session user's account name, so a user account
                // must be present in the user manager bean.
                payment.setStaffCode(userManagerBean.getUserAccount().getUserName());
                payment.setEntryDate(new Date());
                payment.setPaymentDate(new Date());
                // BigDecimal.valueOf converts the placement's face value into the payment amount.
                payment.setAmount(BigDecimal.valueOf(placement.getFaceValueAmount()));
                payment.setCurrencyCode(fundRequest.getCurrencyCode());
                // A new requisition number is generated on every call, so each payout gets its own
                // payment requisition.
                payment.setRequistionNumber(paymentRequisitionBean.generateRequisitionNumber());
                
                //Save Outbound Payment
                outboundPaymentBean.savePayment(payment);
                
                // Successful completion returns here; every other path ends in one of the two
                // exceptions.
                return;
            } else {
                // Reached when the transaction type is missing or either of its account codes is
                // blank.
                throw new Exception("Account to Debit and/or Account to Credit not found for this transaction type :" +
                                    GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
            }
        } else {
            // Reached when no transaction type is mapped to the business action looked up above.
            throw new Exception("No Transaction/Business Mapping found for this transaction type :" +
                                GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
        }
    }
    
    /**
     * Equity payout: the settlement amount is the mandate item's total offer amount, while the
     * payment amount is the placement's face value, and the payee is the institution matched by
     * the placement's broker ID rather than a payee institution ID.
     */
    public static void createPayoutSettlement(EquityPlacementEntity placement, EquityMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer) throws SQLException, Exception {
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}",
                                        GLTransactionTypeBean.class, glTransactionTypeBean);
        }
    
        UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}",
                                                                                          UserManagerBean.class);

        if (userManagerBean == null) {
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }

        InvestInstitutionBean investInstitutionBean =
            (InvestInstitutionBean) CommonBean.getBeanFromContext("#{sessionScope.investInstitutionBean}",
                                                                  InvestInstitutionBean.class);
    
        if (investInstitutionBean == null) {
            investInstitutionBean = new InvestInstitutionBean();
            CommonBean.setBeanToContext("#{sessionScope.investInstitutionBean}", InvestInstitutionBean.class,
                                        investInstitutionBean);
        }
    
        BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}",
                                                                                          BankManagerBean.class);

        if (bankManagerBean == null) {
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
       
          PaymentRequisitionBean paymentRequisitionBean  = (PaymentRequisitionBean)CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
              if(paymentRequisitionBean == null){
                 paymentRequisitionBean = new PaymentRequisitionBean();
                 CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
              }
          
          OutboundPaymentBean outboundPaymentBean = (OutboundPaymentBean)CommonBean.getBeanFromContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class);
              if(outboundPaymentBean == null){
                 outboundPaymentBean = new OutboundPaymentBean();
                 CommonBean.setBeanToContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class, outboundPaymentBean);
              }
        
          EquityStockBean equityStockBean = (EquityStockBean)CommonBean.getBeanFromContext("#{sessionScope.equityStockBean}", EquityStockBean.class);
          if(equityStockBean == null){
             equityStockBean = new EquityStockBean();
             CommonBean.setBeanToContext("#{sessionScope.equityStockBean}", EquityStockBean.class, equityStockBean);
          }    
          
        SettlementEntity settlement = new SettlementEntity();
    
        //Find BusinessTransaction Mapping associated with this Business Action.
        GLTransactionBizActionMappingEntity tranTypeBizActMap =
            glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT);
    
        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType =
                glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());

            if ((tranType != null) && (tranType.getCreditAcctCode().trim().length() > 0) &&
                (tranType.getDebitAcctCode().trim().length() > 0)) {
                PaymentEntity payment = new PaymentEntity();
                
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                payment.setCreditAccountCode(settlement.getCreditAccountCode());
                payment.setDebitAccountCode(settlement.getDebitAccountCode());
            
                settlement.setReferenceNumber(placement.getDealNumber());
                // Settlement and journal carry the total offer amount; the payment below uses the
                // face value, so the two records match only when those values are equal.
                settlement.setSettlementAmount(fundRequest.getTotalOfferAmount());
                settlement.setInstalmentNumber(0);
                settlement.setEntryDate(new Date());
                // Settlement type EQUITY_TRAN_PAYOUT distinguishes this path from the property,
                // bond and money-market payouts.
                settlement.setSettlementType(SettlementType.EQUITY_TRAN_PAYOUT);
                settlement.setCurrencyCode(fundRequest.getCurrencyCode());
                
                // The description needs the stock's institution name; if the stock is not found,
                // the expense description stays unset and the journal is created with that unset
                // narration.
                EquityStockEntity equityStock = equityStockBean.findEquityStockByID(fundRequest.getEquityStockID());
                if(equityStock !=null)
                 settlement.setExpenseDesc("EQUITY PLACEMENT SETTLEMENT: " + 
					    equityStock.getInstitutionName() + " " + fundRequest.getInvestmentTypeName());
                
                // The broker ID is used as an institution ID, so the broker's bank account becomes
                // the payee account.
                InvestInstitutionEntity instituteEntity = investInstitutionBean.findInvestInstitutionByID(placement.getInvestBrokerID());
                
                if(instituteEntity != null){
                    settlement.setAccountName(instituteEntity.getAccountName());
                    settlement.setAccountNumber(instituteEntity.getAccountNumber());
                    settlement.setClientName(instituteEntity.getInstitutionName());
                    
                    payment.setFullName(instituteEntity.getAccountName());
                    
                    BankEntity bank = bankManagerBean.findBankByBankID(instituteEntity.getInvestBankID());
                    if(bank != null){
                        settlement.setBankCode(String.valueOf(bank.getBankID()));
                        payment.setBankCode(bank.getBankCode());
                        
                        settlement.setBankName(bank.getBankName());
                        payment.setBank(bank.getBankName());
                    }
                }

                settlement.setPayeeTypeID(5);

                saveSettlement(settlement, tranType, dataServer);
                
                payment.setStaffCode(userManagerBean.getUserAccount().getUserName());
                payment.setEntryDate(new Date());
                payment.setPaymentDate(new Date());
                payment.setAmount(BigDecimal.valueOf(placement.getFaceValueAmount()));
                payment.setCurrencyCode(fundRequest.getCurrencyCode());
                payment.setRequistionNumber(paymentRequisitionBean.generateRequisitionNumber());
                
                //Save Outbound Payment
                outboundPaymentBean.savePayment(payment);
                
                return;
            } else {
                throw new Exception("Account to Debit and/or Account to Credit not found for this transaction type :" +
                                    GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
            }
        } else {
            throw new Exception("No Transaction/Business Mapping found for this transaction type :" +
                                GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
        }
    }
    
    /**
     * Bond payout: same flow as the equity overload, with the total offer amount on the
     * settlement, the face value on the payment and the broker's institution as payee. No stock
     * lookup is needed because the description comes straight from the mandate item.
     */
    public static void createPayoutSettlement(BondPlacementEntity placement, BondMandateItemEntity fundRequest, FinultimatePersistenceRemote dataServer) throws SQLException, Exception {
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}",
                                        GLTransactionTypeBean.class, glTransactionTypeBean);
        }
    
        UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}",
                                                                                          UserManagerBean.class);

        if (userManagerBean == null) {
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }

        InvestInstitutionBean investInstitutionBean =
            (InvestInstitutionBean) CommonBean.getBeanFromContext("#{sessionScope.investInstitutionBean}",
                                                                  InvestInstitutionBean.class);
    
        if (investInstitutionBean == null) {
            investInstitutionBean = new InvestInstitutionBean();
            CommonBean.setBeanToContext("#{sessionScope.investInstitutionBean}", InvestInstitutionBean.class,
                                        investInstitutionBean);
        }
    
        BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}",
                                                                                          BankManagerBean.class);

        if (bankManagerBean == null) {
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
       
          PaymentRequisitionBean paymentRequisitionBean  = (PaymentRequisitionBean)CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
              if(paymentRequisitionBean == null){
                 paymentRequisitionBean = new PaymentRequisitionBean();
                 CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
              }
          
          OutboundPaymentBean outboundPaymentBean = (OutboundPaymentBean)CommonBean.getBeanFromContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class);
              if(outboundPaymentBean == null){
                 outboundPaymentBean = new OutboundPaymentBean();
                 CommonBean.setBeanToContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class, outboundPaymentBean);
              }
          
        SettlementEntity settlement = new SettlementEntity();
    
        //Find BusinessTransaction Mapping associated with this Business Action.
        GLTransactionBizActionMappingEntity tranTypeBizActMap =
            glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT);
    
        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType =
                glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());

            if ((tranType != null) && (tranType.getCreditAcctCode().trim().length() > 0) &&
                (tranType.getDebitAcctCode().trim().length() > 0)) {
                PaymentEntity payment = new PaymentEntity();
                
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                payment.setCreditAccountCode(settlement.getCreditAccountCode());
                payment.setDebitAccountCode(settlement.getDebitAccountCode());
            
                settlement.setReferenceNumber(placement.getDealNumber());
                // As in the equity overload, the settlement total comes from the mandate item
                // while the payment amount further down comes from the placement's face value.
                settlement.setSettlementAmount(fundRequest.getTotalOfferAmount());
                settlement.setInstalmentNumber(0);
                settlement.setEntryDate(new Date());
                // Settlement type BOND_TRAN_PAYOUT marks this record as a bond payout.
                settlement.setSettlementType(SettlementType.BOND_TRAN_PAYOUT);
                settlement.setCurrencyCode(fundRequest.getCurrencyCode());
                
                 // Built unconditionally from the mandate item, so a bond settlement always has a
                 // description, e.g. "BOND MANDATE PLACEMENT: <institution name> <investment type
                 // name>".
                 settlement.setExpenseDesc("BOND MANDATE PLACEMENT: " + 
					   fundRequest.getInstitutionName() + " " + fundRequest.getInvestmentTypeName());
                
                // Payee lookup uses the broker ID, as in the equity overload.
                InvestInstitutionEntity instituteEntity = investInstitutionBean.findInvestInstitutionByID(placement.getInvestBrokerID());
                
                if(instituteEntity != null){
                    settlement.setAccountName(instituteEntity.getAccountName());
                    settlement.setAccountNumber(instituteEntity.getAccountNumber());
                    settlement.setClientName(instituteEntity.getInstitutionName());
                    
                    payment.setFullName(instituteEntity.getAccountName());
                    
                    BankEntity bank = bankManagerBean.findBankByBankID(instituteEntity.getInvestBankID());
                    if(bank != null){
                        settlement.setBankCode(String.valueOf(bank.getBankID()));
                        payment.setBankCode(bank.getBankCode());
                        
                        settlement.setBankName(bank.getBankName());
                        payment.setBank(bank.getBankName());
                    }
                }

                settlement.setPayeeTypeID(5);

                saveSettlement(settlement, tranType, dataServer);
                
                payment.setStaffCode(userManagerBean.getUserAccount().getUserName());
                payment.setEntryDate(new Date());
                payment.setPaymentDate(new Date());
                payment.setAmount(BigDecimal.valueOf(placement.getFaceValueAmount()));
                payment.setCurrencyCode(fundRequest.getCurrencyCode());
                payment.setRequistionNumber(paymentRequisitionBean.generateRequisitionNumber());
                
                //Save Outbound Payment
                outboundPaymentBean.savePayment(payment);
                
                return;
            } else {
                throw new Exception("Account to Debit and/or Account to Credit not found for this transaction type :" +
                                    GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
            }
        } else {
            throw new Exception("No Transaction/Business Mapping found for this transaction type :" +
                                GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
        }
    }
    
    /**
     * Money-market payout: takes an extra transaction argument whose total transacted amount
     * becomes the settlement amount, while the payment uses the placement's face value. The payee
     * is the institution matched by the placement's payee institution ID.
     */
    public static void createPayoutSettlement(MoneyMarketPlacementEntity placement, MoneyMarkeMandateItemEntity fundRequest, MoneyMarketTranEntity transaction, FinultimatePersistenceRemote dataServer) throws SQLException, Exception {
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}",
                                        GLTransactionTypeBean.class, glTransactionTypeBean);
        }
    
        UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}",
                                                                                          UserManagerBean.class);

        if (userManagerBean == null) {
            userManagerBean = new UserManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
        }

        InvestInstitutionBean investInstitutionBean =
            (InvestInstitutionBean) CommonBean.getBeanFromContext("#{sessionScope.investInstitutionBean}",
                                                                  InvestInstitutionBean.class);
    
        if (investInstitutionBean == null) {
            investInstitutionBean = new InvestInstitutionBean();
            CommonBean.setBeanToContext("#{sessionScope.investInstitutionBean}", InvestInstitutionBean.class,
                                        investInstitutionBean);
        }
    
        BankManagerBean bankManagerBean = (BankManagerBean) CommonBean.getBeanFromContext("#{sessionScope.bankManagerBean}",
                                                                                          BankManagerBean.class);

        if (bankManagerBean == null) {
            bankManagerBean = new BankManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.bankManagerBean}", BankManagerBean.class, bankManagerBean);
        }
       
          PaymentRequisitionBean paymentRequisitionBean  = (PaymentRequisitionBean)CommonBean.getBeanFromContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class);
              if(paymentRequisitionBean == null){
                 paymentRequisitionBean = new PaymentRequisitionBean();
                 CommonBean.setBeanToContext("#{sessionScope.paymentRequisitionBean}", PaymentRequisitionBean.class, paymentRequisitionBean);
              }
          
          OutboundPaymentBean outboundPaymentBean = (OutboundPaymentBean)CommonBean.getBeanFromContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class);
              if(outboundPaymentBean == null){
                 outboundPaymentBean = new OutboundPaymentBean();
                 CommonBean.setBeanToContext("#{sessionScope.outboundPaymentBean}", OutboundPaymentBean.class, outboundPaymentBean);
              }
          
        SettlementEntity settlement = new SettlementEntity();
    
        //Find BusinessTransaction Mapping associated with this Business Action.
        GLTransactionBizActionMappingEntity tranTypeBizActMap =
            glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INVESTMENT_PLACEMENT);
    
        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType =
                glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());

            if ((tranType != null) && (tranType.getCreditAcctCode().trim().length() > 0) &&
                (tranType.getDebitAcctCode().trim().length() > 0)) {
                PaymentEntity payment = new PaymentEntity();
                
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                payment.setCreditAccountCode(settlement.getCreditAccountCode());
                payment.setDebitAccountCode(settlement.getDebitAccountCode());
            
                settlement.setReferenceNumber(placement.getDealNumber());
                // The settlement total, and so the journal amount, comes from the transaction, not
                // from the placement or the mandate item.
                settlement.setSettlementAmount(transaction.getTotalTransactedAmount());
                settlement.setCurrencyCode(fundRequest.getCurrencyCode());
                settlement.setInstalmentNumber(0);
                settlement.setEntryDate(new Date());
                // Settlement type MONEY_MARKET_TRAN_PAYOUT marks this record as a money-market
                // payout.
                settlement.setSettlementType(SettlementType.MONEY_MARKET_TRAN_PAYOUT);
                
                 // Built from the mandate item, so it is always set, e.g. "MONEY MARKET MANDATE
                 // PLACEMENT: <institution name> <investment type name>".
                 settlement.setExpenseDesc("MONEY MARKET MANDATE PLACEMENT: " + fundRequest.getInstitutionName() + " " + fundRequest.getInvestmentTypeName());
                 
                
                // Payee is looked up by the placement's payee institution ID, as in the property
                // overload.
                InvestInstitutionEntity instituteEntity = investInstitutionBean.findInvestInstitutionByID(placement.getPayeeInstitutionID());
                
                if(instituteEntity != null){
                    settlement.setAccountName(instituteEntity.getAccountName());
                    settlement.setAccountNumber(instituteEntity.getAccountNumber());
                    settlement.setClientName(instituteEntity.getInstitutionName());
                    
                    payment.setFullName(instituteEntity.getAccountName());
                    
                    BankEntity bank = bankManagerBean.findBankByBankID(instituteEntity.getInvestBankID());
                    if(bank != null){
                        settlement.setBankCode(String.valueOf(bank.getBankID()));
                        payment.setBankCode(bank.getBankCode());
                        
                        settlement.setBankName(bank.getBankName());
                        payment.setBank(bank.getBankName());
                    }
                }

                settlement.setPayeeTypeID(5);

                saveSettlement(settlement, tranType, dataServer);
                
                payment.setStaffCode(userManagerBean.getUserAccount().getUserName());
                payment.setEntryDate(new Date());
                payment.setPaymentDate(new Date());
                payment.setAmount(BigDecimal.valueOf(placement.getFaceValueAmount()));
                payment.setCurrencyCode(fundRequest.getCurrencyCode());
                payment.setRequistionNumber(paymentRequisitionBean.generateRequisitionNumber());
                
                //Save Outbound Payment
                outboundPaymentBean.savePayment(payment);
                
                return;
            } else {
                throw new Exception("Account to Debit and/or Account to Credit not found for this transaction type :" +
                                    GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
            }
        } else {
            throw new Exception("No Transaction/Business Mapping found for this transaction type :" +
                                GLAssociatedBizActionTypes.INVESTMENT_FUND_PAYMENT);
        }
    }
   
   /**
    * Numbers the settlement, builds one journal from it, posts that journal through the session
    * journal bean and finally persists the settlement. The caller must already have set the
    * amount, currency and expense description, because the journal copies them.
    */
   private static void saveSettlement(SettlementEntity settlement, GLTransactionTypeEntity tranType, FinultimatePersistenceRemote dataServer) throws SQLException, Exception {
      SettlementBean settlementBean = (SettlementBean)CommonBean.getBeanFromContext("#{sessionScope.settlementBean}", SettlementBean.class);
      if(settlementBean == null){
        settlementBean = new SettlementBean();
        CommonBean.setBeanToContext("#{sessionScope.settlementBean}", SettlementBean.class, settlementBean);
      }
      // Looked up in application scope, so the settlement-number property and its generator state
      // are shared by all sessions rather than one user.
      ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
      if(appPropBean == null){
         appPropBean = new ApplicationPropertyBean();
         CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
      }
            
      GLJournalEntryBean glJournalEntryBean =  (GLJournalEntryBean)CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
      if(glJournalEntryBean == null){
          glJournalEntryBean = new GLJournalEntryBean();
          CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
      }          
           
      // Used only to stamp the current financial year on the journal.
      FinancialYearBean financialYearBean = (FinancialYearBean)CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if(financialYearBean == null){
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
      // Request-scoped, so a bean created here lives only for the current request.
      ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
      if(applicationMessageBean == null){
          applicationMessageBean = new ApplicationMessageBean();
          CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
      }
      applicationMessageBean.insertMessage("",""); 
      //Get the settlement ID and generate the settlement number from it
      int paySettleID = Integer.parseInt(
                    appPropBean.getValue(PaymentRequisitionBean.PAYMENT_SETTLEMT_ID, "1", true));

      // The ID comes from the application property PAYMENT_SETTLEMT_ID with default "1"; a stored
      // value that is not an integer makes parseInt throw NumberFormatException before anything is
      // saved.
      settlement.setSettlementID(paySettleID);
      // The settlement code is derived from that ID, and it has to be set here because the journal
      // below uses it as its transaction reference.
      settlement.setSettlementCode(SettlementBean.generateSettlementNumber(paySettleID, appPropBean)); 
      // Overrides the 0 set by every caller, so each saved settlement has instalment number 1.
      settlement.setInstalmentNumber(1);

      //Create entry for General ledger Posting
      GLJournalEntity journal = new GLJournalEntity();
      // The narration and amount are copied from the settlement as it stands now, so later changes
      // to the settlement would not reach the journal.
      journal.setNarration(settlement.getExpenseDesc());
      journal.setTransactAmount(settlement.getSettlementAmount());
      journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
      journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
      // Resets the settlement's codes from tranType, which matches what the callers already set
      // since they read the same tranType.
      settlement.setCreditAccountCode(tranType.getCreditAcctCode());
      settlement.setDebitAccountCode(tranType.getDebitAcctCode());
      journal.setTransactCurrencyCode(settlement.getCurrencyCode());
      // The journal is recorded as not yet posted.
      journal.setPostedDesc(BooleanSwitchType.FALSE);
      journal.setTransactionDate(new Date());
      journal.setTransactionReference(settlement.getSettlementCode());
      // Tags the journal with the investment transaction source constant.
      journal.setTransactionSource(Constants.INVESTMENT_TRAN_SRC_CODE);
      journal.setJournalPostingType(tranType.getJournalPostingType());
      // If no current financial year is found, the journal's financial year ID is left unset and
      // the journal is still saved.
      FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
      if(finYear != null)
          journal.setFinancialYearID(finYear.getFinancialYearID());                    
      journal.setEntryDate(new Date());
      //Add Journal to List From Bean.
      glJournalEntryBean.clearJournalList();
      glJournalEntryBean.addJournal(journal);

      //Post journals earlier added to list.
      glJournalEntryBean.saveBizJournal();
      // Persisted only after the journal has been saved; if saving the journal throws, this method
      // does not reach the settlement save.
      dataServer.saveData(settlement);
   }
}
