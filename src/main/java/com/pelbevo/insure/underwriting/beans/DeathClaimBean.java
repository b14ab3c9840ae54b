/*
 * Backs the session-scoped screens for registering, searching and settling death claims on annuity
 * policies. A search or client selection runs loadPolicy, which checks that the policy has no
 * claim or surrender yet, copies policy and first-beneficiary details into the deathClaim form and
 * computes a claim reserve, either as the discounted value of the instalments left in the
 * guaranteed period or as a sum of receipts. addDeathClaim stages the form in deathClaimList and
 * saveDeathClaimList writes the staged list. processClaimSettlement builds a settlement from the
 * agreed loss reserve, and proceedWithSpouseRatedSettlement numbers it, journals it to the general
 * ledger and raises a requisition. The policy and settlement fields carry state between these
 * calls, and collaborating beans are fetched by expression name or created into their scope.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.util.exception.DateFormatException;
import com.codrellica.projects.util.exception.UnprogressiveDatesException;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.gledger.beans.FinancialYearBean;
import com.quametro.finance.gledger.beans.GLJournalEntryBean;
import com.quametro.finance.gledger.beans.GLTransactionTypeBean;
import com.quametro.finance.gledger.beans.SubledgerAccountChartBean;
import com.quametro.finance.gledger.entities.BusinessActionType;
import com.quametro.finance.gledger.entities.FinancialYearEntity;
import com.quametro.finance.gledger.entities.GLAssociatedBizActionTypes;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.GLTransactionBizActionMappingEntity;
import com.quametro.finance.gledger.entities.GLTransactionTypeEntity;
import com.quametro.finance.gledger.entities.TransactionType;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.quametro.projects.field.operators.ClaimFieldOperator;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryRange;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.FieldData;
import com.pelbevo.crm.beans.AgencyBean;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientBeneficiaryEntity;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailBean;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.entities.EntityNameType;
import com.pelbevo.dynamo.common.setup.beans.DocumentManagerBean;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.insure.claims.dataobjects.AnnuitySurrenderEntity;
import com.pelbevo.insure.claims.dataobjects.DeathClaimEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.DiscountInterestRateEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.SurrenderValueInstalement;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.tns.util.Constants;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

import org.primefaces.event.FlowEvent;

/**
 * Registered as deathClaimBean and kept for the whole session, so the form, the list, the policy
 * and the settlement survive between requests, which the two-step settlement path relies on.
 */
@SessionScoped
@ManagedBean(name = "deathClaimBean")
public class DeathClaimBean
{
    /**
     * Property keys and fallback values read by generateClaimNumber: the serial-width key with a
     * default width of six, and the prefix key with its default prefix.
     */
    private static String CLAIM_NO_SERIAL_LEN = "annty_claim_no_serial";
    private static String CLAIM_NO_SERIAL_LEN_VALUE = "6";
    private static String CLAIM_NO_PREFIX = "annty_claim_no_prfx";
    private static String CLAIM_NO_PREFIX_VALUE = "ZAC";
        
    /**
     * Claim being edited on the form. loadPolicy fills it, addDeathClaim stages it and then swaps
     * in an empty entity, and deathClaimSelected points it at a row of deathClaimList.
     */
    private DeathClaimEntity deathClaim = new DeathClaimEntity();
            
    /**
     * Claims shown in the results table and also the staging list that saveDeathClaimList writes.
     * Every load method assigns a new list rather than clearing this one.
     */
    private List<DeathClaimEntity> deathClaimList = new ArrayList<DeathClaimEntity>();
    
    /**
     * Settlement built by processClaimSettlement and completed by
     * proceedWithSpouseRatedSettlement, possibly in a later request from the spouse-rated page, so
     * it is held on the bean between the two.
     */
    private SettlementEntity settlement;
    /**
     * Last policy found by the lookup methods. getTotalReceiptFigure reads its proposal number and
     * createPayoutAdviceJournal falls back to its currency, so one of the lookups must run before
     * them.
     */
    private PolicyEntity policy;
    
    /**
     * When set, the next wizard step change goes to the confirm step once; onClaimFlowProcess
     * reads it and clears it.
     */
    private boolean skip;
    
    /**
     * View switches set by the open methods: openClientSearchPage sets 1 and 0,
     * openClientBeneficiaryViewPage 2 and 0, openClaimBreakdownPage 0 and 1, and most other
     * actions reset both to 0.
     */
    private int displayId;
    private int screenId;
    
    public String addDocument() throws Exception
    {
        // Attaches documents under the form's claim number. The session document manager is
        // created and registered first when the session has none, so later lookups find the same
        // instance.
        DocumentManagerBean documentManagerBean = (DocumentManagerBean) CommonBean.getBeanFromContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class);
        if (documentManagerBean == null)
        {
            documentManagerBean = new DocumentManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class, documentManagerBean);
        }
        documentManagerBean.addDocument(deathClaim.getClaimNumber());
        
        return "";
    }
    
    public String onClaimFlowProcess(FlowEvent event) 
    {
        String returnVal = "";
        // Returns the requested step, or the confirm step once when skip is set; an event without
        // a new step keeps the wizard on its old step.
        if (event != null && event.getNewStep() != null) 
        {
            if (skip) 
            {
                skip = false;
                returnVal = "confirm";
            } 
            else 
            {
                returnVal = event.getNewStep();
            }
        }
        else 
        {
            returnVal = event.getOldStep();
        }

        return returnVal;
    }
    
    public String gotoSettleSpouseRatedPage()
    {
        // Records the current page so backToCallerPage can return to it from the spouse-rated
        // settlement page.
        FinultimateCommons.captureRequestingResource();
        
        return "settlespouseratedclaim";
    }
    
    public String backToCallerPage()
    {
        // Returns the outcome recorded by the latest captureRequestingResource call, as made by
        // gotoSettleSpouseRatedPage, gotoClientSearchPage or gotoAuditTrailPage.
        return FinultimateCommons.retrieveLastRequestingResource();
    }
    
    public String loadDeathClaimList()
    {
        // Searches stored claims by the form's claim number, policy number and loss date, and
        // enriches each hit from its policy before listing it.
        displayId = 0;
        screenId = 0;
        
        // Each collaborator is looked up by expression name and, when absent, created and stored
        // back under that name, so later lookups in the same scope share one instance.
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        // Clears any earlier message before this action reports its own.
        applicationMessageBean.insertMessage("", "error-mssg");
        
        DocumentManagerBean dmBean = (DocumentManagerBean) CommonBean.getBeanFromContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class);
        if (dmBean == null)
        {
            dmBean = new DocumentManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class, dmBean);
        }
        
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        
        deathClaimList = new ArrayList<DeathClaimEntity>();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        DeathClaimEntity criteria = new DeathClaimEntity();
        criteria.setQueryOperators(new ClaimFieldOperator());
        boolean hasCriteria = false;
        // Each filled field adds an equality condition to the one criteria object, so all given
        // fields must match together.
        if (deathClaim.getClaimNumber() != null && deathClaim.getClaimNumber().trim().length() > 0)
        {
            ((ClaimFieldOperator) criteria.getQueryOperators()).setClaimNumber("=");
            criteria.setClaimNumber(deathClaim.getClaimNumber());
            hasCriteria = true;
        }
        
        if (deathClaim.getPolicyNumber().trim().length() > 0)
        {
            ((ClaimFieldOperator) criteria.getQueryOperators()).setPolicyNumber("=");
            criteria.setPolicyNumber(deathClaim.getPolicyNumber());
            hasCriteria = true;
        }
        
        if (deathClaim.getLossDate() != null)
        {
            // The lower bound uses >= and the upper bound <= with the same formatted date, giving
            // an inclusive range that matches claims whose loss date equals that one day.
            QueryRange queryRange = new QueryRange();
            
            QueryFieldData queryFieldData = new QueryFieldData();
            FieldData fieldData = new FieldData();
            fieldData.setFieldName("lossDate");
            fieldData.setFieldValue(DateUtil.getDateAsString(deathClaim.getLossDate()));
            queryFieldData.setFieldData(fieldData);
            queryFieldData.setFieldOperator(">=");
            queryRange.setLowerBoundField(queryFieldData);
            
            QueryFieldData queryFieldData2 = new QueryFieldData();
            FieldData fieldData2 = new FieldData();
            fieldData2.setFieldName("lossDate");
            fieldData2.setFieldValue(DateUtil.getDateAsString(deathClaim.getLossDate()));
            queryFieldData2.setFieldData(fieldData2);
            queryFieldData2.setFieldOperator("<=");
            queryRange.setUpperBoundField(queryFieldData2);
            
            criteria.getQueryRangeMap().put("lossDate", queryRange);
            hasCriteria = true;
        }
        
        try
        {
            // The client code is used only when no other field gave a condition: it resolves the
            // client's policy and searches by that policy number. If no policy comes back,
            // hasCriteria stays false and no query runs.
            if (deathClaim.getClientCode().trim().length() > 0 && !hasCriteria)
            {
                policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(deathClaim.getPolicyNumber(), deathClaim.getClientCode());
                if (policy != null && policy.getPolicyNumber() != null && !policy.getPolicyNumber().trim().isEmpty())
                {
                    criteria.setPolicyNumber(policy.getPolicyNumber());
                    hasCriteria = true;
                }
            }
            
            if (hasCriteria)
            {
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                for (AbstractEntity entity : entityList)
                {
                    DeathClaimEntity claimEntity = (DeathClaimEntity) entity;

                    // Each claim is enriched from its policy; computeAnnuityAccountStatus must run
                    // on the policy before its instalment, age and payout totals are read. The
                    // policy field ends up holding the last claim's policy.
                    policy = policyUnderwritingBean.searchPolicyByPolicyNumber(claimEntity.getPolicyNumber());
                    if (policy != null)
                    {
                        // The client bean is pointed at the policy's client only when that record
                        // has a non-empty client code.
                        if (policy.getClientRecord() != null && policy.getClientRecord().getClientCode() != null && !policy.getClientRecord().getClientCode().isEmpty())
                        {
                            clientBean.setClientRecord(policy.getClientRecord());
                        }

                        claimEntity.setPolicyHolderName(policy.getClientName());
                        claimEntity.setPremiumAmount(policy.getSumInsured());
                        claimEntity.setInceptionDate(policy.getInceptionDate());
                        claimEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                        claimEntity.setProductTypeName(policy.getProductTypeDesc());

                        policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                        claimEntity.setInstalmentPayments(policy.getInstalmentPayments());
                        claimEntity.setPolicyAge(policy.getPolicyAge());
                        claimEntity.setPolicyMonths(policy.getPolicyMonths());
                        claimEntity.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());
                    }

                    // Document info is loaded for every claim returned, whether or not its policy
                    // was found.
                    dmBean.loadDocumentInfo(claimEntity.getClaimNumber());
                    deathClaimList.add(claimEntity);
                }

                // The message names the last claim's policy number and the first claim's claim
                // number; with one hit both belong to the same claim. With no hits it reports that
                // the searched policy has no claim, and with no criteria at all nothing is queried
                // or reported.
                if (deathClaimList.size() > 0)
                {
                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + deathClaimList.get(deathClaimList.size() - 1).getPolicyNumber() + "' has a registered Claim with "
                                + "Claim Number '" + deathClaimList.get(0).getClaimNumber() + "'", "information-mssg");
                }
                else if (criteria.getPolicyNumber() != null && criteria.getPolicyNumber().trim().length() > 0)
                {
                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + criteria.getPolicyNumber() + "' does not have a Claim registered on it.", "information-mssg");
                }
            }
        }
        catch (Exception ex)
        {
            // A failure is printed and its message shown; claims already added before it stay in
            // deathClaimList.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        return "";
    }
    
    public String loadDeathClaimList(BusinessActionTrailEntity businessActionTrail)
    {
        // Loads the claims recorded under the audit trail's entity master id instead of the form
        // fields, for stepping through audit states.
        displayId = 0;
        screenId = 0;
        
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        
        DocumentManagerBean dmBean = (DocumentManagerBean) CommonBean.getBeanFromContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class);
        if (dmBean == null)
        {
            dmBean = new DocumentManagerBean();
            CommonBean.setBeanToContext("#{sessionScope.documentManagerBean}", DocumentManagerBean.class, dmBean);
        }
        
        deathClaimList = new ArrayList<DeathClaimEntity>();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        DeathClaimEntity criteria = new DeathClaimEntity();
        try
        {
            List<AbstractEntity> entityList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
            for (AbstractEntity entity : entityList)
            {
                DeathClaimEntity claimEntity = (DeathClaimEntity) entity;
                // Each claim carries its own copy of the trail; loadPreviousHistoricalState and
                // loadNextHistoricalState read the first claim's copy as their starting point.
                claimEntity.setActionTrail((BusinessActionTrailEntity) businessActionTrail.cloneEntity());
                
                policy = policyUnderwritingBean.searchPolicyByPolicyNumber(claimEntity.getPolicyNumber());
                if (policy != null)
                {
                    claimEntity.setPolicyHolderName(policy.getClientName());
                    claimEntity.setPremiumAmount(policy.getSumInsured());
                    claimEntity.setInceptionDate(policy.getInceptionDate());
                    claimEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                    claimEntity.setProductTypeName(policy.getProductTypeDesc());
                    
                    policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                    claimEntity.setInstalmentPayments(policy.getInstalmentPayments());
                    claimEntity.setPolicyAge(policy.getPolicyAge());
                    claimEntity.setPolicyMonths(policy.getPolicyMonths());
                    claimEntity.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());
                }
                
                dmBean.loadDocumentInfo(claimEntity.getClaimNumber());
                deathClaimList.add(claimEntity);
            }
            
            // Unlike the field search, this always reports the count, zero included.
            applicationMessageBean.insertMessage("Search returned " + deathClaimList.size() + " Claim record(s)", "information-mssg");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        return "";
    }
    
    public String loadPreviousHistoricalState()
    {
        // Steps the audit trail back one state and reloads the claims for it. It starts from the
        // trail on the first listed claim, or from the trail bean's current trail when the list is
        // empty; a null result means there is nothing earlier.
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null)
        {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        if (deathClaimList.size() > 0)
        {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState(deathClaimList.get(0).getActionTrail());
            if (batEntity != null)
            {
                loadDeathClaimList(batEntity);
            }
            else
            {
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        }
        else
        {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadPreviousHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            if (batEntity != null)
            {
                loadDeathClaimList(batEntity);
            }
            else
            {
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        }
        
        return "";
    }
    
    public String loadNextHistoricalState()
    {
        // Same as loadPreviousHistoricalState but steps forward, with the same two starting points
        // and a null result meaning there is nothing later.
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null)
        {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        if (deathClaimList.size() > 0)
        {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState(deathClaimList.get(0).getActionTrail());
            if (batEntity != null)
            {
                loadDeathClaimList(batEntity);
            }
            else
            {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        }
        else
        {
            BusinessActionTrailEntity batEntity = businessActionTrailBean.loadNextHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            if (batEntity != null)
            {
                loadDeathClaimList(batEntity);
            }
            else
            {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        }
        
        return "";
    }
    
    public String gotoAuditTrailPage()
    {
        String outcome = "";
        
        // Opens the audit trail of the claim on the form: loads the trail entries for the claim
        // entity type and id, makes the last entry current, loads the claims at that state and
        // records the page for the back button. With no entries it stays on the page and shows an
        // error.
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null)
        {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        businessActionTrailBean.getBusinessActionTrail().setEntityNameType(EntityNameType.CLAIM);
        businessActionTrailBean.getBusinessActionTrail().setEntityID(deathClaim.getDeathClaimID());
        
        businessActionTrailBean.loadBusinessActionTrailList();
        if (businessActionTrailBean.getBusinessActionTrailList().size() > 0)
        {
            // The last entry of the loaded list becomes the current trail, and the claims for that
            // state replace deathClaimList.
            businessActionTrailBean.setBusinessActionTrail(businessActionTrailBean.getBusinessActionTrailList().get(businessActionTrailBean.getBusinessActionTrailList().size() - 1));
            loadDeathClaimList((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            
            outcome = "claimaudittrail.jsf";   
            FinultimateCommons.captureRequestingResource();
        }
        else
        {
            applicationMessageBean.insertMessage("No Audit Trail Found For This Entity!", "error-mssg");
        }

        return outcome;
    }
    
    public DeathClaimEntity findDeathClaimByPolicyNumber(String policyNumber)
    {
        // Returns the first stored claim for the policy number with holder and product details
        // from the policy, or null when the number is blank, nothing matches or the lookup fails.
        // It leaves deathClaimList alone and computes no annuity-account figures, but it does
        // overwrite the policy field.
        DeathClaimEntity claimEntity = null;
        
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        DeathClaimEntity criteria = new DeathClaimEntity();
        boolean hasCriteria = false;
        if (policyNumber.trim().length() > 0)
        {
            criteria.setPolicyNumber(policyNumber);
            hasCriteria = true;
        }
        
        try
        {
            if (hasCriteria)
            {
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                if (entityList != null && entityList.size() > 0)
                {
                    claimEntity = (DeathClaimEntity) entityList.get(0);
                    
                    policy = policyUnderwritingBean.searchPolicyByPolicyNumber(claimEntity.getPolicyNumber());
                    if (policy != null)
                    {
                        claimEntity.setPolicyHolderName(policy.getClientName());
                        claimEntity.setPremiumAmount(policy.getSumInsured());
                        claimEntity.setInceptionDate(policy.getInceptionDate());
                        claimEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                        claimEntity.setProductTypeName(policy.getProductTypeDesc());
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        return claimEntity;
    }
    
    public String gotoClientSearchPage()
    {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        
        // Records the current page so the client search can return here.
        FinultimateCommons.captureRequestingResource();
        
        return "clientsearch";
    }
    
    public String openClientSearchPage()
    {
        // Resets the form, the list and the session client bean before switching to the client
        // search view.
        clearCache();
        displayId = 1;
        screenId = 0;
        
        return "";
    }
    
    public String openClientBeneficiaryViewPage()
    {
        displayId = 2;
        screenId = 0;
        
        return "";
    }
    
    public String openClaimBreakdownPage()
    {
        displayId = 0;
        screenId = 1;
        
        return "";
    }
    
    //on value change
    public void clientRecordSelected(ValueChangeEvent vce)
    {
        // The client bean handles the selection first; the client code goes onto the form only if
        // the chosen record is marked selected, so unselecting leaves the form's code as it was.
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        clientBean.clientRecordSelected(vce);
        
        ClientRecordEntity client = clientBean.getClientRecord();
        if (client != null && client.isSelected())
        {
            deathClaim.setClientCode(client.getClientCode());
        }
    }
    
    //on value change
    public void beneficiarySelected(ValueChangeEvent vce)
    {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        clientBean.beneficiarySelected(vce);
        
        // After the client bean records the chosen beneficiary, its name, contact, relationship
        // and bank details overwrite the claimant fields; the full name and address come
        // ready-made, unlike the pieces joined in loadPolicy.
        ClientBeneficiaryEntity clientBeneficiary = clientBean.getClientBeneficiary();
        
        deathClaim.setClaimantName(clientBeneficiary.getFullName());
        deathClaim.setClaimantAddress(clientBeneficiary.getFullAddress());
        deathClaim.setClaimantEmail(clientBeneficiary.getContactEmail());
        deathClaim.setClaimantPhone(clientBeneficiary.getPhoneNumber());
        deathClaim.setRelationshipID(clientBeneficiary.getRelationshipID());
        
        deathClaim.setClaimantAccountName(clientBeneficiary.getAccountName());
        deathClaim.setClaimantAccountNumber(clientBeneficiary.getAccountNumber());
        deathClaim.setClaimantBankCode(clientBeneficiary.getBankCode());
        deathClaim.setClaimantBankName(clientBeneficiary.getBankName());
    }
    
    //on value change
    public void searchForClientPolicy(ValueChangeEvent vce)
    {
        // Selecting a client starts a new claim: the form is replaced by one holding only the
        // client code, loadPolicy fills it from the client's policy, and loadDeathClaimList lists
        // existing claims. When loadPolicy has put a policy number on the form, the list search
        // uses that number; otherwise it falls back to the client code.
        displayId = 0;
        screenId = 0;
        
        clientRecordSelected(vce);
        
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        
        ClientRecordEntity client = clientBean.getClientRecord();
        if (client != null && client.isSelected())
        {
            deathClaim = new DeathClaimEntity();
            deathClaim.setClientCode(client.getClientCode());
            
            loadPolicy();
            loadDeathClaimList();
        }
    }
    
    public String loadPolicy()
    {
        // Finds the policy for the form's policy number and client code, refuses it if a claim or
        // a surrender is already recorded, and otherwise fills the claim form and the reserve
        // breakdown bean. Every outcome is reported through messages; nothing is thrown to the
        // caller.
        displayId = 0;
        screenId = 0;
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        
        AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean) CommonBean.getBeanFromContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
        if (annuityFrequencyTypeBean == null)
        {
            annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class, annuityFrequencyTypeBean);
        }
        
        DiscountInterestRateBean discountInterestRateBean = (DiscountInterestRateBean) CommonBean.getBeanFromContext("#{sessionScope.discountInterestRateBean}", DiscountInterestRateBean.class);
        if (discountInterestRateBean == null)
        {
            discountInterestRateBean = new DiscountInterestRateBean();
            CommonBean.setBeanToContext("#{sessionScope.discountInterestRateBean}", DiscountInterestRateBean.class, discountInterestRateBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        
        ClaimReserveComputationBreakdown claimReserveComputationBreakdown = (ClaimReserveComputationBreakdown) CommonBean.getBeanFromContext("#{sessionScope.claimReserveComputationBreakdown}", ClaimReserveComputationBreakdown.class);
        if (claimReserveComputationBreakdown == null)
        {
            claimReserveComputationBreakdown = new ClaimReserveComputationBreakdown();
            CommonBean.setBeanToContext("#{sessionScope.claimReserveComputationBreakdown}", ClaimReserveComputationBreakdown.class, claimReserveComputationBreakdown);
        }
        
        boolean deferredInceptionDate = false;
        
        boolean hasCriteria = false;
        
        PolicyEntity criteria = new PolicyEntity();
        if (deathClaim.getPolicyNumber().trim().length() > 0)
        {
            criteria.setPolicyNumber(deathClaim.getPolicyNumber());
            hasCriteria = true;
        }
        
        if (deathClaim.getClientCode().trim().length() > 0)
        {
            criteria.setClientCode(deathClaim.getClientCode());
            hasCriteria = true;
        }
        
        try
        {
            if (hasCriteria)
            {
                policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(deathClaim.getPolicyNumber(), deathClaim.getClientCode());
                if (policy != null && policy.getPolicyNumber().trim().length() > 0)
                {
                    DeathClaimEntity claimCriteria = new DeathClaimEntity();
                    claimCriteria.setPolicyNumber(policy.getPolicyNumber());

                    // An existing claim on this policy blocks a new one; only the first match is
                    // named in the message.
                    List<AbstractEntity> claimEntityList = dataServer.findData(claimCriteria);
                    if (claimEntityList != null && claimEntityList.size() > 0)
                    {
                        DeathClaimEntity claim = (DeathClaimEntity) claimEntityList.get(0);
                        applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' already has a Claim Request with "
                                + "Claim Number '" + claim.getClaimNumber() + "'", "error-mssg");
                    }
                    else
                    {
                        // A recorded surrender also blocks the claim, and the policy field is
                        // replaced with an empty PolicyEntity.
                        AnnuitySurrenderEntity surrendCriteria = new AnnuitySurrenderEntity();
                        surrendCriteria.setPolicyNumber(policy.getPolicyNumber());

                        List<AbstractEntity> entityList = dataServer.findData(surrendCriteria);
                        if (entityList != null && entityList.size() > 0)
                        {
                            AnnuitySurrenderEntity surrend = (AnnuitySurrenderEntity) entityList.get(0);
                            applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' already has a Surrender Request with "
                                    + "Surrender Number '" + surrend.getClaimNumber() + "'", "error-mssg");
                            policy = new PolicyEntity();
                        }
                        else
                        {
                            // The breakdown is given the same policy object that
                            // computeAnnuityAccountStatus is run on next, and no instalment rows
                            // of an earlier policy.
                            claimReserveComputationBreakdown.setPolicy(policy);
                            claimReserveComputationBreakdown.setSurrenderValueInstalementList(new ArrayList<SurrenderValueInstalement>());
                            
                            // computeAnnuityAccountStatus fills the policy's instalment, age,
                            // month and payout totals, which are then copied onto the form.
                            policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                            deathClaim.setInstalmentPayments(policy.getInstalmentPayments());
                            deathClaim.setPolicyAge(policy.getPolicyAge());
                            deathClaim.setPolicyMonths(policy.getPolicyMonths());
                            deathClaim.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());
                            
                            // The claimant defaults to the first beneficiary on the client record:
                            // name as first, middle and last joined by spaces, address as street,
                            // city, state and country joined by commas. A null part is written as
                            // the text null, which is how StringBuilder appends null.
                            if (policy.getClientRecord() != null && policy.getClientRecord().getBeneficiaryList() != null && policy.getClientRecord().getBeneficiaryList().size() > 0)
                            {
                                ClientBeneficiaryEntity beneficiary = policy.getClientRecord().getBeneficiaryList().get(0);
                                StringBuilder sBuffer = new StringBuilder("");
                                sBuffer.append(beneficiary.getFirstName()).append(" ").append(beneficiary.getMiddleName()).append(" ").append(beneficiary.getLastName());

                                deathClaim.setClaimantName(sBuffer.toString());

                                sBuffer = new StringBuilder("");
                                sBuffer.append(beneficiary.getStreetAddress()).append(", ").append(beneficiary.getCityDesc()).append(", ")
                                        .append(beneficiary.getStateDesc()).append(", ").append(beneficiary.getCountryDesc());

                                deathClaim.setClaimantAddress(sBuffer.toString());
                                deathClaim.setClaimantEmail(beneficiary.getContactEmail());
                                deathClaim.setClaimantPhone(beneficiary.getPhoneNumber());
                                deathClaim.setRelationshipID(beneficiary.getRelationshipID());

                                deathClaim.setClaimantAccountName(beneficiary.getAccountName());
                                deathClaim.setClaimantAccountNumber(beneficiary.getAccountNumber());
                                deathClaim.setClaimantBankCode(beneficiary.getBankCode());
                                deathClaim.setClaimantBankName(beneficiary.getBankName());
                            }

                            // An active policy has its details copied and, when it has a
                            // guaranteed period above zero, a reserve computed; a guaranteed
                            // period of zero or less leaves the reserve uncomputed on this path.
                            if (policy.getStatus() == StatusType.ACTIVE)
                            {
                                deathClaim.setPolicyNumber(policy.getPolicyNumber());
                                deathClaim.setPolicyHolderName(policy.getClientName());
                                deathClaim.setPremiumAmount(policy.getSumInsured());
                                deathClaim.setInceptionDate(policy.getInceptionDate());
                                deathClaim.setProductTypeName(policy.getProductTypeDesc());
                                deathClaim.setGuaranteedPeriod(policy.getPolicyHolder().getGuaranteedPeriod());
                                deathClaim.setAnnuityAmount(policy.getAnnuity());

                                if (policy.getPolicyHolder().getGuaranteedPeriod() > 0)
                                {
                                    long policyDays = 0;
                                    long guaranteedDays = 0;
                                    long unearnedPeriod = 0;

                                    int policyAge = 0;
                                    double unearnedFractionOfPeriod = 0.00d;
                                    double annuityPayout = 0.00d;

                                    // Whole years since inception as of today; inside the
                                    // instalment loop this is recomputed for each period's date.
                                    policyAge = DateUtil.getAge(policy.getInceptionDate());

                                    // An inception still ahead has no days yet; the receipts branch below takes it.
                                    deferredInceptionDate = policy.getInceptionDate().after(new Date());
                                    policyDays = deferredInceptionDate ? 0 : DateUtil.getNumberOfDays(policy.getInceptionDate(), new Date());
                                    // Years are counted as 360 days. Example: a 5-year guarantee
                                    // gives 1800 days; with 400 days since inception the unearned
                                    // figure is 1400 days, which the breakdown holds until the
                                    // per-period count below replaces it.
                                    guaranteedDays = policy.getPolicyHolder().getGuaranteedPeriod() * 360;
                                    unearnedPeriod = guaranteedDays - policyDays;

                                    // The breakdown bean receives each intermediate figure of the
                                    // reserve computation as it is produced.
                                    claimReserveComputationBreakdown.setPolicyAge(policyAge);
                                    claimReserveComputationBreakdown.setPolicyDays(policyDays);
                                    claimReserveComputationBreakdown.setGuaranteePeriodDays(guaranteedDays);
                                    claimReserveComputationBreakdown.setGuaranteePeriod(policy.getPolicyHolder().getGuaranteedPeriod());
                                    claimReserveComputationBreakdown.setUnearnedPeriod(unearnedPeriod);

                                    if (deferredInceptionDate)
                                    {
                                        // With inception still ahead, the reserve and the
                                        // breakdown both take the total of receipts for the
                                        // policy's proposal.
                                        double totalReceiptAmt = getTotalReceiptFigure();
                                        deathClaim.setComputedReserve(totalReceiptAmt);
                                        claimReserveComputationBreakdown.setComputedClaimReserve(totalReceiptAmt);
                                    }
                                    else
                                    {
                                        int paymentFreq = 0;

                                        // Only a policy younger in whole years than its guaranteed
                                        // period gets a discounted reserve; otherwise the form's
                                        // computed reserve is left unchanged.
                                        if (policyAge < policy.getPolicyHolder().getGuaranteedPeriod())
                                        {
                                            //read AnnuityFrequencyType
                                            AnnuityFrequencyType payoutFrequency = annuityFrequencyTypeBean.findFrequencyTypeByID(policy.getPolicyHolder().getFrequencyTypeID());
                                            if (payoutFrequency != null)
                                            {
                                                // Months per instalment by integer division, with
                                                // each period taken as paymentFreq times 30 days.
                                                // Example: 4 instalments a year give 3 months and
                                                // 90-day periods, so 1400 unearned days give 15
                                                // whole periods and a remainder of 50 days, about
                                                // 0.556 of a period. 5 instalments give 2 months.
                                                // With no frequency found, paymentFreq stays 0 and
                                                // unearnedPeriod keeps the day count.
                                                paymentFreq = 12 / (int) payoutFrequency.getNumberOfInstalments();
                                                unearnedPeriod = (guaranteedDays - policyDays) / (paymentFreq * 30);
                                                unearnedFractionOfPeriod = (double) ((guaranteedDays - policyDays) % (paymentFreq * 30)) / (paymentFreq * 30);

                                                claimReserveComputationBreakdown.setAnnuityFrequencyDesc(payoutFrequency.getFrequencyTypeName());
                                            }

                                            double surrenderValue = 0;
                                            double totalAnnuityPayout = 0.00d;

                                            DiscountInterestRateEntity discountIntRate = discountInterestRateBean.findActiveDiscountInterestRateData();
                                            if (discountIntRate != null)
                                            {
                                                // Turns the annual discount rate into a
                                                // per-instalment rate by compounding, (1 + annual)
                                                // to the power 1 / instalments, minus 1. Example: an
                                                // annual 0.10 with 4 instalments gives 1.10^0.25 − 1
                                                // ≈ 0.0241 per period.
                                                double periodicDiscountValue = Math.pow((1.00d + CommonBean.toPercent(discountIntRate.getDiscountInterestRate())), (1.00d / payoutFrequency.getNumberOfInstalments())) - 1.00d;

                                                Date todayDate = new Date();
                                                // One row per remaining whole period; a count of
                                                // zero or below adds no rows and leaves the reserve
                                                // at 0. Each period's date is period times
                                                // paymentFreq months from today, and the policy age
                                                // at that date drives the escalation.
                                                for (int period = 1; period <= unearnedPeriod; period++)
                                                {
                                                    Date periodDate = DateUtil.getEndOfPeriod(todayDate, period * paymentFreq, DateUtil.DateElementType.MONTH);
                                                    policyAge = DateUtil.getAge(policy.getInceptionDate(), periodDate);

                                                    if (policy.getPolicyHolder().getAnnualEscalationRate() > 0.00d)
                                                    {
                                                        // The annuity escalates once per policy year: 1000
                                                        // at 5% with a policy age of 3 at the period date
                                                        // gives 1000 × 1.05^3 ≈ 1157.63.
                                                        annuityPayout = policy.getAnnuity() * Math.pow(1.00d + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), policyAge);
                                                    }
                                                    else
                                                    {
                                                        annuityPayout = policy.getAnnuity();
                                                    }
                                                    SurrenderValueInstalement svInstalment = new SurrenderValueInstalement();
                                                    svInstalment.setInstalementNumber(period);

                                                    totalAnnuityPayout += annuityPayout;

                                                    svInstalment.setInstalmentAnnuity(annuityPayout);
                                                    // Discounting starts at the first period, which is
                                                    // not discounted at all: at 0.0241 per period,
                                                    // period 3 paying 1000 is worth 1000 / 1.0241^2 ≈
                                                    // 953.5. The reserve is the sum of these values, and
                                                    // each row joins the breakdown list emptied earlier.
                                                    svInstalment.setInstalmentPVDeath(annuityPayout / Math.pow(1.00d + periodicDiscountValue, period - 1));
                                                    surrenderValue += svInstalment.getInstalmentPVDeath();

                                                    claimReserveComputationBreakdown.getSurrenderValueInstalementList().add(svInstalment);
                                                }
                                                deathClaim.setComputedReserve(surrenderValue);

                                                claimReserveComputationBreakdown.setDiscountInterestRate(discountIntRate.getDiscountInterestRate());
                                                claimReserveComputationBreakdown.setGrossYieldRatePercent(CommonBean.toPercent(discountIntRate.getDiscountInterestRate()));
                                                claimReserveComputationBreakdown.setPaymentFrequency(paymentFreq);
                                                // The breakdown's unearned figure is replaced here
                                                // by the count of whole periods instead of the day
                                                // count set above.
                                                claimReserveComputationBreakdown.setUnearnedPeriod(unearnedPeriod);
                                                claimReserveComputationBreakdown.setTotalAnnuityPayout(totalAnnuityPayout);
                                                claimReserveComputationBreakdown.setComputedClaimReserve(deathClaim.getComputedReserve());
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // A policy that is not active still has its details copied, but
                                // its reserve is the receipts total whether or not inception is
                                // ahead; the not-activated error is added only when inception has
                                // passed. This path sets no guaranteed period on the breakdown.
                                deathClaim.setPolicyNumber(policy.getPolicyNumber());
                                deathClaim.setPolicyHolderName(policy.getClientName());
                                deathClaim.setPremiumAmount(policy.getSumInsured());
                                deathClaim.setInceptionDate(policy.getInceptionDate());
                                deathClaim.setProductTypeName(policy.getProductTypeDesc());
                                deathClaim.setGuaranteedPeriod(policy.getPolicyHolder().getGuaranteedPeriod());
                                deathClaim.setAnnuityAmount(policy.getAnnuity());

                                long policyDays = 0;
                                long guaranteedDays = 0;
                                long unearnedPeriod = 0;

                                int policyAge = 0;
                                policyAge = DateUtil.getAge(policy.getInceptionDate());

                                deferredInceptionDate = policy.getInceptionDate().after(new Date());
                                policyDays = deferredInceptionDate ? 0 : DateUtil.getNumberOfDays(policy.getInceptionDate(), new Date());
                                guaranteedDays = policy.getPolicyHolder().getGuaranteedPeriod() * 360;
                                unearnedPeriod = guaranteedDays - policyDays;

                                claimReserveComputationBreakdown.setPolicyDays(policyDays);
                                claimReserveComputationBreakdown.setPolicyAge(policyAge);
                                claimReserveComputationBreakdown.setGuaranteePeriodDays(guaranteedDays);
                                claimReserveComputationBreakdown.setUnearnedPeriod(unearnedPeriod);
                                
                                if (deferredInceptionDate)
                                {
                                    deathClaim.setComputedReserve(getTotalReceiptFigure());
                                }
                                else
                                {
                                    deathClaim.setComputedReserve(getTotalReceiptFigure());

                                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' has not been Activated ", "error-mssg");
                                }
                                claimReserveComputationBreakdown.setComputedClaimReserve(deathClaim.getComputedReserve());
                            }
                        }
                    }
                }
                else
                {
                    // With no policy found, the message names the policy number if one was given,
                    // else the client code.
                    if (deathClaim.getPolicyNumber().trim().length() > 0)
                    {
                        applicationMessageBean.insertMessage("The Policy with Policy Number '" + deathClaim.getPolicyNumber() + "' doesn't exist...", "error-mssg");
                    }
                    else if (deathClaim.getClientCode().trim().length() > 0)
                    {
                        applicationMessageBean.insertMessage("The Policy of the Client with Client Code '" + deathClaim.getClientCode() + "' doesn't exist...", "error-mssg");
                    }
                }
            }
            else
            {
                applicationMessageBean.insertMessage("The Policy Number field is empty, as a result the system cannot form a search criteria.", "error-mssg");
            }
            
            // A positive computed reserve becomes the agreed loss reserve; zero leaves any loss
            // reserve already on the form untouched.
            if (deathClaim.getComputedReserve() > 0)
            {
                deathClaim.setLossReserve(deathClaim.getComputedReserve());
            }
        }
        catch (UnprogressiveDatesException ude)
        {
            // Date errors from the age and day computations are shown like any other failure; the
            // form and breakdown keep whatever was set before the error.
            deferredInceptionDate = true;
            ude.printStackTrace();
            applicationMessageBean.insertMessage(ude.getMessage(), "error-mssg");
        }
        catch (DateFormatException dfe)
        {
            dfe.printStackTrace();
            applicationMessageBean.insertMessage(dfe.getMessage(), "error-mssg");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        return "";
    }
    
    public double getTotalReceiptFigure()
    {
        // Sums the receipt amounts mapped to every payment advice whose module reference is the
        // current policy's proposal number, so the policy field must already be set. Returns 0
        // when nothing matches; if a lookup fails, the sum gathered so far is returned and the
        // error is shown.
        double totalReceiptAmt = 0;
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        try
        {
            PaymentAdviceEntity paCriteria = new PaymentAdviceEntity();
            paCriteria.setModuleReference(policy.getProposalNumber());

            // Selects the persistence unit by name before querying payment advices; the
            // receipt-map lookups in the loop use the same data server.
            dataServer.setSelectedTnsName("finultimatePU");
            List<AbstractEntity> entityList = dataServer.findData(paCriteria);
            for (AbstractEntity entity : entityList)
            {
                PaymentAdviceEntity payAdvice = (PaymentAdviceEntity) entity;

                ReceiptAdviceMapEntity ramCriteria = new ReceiptAdviceMapEntity();
                ramCriteria.setPaymentAdviceID(payAdvice.getPaymentAdviceID());

                List<AbstractEntity> ramEntityList = dataServer.findData(ramCriteria);
                for (AbstractEntity ramEntity : ramEntityList)
                {
                    ReceiptAdviceMapEntity mapEntity = (ReceiptAdviceMapEntity) ramEntity;
                    totalReceiptAmt += mapEntity.getReceiptAmount();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }
        
        return totalReceiptAmt;
    }
    
    public String addDeathClaim()
    {
        // Checks the form in order: policy loaded, then claimant name with a relationship id of at
        // least 1, then loss date; only the first failing check is reported. A valid form is
        // staged in deathClaimList and the form is reset; nothing is stored until
        // saveDeathClaimList.
        displayId = 0;
        screenId = 0;
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        if (deathClaim.getPolicyHolderName() == null || deathClaim.getPolicyHolderName().trim().isEmpty() || deathClaim.getPolicyNumber() == null || deathClaim.getPolicyNumber().trim().isEmpty())
        {
            applicationMessageBean.insertMessage("Search/Upload the Policy inorder to perform Claim registration", "error-mssg");
        }
        else if (deathClaim.getClaimantName() == null || deathClaim.getClaimantName().trim().isEmpty() || deathClaim.getRelationshipID() < 1)
        {
            applicationMessageBean.insertMessage("Specify the Claimant's name and relationship with the Client", "error-mssg");
        }
        else if (deathClaim.getLossDate() == null)
        {
            applicationMessageBean.insertMessage("Specify Loss Date", "error-mssg");
        }
        else
        {
            // Membership and position use DeathClaimEntity.equals, so a claim edited from the list
            // replaces its own entry instead of appearing twice.
            if (!deathClaimList.contains(deathClaim))
            {
                deathClaimList.add(deathClaim);
            }
            else
            {
                deathClaimList.set(deathClaimList.indexOf(deathClaim), deathClaim);
            }
            deathClaim = new DeathClaimEntity();
        }
        
        return "";
    }
    
    public String proceedWithSpouseRatedSettlement()
    {
        // Completes the settlement prepared by processClaimSettlement and returns the
        // requisition's navigation outcome, or an empty outcome after a failure.
        String outcome = "";
        
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null)
        {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        
        // The transaction covers the journal, the settlement save, the business-entity update and
        // the requisition.
        dataServer.beginTransaction();
        
        try
        {
            // The next settlement id comes from the application properties with a fallback of 1,
            // and generateSettlementNumber turns it into the settlement code that the journal
            // later uses as its transaction reference.
            int paySettleID = Integer.parseInt(appPropBean.getValue(PolicyUnderwritingBean.PAYMENT_SETTLEMT_ID, "1", true));
            settlement.setSettlementID(paySettleID);
            
            settlement.setSettlementCode(PolicyUnderwritingBean.generateSettlementNumber(paySettleID, appPropBean));
            // The journal step runs before saveData so the credit and debit account codes it sets
            // on the settlement are stored with it.
            settlement = createPayoutAdviceJournal(settlement);
            
            dataServer.saveData(settlement);
            dataServer.updateData(settlement.getBusinessEntity());
            
            // The settlement joins the underwriting bean's list only after it has been saved and
            // requisitioned.
            outcome = PolicyUnderwritingBean.makeRequisition(settlement);
            policyUnderwritingBean.getSettlementList().add(settlement);
            
            dataServer.endTransaction();
        }
        catch(SQLException ex)
        {
            // Any exception rolls the transaction back and reports its message.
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
        
        return outcome;
    }
    
    /**
     * This looks up the GL transaction type mapped to CLAIM_CREDIT_ADVICE and copies its credit
     * and debit account codes onto the settlement. The settlement comes back unchanged when no
     * mapping or type is found. The currency is read from the settlement's policy, or else from
     * the policy field.
     */
    public SettlementEntity createPayoutAdviceJournal(SettlementEntity settlement) throws SQLException, Exception
    {
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if (glJournalEntryBean == null)
        {
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }

        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null)
        {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }

        AgencyBean agencyBean = (AgencyBean) CommonBean.getBeanFromContext("#{sessionScope.agencyBean}", AgencyBean.class);
        if (agencyBean == null)
        {
            agencyBean = new AgencyBean();
            CommonBean.setBeanToContext("#{sessionScope.agencyBean}", AgencyBean.class, agencyBean);
        }

        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null)
        {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.CLAIM_CREDIT_ADVICE);
        FinanceServiceLocator.locateFinancePersistenceManager();

        if (tranTypeBizActMap != null)
        {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            if (tranType != null)
            {
                GLJournalEntity journal = new GLJournalEntity();

                journal.setNarration(settlement.getExpenseDesc());
                journal.setTransactAmount(settlement.getSettlementAmount());
                journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                PolicyEntity payoutPolicy = (settlement.getBusinessEntity() instanceof PolicyEntity) ? (PolicyEntity) settlement.getBusinessEntity() : policy;
                journal.setTransactCurrencyCode(payoutPolicy.getCurrencyCode());

                journal.setPostedDesc(BooleanSwitchType.FALSE);
                journal.setTransactionDate(new Date());
                journal.setTransactionReference(settlement.getSettlementCode());
                journal.setTransactionSource(Constants.ANNUITY_TRAN_SRC_CODE);
                journal.setJournalPostingType(tranType.getJournalPostingType());

                // The financial year id is set only when a current financial year exists.
                FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                if (finYear != null)
                {
                    journal.setFinancialYearID(finYear.getFinancialYearID());
                }

                journal.setEntryDate(new Date());

                // The journal list is emptied first so saveBizJournal writes this one journal and
                // nothing left in the session bean from earlier work.
                glJournalEntryBean.clearJournalList();
                glJournalEntryBean.addJournal(journal);
                glJournalEntryBean.saveBizJournal();
            }
        }

        return settlement;
    }
    
    public String postIncomeOnClaimBalance(SettlementEntity settlement, BusinessActionType bizActionType, String paymentCode) throws Exception
    {
        // Posts the remaining balance of the settlement's account as income: finds the claim whose
        // number is the settlement's reference, journals that balance under the
        // INCOME_ON_CLAIM_BALANCE transaction type and records a matching credit on the client
        // subledger. Nothing is posted when the mapping, the type or the claim is missing.
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if (glJournalEntryBean == null)
        {
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }

        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        
        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null)
        {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null)
        {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        
        SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean) CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
        if (subledgerAccountChartBean == null)
        {
            subledgerAccountChartBean = new SubledgerAccountChartBean();
            CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INCOME_ON_CLAIM_BALANCE);
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

        if (tranTypeBizActMap != null)
        {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            if (tranType != null)
            {
                GLJournalEntity journal = new GLJournalEntity();
                
                DeathClaimEntity criteria = new DeathClaimEntity();
                criteria.setClaimNumber(settlement.getReferenceNumber());
                
                DeathClaimEntity claim = null;
                // This local policy shadows the field and is used only for the currency code.
                PolicyEntity policy = null;
                
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                if (entityList != null && entityList.size() > 0)
                {
                    claim = (DeathClaimEntity) entityList.get(0);
                    policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(claim.getPolicyNumber(), claim.getClientCode());
                }
                if (claim != null)
                {
                    // The journal amount is the subledger balance of the settlement's account
                    // number at posting time, not the settlement amount.
                    double accountBalance = subledgerAccountChartBean.computeAccountBalance(settlement.getAccountNumber());
                    
                    journal.setNarration("INCOME ON CLAIM BALANCE FOR POLICY '" + claim.getPolicyNumber() + "'");
                    journal.setTransactAmount(accountBalance);
                    journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                    journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
                    
                    // The currency is set only when the claim's policy is found; the subledger
                    // call passes the journal's currency as it stands either way.
                    if (policy != null && policy.getPolicyNumber().trim().length() > 0)
                    {
                        journal.setTransactCurrencyCode(policy.getCurrencyCode());
                    }
                    journal.setPostedDesc(BooleanSwitchType.FALSE);
                    journal.setTransactionDate(new Date());
                    // The journal is referenced by the payment code passed in, not by the
                    // settlement code.
                    journal.setTransactionReference(paymentCode);
                    journal.setTransactionSource(Constants.ANNUITY_TRAN_SRC_CODE);
                    journal.setJournalPostingType(tranType.getJournalPostingType());

                    FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                    if (finYear != null)
                    {
                        journal.setFinancialYearID(finYear.getFinancialYearID());
                    }

                    journal.setEntryDate(new Date());
                    
                    //..save the journal entry
                    glJournalEntryBean.clearJournalList();
                    glJournalEntryBean.addJournal(journal);
                    glJournalEntryBean.saveBizJournal();
                    
                    //..save subledger transaction
                    subledgerAccountChartBean.saveClientSubledgerTransaction(settlement, journal, bizActionType, journal.getTransactCurrencyCode(), settlement.getAccountNumber(), TransactionType.CREDIT);
                }
            }
        }
        
        return "";
    }
    
    public String processClaimSettlement()
    {
        // Starts settling the form's claim from its agreed loss reserve. A positive reserve, a
        // found policy and no earlier settlement for the claim number produce a new settlement; a
        // non-spouse beneficiary sends the user to confirm on the spouse-rated page, otherwise the
        // settlement is completed at once. A zero reserve is reported and a negative one does
        // nothing.
        displayId = 0;
        screenId = 0;
        
        String outcome = "";
        
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null)
        {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }

        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null)
        {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }

        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        dataServer.beginTransaction();
        try
        {
            // Only an SQLException rolls this transaction back; other exceptions, the duplicate
            // refusal among them, are only reported before the transaction is ended.
            if (deathClaim.getLossReserve() > 0)
            {
                // This local policy shadows the field. The journal step reads the policy attached
                // to the settlement below.
                PolicyEntity policy = policyUnderwritingBean.searchPolicyByPolicyNumber(deathClaim.getPolicyNumber());
                if (policy != null)
                {
                    settlement = new SettlementEntity();
                    settlement.setReferenceNumber(deathClaim.getClaimNumber());
                    
                    // The new settlement, holding only the claim number as reference, also serves
                    // as the criteria for finding an earlier settlement on the same claim.
                    List<AbstractEntity> returnList = dataServer.findData(settlement);
                    if(returnList == null || returnList.size() == 0)
                    {
                        // The whole loss reserve is paid at once as instalment 0, and this amount
                        // becomes the payout journal's transaction amount.
                        settlement.setSettlementAmount(deathClaim.getLossReserve());
                        settlement.setInstalmentNumber(0);
                        
                        settlement.setEntryDate(new Date());

                        settlement.setSettlementType(SettlementType.ANNUITY_CLAIM_PAYOUT);
                        // The expense description becomes the payout journal's narration in
                        // createPayoutAdviceJournal.
                        settlement.setExpenseDesc("FULL CLAIM SETTLEMENT FOR THE ANNUITY POLICY OF: " + policy.getPolicyNumber());
                        settlement.setClientName(deathClaim.getClaimantName());

                        // Payee bank details come from the claimant when an account name is given,
                        // else from the policy holder's client record; with neither they stay
                        // unset.
                        if (deathClaim.getClaimantAccountName().trim().length() > 0)
                        {
                            settlement.setAccountName(deathClaim.getClaimantAccountName());
                            settlement.setAccountNumber(deathClaim.getClaimantAccountNumber());
                            settlement.setBankCode(deathClaim.getClaimantBankCode());
                            settlement.setBankName(deathClaim.getClaimantBankName());
                        }
                        else
                        {
                            ClientRecordEntity clientRec = clientBean.loadClientRecordByClientCode(policy.getClientCode());
                            if (clientRec != null)
                            {
                                settlement.setAccountName(clientRec.getAccountName());
                                settlement.setAccountNumber(clientRec.getAccountNumber());
                                settlement.setBankCode(clientRec.getBankCode());
                                settlement.setBankName(clientRec.getBankName());
                            }
                        }

                        settlement.setPayeeTypeID(1);

                        // The beneficiary lookup only decides the path; the message names the
                        // claimant from the form, not the beneficiary found here.
                        ClientBeneficiaryEntity beneficiary = clientBean.loadNonSpouseClientBeneficiary(policy.getClientCode());
                        if (beneficiary != null)
                        {
                            // The policy is attached as the business entity, which
                            // createPayoutAdviceJournal reads for the currency and
                            // proceedWithSpouseRatedSettlement updates after saving.
                            settlement.setBusinessEntity(policy);
                            applicationMessageBean.insertMessage("The Client has a Beneficiary by the name " + deathClaim.getClaimantName() + ". The provision is to continue "
                                    + "the Annuity pay-outs to the Beneficiary until the Guaranteed Period expires. If you proceed to make "
                                + "a full pay-out, the Policy would be terminated and no further periodic pay-outs "
                                + "to the Beneficiary would be allowed.", "information-mssg");

                            outcome = gotoSettleSpouseRatedPage();
                        }
                        else
                        {
                            // With no beneficiary to confirm, the settlement is numbered,
                            // journalled, saved and requisitioned as the spouse-rated page does.
                            settlement.setBusinessEntity(policy);
                            outcome = proceedWithSpouseRatedSettlement();
                        }
                    }
                    else
                    {
                        // One settlement per claim: this exception reaches the general catch
                        // below, which shows its message.
                        throw new Exception("A Settlement has already been transacted on this Claim Request!");
                    }
                }
            }
            else if (deathClaim.getLossReserve() == 0)
            {
                applicationMessageBean.insertMessage("The Agreed Loss Reserve is zero! Please verify because the system cannot process a zero pay-out.", "error-mssg");
            }
        }
        catch(SQLException ex)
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
        
        // The transaction is ended after success and after either catch.
        dataServer.endTransaction();
        
        return outcome;
    }
    
    /**
     * All staged claims are saved in one transaction. Any exception rolls all of them back.
     */
    public String saveDeathClaimList()
    {
        displayId = 0;
        screenId = 0;
        
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null)
        {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        
        List<DeathClaimEntity> newClaims = new ArrayList<DeathClaimEntity>();
        dataServer.beginTransaction();
        try
        {
            for (DeathClaimEntity claim : deathClaimList)
            {
                // An id of 0 marks a claim not yet stored: it gets the next id from the
                // death_clm_id property, a claim number built from that id and an entry date, and
                // is inserted; every other claim is updated.
                if (claim.getDeathClaimID() == 0)
                {
                    //generate claim ID and claim number
                    int claimID = Integer.parseInt(appPropBean.getValue("death_clm_id", "1", true));
                    claim.setDeathClaimID(claimID);
                    // New claims are remembered so a failure can reset their ids to 0, which puts
                    // them back on the insert path on the next save.
                    newClaims.add(claim);

                    claim.setClaimNumber(generateClaimNumber(claimID, appPropBean));
                    claim.setEntryDate(new Date());
                    
                    dataServer.saveData(claim);
                }
                else
                {
                    dataServer.updateData(claim);
                }
            }
            
            dataServer.endTransaction();
            
            applicationMessageBean.insertMessage("Claim Registration has been saved.", "success-mssg");
        }
        catch(SQLException ex)
        {
            dataServer.rollbackTransaction();
            for (DeathClaimEntity claim : newClaims)
            {
                claim.setDeathClaimID(0);
            }
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            dataServer.rollbackTransaction();
            for (DeathClaimEntity claim : newClaims)
            {
                claim.setDeathClaimID(0);
            }
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        
        return "";
    }
    
    public String generateClaimNumber(long claimNoSerial, ApplicationPropertyBean appPropBean) throws Exception
    {
        //read the claim no serial length and the prefix
        long claimNoCharLen = Long.parseLong(appPropBean.getValue(CLAIM_NO_SERIAL_LEN, CLAIM_NO_SERIAL_LEN_VALUE, false));
        String claimNoPrefix = appPropBean.getValue(CLAIM_NO_PREFIX, CLAIM_NO_PREFIX_VALUE, false);
        
        String claimNoStr = String.valueOf(claimNoSerial);
        for (int i = 1; i <= (claimNoCharLen - String.valueOf(claimNoSerial).length()); i++)
        {
            claimNoStr = "0" + claimNoStr;
        }
        
        return claimNoPrefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + claimNoStr;
    }
    
    public DeathClaimEntity deathClaimItemSelected(ValueChangeEvent vce)
    {
        DeathClaimEntity claim = null;
        
        // Maps a selected claim id from the event to the matching claim in deathClaimList; null
        // for a null event or value, or an id not in the list. A non-numeric value throws
        // NumberFormatException.
        if (vce != null && vce.getNewValue() != null)
        {
            int claimID = Integer.parseInt(vce.getNewValue().toString());
            claim = findDeathClaimByID(claimID);
        }
        
        return claim;
    }
    
    public void deathClaimSelected(ValueChangeEvent vce)
    {
        // Points the form at the checked row, so edits go to the listed entity itself; unchecking
        // the row resets the form to an empty claim.
        int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
        deathClaim = deathClaimList.get(rowIndex);
        deathClaim.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
        
        if (deathClaim.isSelected() == false)
        {
            deathClaim = new DeathClaimEntity();
        }
    }
    
    public DeathClaimEntity findDeathClaimByID(int claimID)
    {
        DeathClaimEntity entity = null;
        
        // Returns the first claim in deathClaimList with this id, or null. Unsaved claims all have
        // id 0, so asking for 0 returns the first of them.
        for (DeathClaimEntity claim : deathClaimList)
        {
            if (claim.getDeathClaimID() == claimID)
            {
                entity = claim;
                break;
            }
        }
        
        return entity;
    }
    
    public String clearCache()
    {
        // Resets the view switches, the form and the list, and clears the session client bean as
        // well.
        displayId = 0;
        screenId = 0;
        
        deathClaim = new DeathClaimEntity();
        deathClaimList = new ArrayList<DeathClaimEntity>();
        
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null)
        {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        clientBean.clearCache();
        
        return "";
    }

    /**
     * @return the deathClaim
     */
    public DeathClaimEntity getDeathClaim()
    {
        return deathClaim;
    }

    /**
     * @param deathClaim the deathClaim to set
     */
    public void setDeathClaim(DeathClaimEntity deathClaim)
    {
        this.deathClaim = deathClaim;
    }

    /**
     * @return the deathClaimList
     */
    public List<DeathClaimEntity> getDeathClaimList()
    {
        return deathClaimList;
    }

    /**
     * @param deathClaimList the deathClaimList to set
     */
    public void setDeathClaimList(List<DeathClaimEntity> deathClaimList)
    {
        this.deathClaimList = deathClaimList;
    }

    /**
     * @return the displayId
     */
    public int getDisplayId()
    {
        return displayId;
    }

    /**
     * @param displayId the displayId to set
     */
    public void setDisplayId(int displayId)
    {
        this.displayId = displayId;
    }

    /**
     * @return the screenId
     */
    public int getScreenId()
    {
        return screenId;
    }

    /**
     * @param screenId the screenId to set
     */
    public void setScreenId(int screenId)
    {
        this.screenId = screenId;
    }
}
