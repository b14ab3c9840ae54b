/*
 * Registers, values and settles surrender requests on annuity policies for a session-scoped JSF
 * page. Most methods share the fields surrender (the form record), surrenderList (the table rows),
 * policy (the last policy looked up) and settlement. loadPolicy checks a policy, computes its
 * surrender value into surrender, and addSurrender moves that record into surrenderList.
 * saveSurrenderList then persists the list under generated claim numbers, and
 * processSurrenderSettlement turns the agreed value into a settlement, a GL journal and a
 * requisition. getTotalReceiptFigure, getDateOfFirstReceipt and createPayoutAdviceJournal read the
 * policy field, so a lookup must set it before they run. Helper beans are fetched from the JSF
 * scopes by EL expression, created and stored there when absent, and results are reported through
 * the request-scoped ApplicationMessageBean.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.util.exception.DateFormatException;
import com.codrellica.projects.util.exception.UnprogressiveDatesException;
import com.brarevo.projects.menus.FinultimateCommons;
import com.quametro.finance.collections.beans.PaymentCollectionBean;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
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
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.beans.AgencyBean;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailBean;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.entities.EntityNameType;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.common.entities.BooleanSwitchType;
import com.pelbevo.finance.requisition.entities.SettlementEntity;
import com.pelbevo.finance.requisition.entities.SettlementType;
import com.pelbevo.insure.claims.dataobjects.AnnuitySurrenderEntity;
import com.pelbevo.insure.claims.dataobjects.DeathClaimEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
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

@SessionScoped
@ManagedBean(name = "annuitySurrenderBean")
public class AnnuitySurrenderBean {

    /**
     * Property key that holds the width to which generateClaimNumber pads the numeric serial of a
     * claim number.
     */
    private static String SURRENDER_NO_SERIAL_LEN = "annty_srrdr_no_serial";
    /**
     * Fallback width passed to getValue with the serial-length key, so by default a serial such as
     * 42 is padded to six digits.
     */
    private static String SURRENDER_SERIAL_LEN_VALUE = "6";
    /**
     * Property key that holds the text placed before the first slash of a generated claim number.
     */
    private static String SURRENDER_NO_PREFIX = "annty_srrdr_no_prfx";
    /**
     * Fallback prefix passed to getValue with the prefix key, giving claim numbers that begin
     * "ZSR/".
     */
    private static String SURRENDER_NO_PREFIX_VALUE = "ZSR";
    /**
     * Record bound to the registration form; loadPolicy fills it, addSurrender hands it to
     * surrenderList and replaces it with a blank entity, and surrenderSelected can point it at a
     * row of the list.
     */
    private AnnuitySurrenderEntity surrender;
    /**
     * Rows shown in the table; each load method replaces it with a new list, and saveSurrenderList
     * persists every entry in it.
     */
    private List<AnnuitySurrenderEntity> surrenderList;
    /**
     * Settlement built by processSurrenderSettlement; proceedWithSpouseRatedSettlement reuses
     * whatever this field holds, so it must already be set.
     */
    private SettlementEntity settlement;
    /**
     * Last policy looked up; the list loaders overwrite it once per row, and the receipt helpers
     * and createPayoutAdviceJournal read it, so it must refer to the policy being valued or
     * settled.
     */
    private PolicyEntity policy;
    /**
     * Display switch for the page: openClientSearchPage sets it to 1, and most other actions reset
     * it to 0.
     */
    private int displayId;
    /**
     * Set only by loadPolicy for an active immediate annuity (true from two years after inception,
     * false before), and cleared by clearCache.
     */
    private boolean eligible;

    /**
     * Starts with a blank form record and an empty table, so the page can bind to both before any
     * search runs.
     */
    public AnnuitySurrenderBean() {
        surrender = new AnnuitySurrenderEntity();
        surrenderList = new ArrayList();
    }

    /**
     * Captures the requesting resource before navigating, so backToCallerPage can return to this
     * page.
     */
    public String gotoSettleSpouseRatedPage() {
        FinultimateCommons.captureRequestingResource();
        return "settlespouseratedclaim";
    }

    /**
     * Returns the outcome stored by the last captureRequestingResource call, such as the one made
     * in gotoSettleSpouseRatedPage or gotoClientSearchPage.
     */
    public String backToCallerPage() {
        return FinultimateCommons.retrieveLastRequestingResource();
    }

    /**
     * Builds a surrender search from the form's claim number, policy number and application date,
     * and uses the client code only when none of these is given. Each match is enriched with data
     * from its policy. If no criterion can be formed, the list stays empty and no message is
     * posted. The method returns an empty outcome, so the page stays where it is.
     */
    public String loadSurrenderList() {
        displayId = 0;
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        // The list is replaced before the search, so a search with no criterion or an early
        // failure leaves the table empty rather than showing the previous results.
        surrenderList = new ArrayList();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        AnnuitySurrenderEntity criteria = new AnnuitySurrenderEntity();
        boolean hasCriteria = false;
        // Only the claim number is checked for null here; the policy number and client code are
        // trimmed directly, so the form record must hold non-null values for them.
        if (surrender.getClaimNumber() != null && surrender.getClaimNumber().trim().length() > 0) {
            criteria.setClaimNumber(surrender.getClaimNumber());
            hasCriteria = true;
        }

        if (surrender.getPolicyNumber().trim().length() > 0) {
            criteria.setPolicyNumber(surrender.getPolicyNumber());
            hasCriteria = true;
        }
        if (surrender.getApplicationDate() != null) {
            criteria.setApplicationDate(surrender.getApplicationDate());
            hasCriteria = true;
        }
        try {
            if (surrender.getClientCode().trim().length() > 0) {
                // The client code is used only as a last resort, to find the client's policy and
                // search by that policy's number.
                if (!hasCriteria) {
                    // At this point the form's policy number is blank, because a non-blank one
                    // would already have set hasCriteria, so the lookup relies on the client code.
                    policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(surrender.getPolicyNumber(), surrender.getClientCode());
                    if (policy != null) {
                        if (policy.getPolicyNumber() != null && !policy.getPolicyNumber().trim().isEmpty()) {
                            criteria.setPolicyNumber(policy.getPolicyNumber());
                            hasCriteria = true;
                        }
                    }
                }
            }

            if (hasCriteria) {
                // Returns the stored surrender records that match the fields set on the criteria
                // entity; an empty result leads to the messages further down.
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                for (AbstractEntity entity : entityList) {
                    AnnuitySurrenderEntity surrdrEntity = (AnnuitySurrenderEntity) entity;
                    // The stored flag is an int where 1 means transferred outward; it is mirrored
                    // into the boolean that the form binds to, and addSurrender converts it back
                    // before saving.
                    surrdrEntity.setTransferOutwardBool(surrdrEntity.getTransferOutward() == 1);
                    // Overwrites the policy field once per row, so after the loop it holds the
                    // policy of the last record.
                    policy = policyUnderwritingBean.searchPolicyByPolicyNumber(surrdrEntity.getPolicyNumber());
                    if (policy != null) {
                        surrdrEntity.setPolicyHolderName(policy.getClientName());
                        surrdrEntity.setPremiumAmount(policy.getSumInsured());
                        surrdrEntity.setInceptionDate(policy.getInceptionDate());
                        surrdrEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                        surrdrEntity.setProductTypeName(policy.getProductTypeDesc());

                        // Fills the policy's instalment payments, age, months and total payout to
                        // date; it must run before the getters below copy those values onto the
                        // row.
                        policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                        surrdrEntity.setInstalmentPayments(policy.getInstalmentPayments());
                        surrdrEntity.setPolicyAge(policy.getPolicyAge());
                        surrdrEntity.setPolicyMonths(policy.getPolicyMonths());
                        surrdrEntity.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());
                    }
                    surrenderList.add(surrdrEntity);
                }
                if (surrenderList.size() > 0) {
                    // The policy number is the last record's, while the claim number shown comes
                    // from the first record.
                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + surrenderList.get(surrenderList.size() - 1).getPolicyNumber() + "' has a Surrender Request with " + "Surrender Number '" + surrenderList.get(0).getClaimNumber() + "'", "information-mssg");
                } else if (criteria.getPolicyNumber() != null && criteria.getPolicyNumber().trim().length() > 0) {
                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + criteria.getPolicyNumber() + "' does not have a Surrender registered on it.", "information-mssg");
                } else {
                    applicationMessageBean.insertMessage("No Surrender matched the search criteria.", "information-mssg");
                }
            }
        } catch (Exception ex) {
            // A failure is reported as an error message; rows added before the failure stay in the
            // list.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Reloads the table from an audit-trail snapshot: findMasterData returns the records stored
     * under the trail's entity master ID, with an empty criteria entity so that no field narrows
     * the result. Each row is enriched like a normal search and receives its own copy of the trail
     * entity, so loadPreviousHistoricalState and loadNextHistoricalState can step on from the
     * first row.
     */
    public String loadSurrenderList(BusinessActionTrailEntity businessActionTrail) {
        displayId = 0;
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        surrenderList = new ArrayList();
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        AnnuitySurrenderEntity criteria = new AnnuitySurrenderEntity();

        try {
            List<AbstractEntity> entityList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
            for (AbstractEntity entity : entityList) {
                AnnuitySurrenderEntity surrdrEntity = (AnnuitySurrenderEntity) entity;
                // Each row gets its own copy of the trail, so later changes to the caller's trail
                // entity do not reach the rows.
                surrdrEntity.setActionTrail((BusinessActionTrailEntity) businessActionTrail.cloneEntity());
                surrdrEntity.setTransferOutwardBool(surrdrEntity.getTransferOutward() == 1);
                policy = policyUnderwritingBean.searchPolicyByPolicyNumber(surrdrEntity.getPolicyNumber());
                if (policy != null) {
                    surrdrEntity.setPolicyHolderName(policy.getClientName());
                    surrdrEntity.setPremiumAmount(policy.getSumInsured());
                    surrdrEntity.setInceptionDate(policy.getInceptionDate());
                    surrdrEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                    surrdrEntity.setProductTypeName(policy.getProductTypeDesc());

                    // As in the form search, the account status must be computed before the
                    // policy's age, months and payout totals are copied.
                    policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                    surrdrEntity.setInstalmentPayments(policy.getInstalmentPayments());
                    surrdrEntity.setPolicyAge(policy.getPolicyAge());
                    surrdrEntity.setPolicyMonths(policy.getPolicyMonths());
                    surrdrEntity.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());

                }
                surrenderList.add(surrdrEntity);
            }
            // Unlike the form search, this reports only the number of records loaded, including
            // zero.
            applicationMessageBean.insertMessage("Search returned " + surrenderList.size() + " Surrender record(s)", "information-mssg");

        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Returns the first surrender stored for the given policy number, with policy header fields
     * filled in. It returns null when the number is blank, when no surrender exists or when the
     * lookup fails. The policy number must be non-null, because it is trimmed before any check.
     * Unlike the list loaders, it does not compute the annuity account status, so instalment and
     * age fields stay as stored.
     */
    public AnnuitySurrenderEntity findSurrenderByPolicyNumber(String policyNumber) {
        AnnuitySurrenderEntity surrdrEntity = null;
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

        AnnuitySurrenderEntity criteria = new AnnuitySurrenderEntity();
        boolean hasCriteria = false;
        // A blank policy number forms no criterion, so no query runs and null is returned.
        if (policyNumber.trim().length() > 0) {
            criteria.setPolicyNumber(policyNumber);
            hasCriteria = true;
        }

        try {

            if (hasCriteria) {
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                if (entityList != null && entityList.size() > 0) {
                    // Only the first match is used when a policy has several surrender records.
                    surrdrEntity = (AnnuitySurrenderEntity) entityList.get(0);
                    // Also overwrites the shared policy field with the policy of the returned
                    // surrender.
                    policy = policyUnderwritingBean.searchPolicyByPolicyNumber(surrdrEntity.getPolicyNumber());
                    if (policy != null) {
                        surrdrEntity.setPolicyHolderName(policy.getClientName());
                        surrdrEntity.setPremiumAmount(policy.getSumInsured());
                        surrdrEntity.setInceptionDate(policy.getInceptionDate());
                        surrdrEntity.setExpiryDate(policy.getPayoutInstalEndDate());
                        surrdrEntity.setProductTypeName(policy.getProductTypeDesc());
                    }

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return surrdrEntity;
    }

    //MAIN POLICY SEARCH UPON SEARCHING WITH THE POLICY NUMBER OR CLIENT CODE
    public String loadPolicy() {
        // Looks up the policy from the form's policy number and/or client code and refuses it when
        // a surrender or a death claim already exists on it. Otherwise it copies the policy's data
        // into the form record and computes a surrender value, chosen by policy status and annuity
        // inception type. Finally it copies the computed value into the agreed value.
        displayId = 0;
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }
        AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean) CommonBean.getBeanFromContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
        if (annuityFrequencyTypeBean == null) {
            annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class, annuityFrequencyTypeBean);
        }
        PricingSetupBean pricingSetupBean = (PricingSetupBean) CommonBean.getBeanFromContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class);
        if (pricingSetupBean == null) {
            pricingSetupBean = new PricingSetupBean();
            CommonBean.setBeanToContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class, pricingSetupBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "error-mssg");
        // hasCriteria becomes true when either the policy number or the client code is non-blank;
        // when both are blank, the final branch reports that no search could be formed.
        boolean hasCriteria = false;
        PolicyEntity criteria = new PolicyEntity();
        if (surrender.getPolicyNumber().trim().length() > 0) {
            criteria.setPolicyNumber(surrender.getPolicyNumber());
            hasCriteria = true;
        }
        if (surrender.getClientCode().trim().length() > 0) {
            criteria.setClientCode(surrender.getClientCode());
            hasCriteria = true;
        }

        try {
            if (hasCriteria) {
                // Both form fields are passed together, and the result is also stored in the
                // shared policy field that the receipt helpers read later.
                policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(surrender.getPolicyNumber(), surrender.getClientCode());
                // A policy with a blank number counts as not found and falls through to the
                // not-found messages.
                if (policy != null && policy.getPolicyNumber().trim().length() > 0) {
                    AnnuitySurrenderEntity surrendCriteria = new AnnuitySurrenderEntity();
                    surrendCriteria.setPolicyNumber(policy.getPolicyNumber());
                    // An existing surrender on the policy blocks a new one; only the first record
                    // is quoted in the message.
                    List<AbstractEntity> entityList = dataServer.findData(surrendCriteria);
                    if (entityList != null && entityList.size() > 0) {
                        AnnuitySurrenderEntity surrend = (AnnuitySurrenderEntity) entityList.get(0);
                        //Means a surrender request exists on this policy.
                        applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' already has a Surrender Request with " + "Surrender Number '" + surrend.getClaimNumber() + "'", "error-mssg");
                    } else {
                        //here the program is checking for a death claim on the policy
                        DeathClaimEntity claimCriteria = new DeathClaimEntity();
                        claimCriteria.setPolicyNumber(policy.getPolicyNumber());
                        // The death-claim check runs only when no surrender exists, so a policy is
                        // offered for surrender only when it has neither.
                        List<AbstractEntity> claimEntityList = dataServer.findData(claimCriteria);
                        if (claimEntityList != null && claimEntityList.size() > 0) {
                            DeathClaimEntity claim = (DeathClaimEntity) claimEntityList.get(0);
                            //Means a death claim exists on this policy.
                            applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' already has a Claim Request with " + "Claim Number '" + claim.getClaimNumber() + "'", "error-mssg");
                        } else {
                            // These copies happen before any value is computed, so the form shows
                            // the policy details even when the value computation fails partway.
                            surrender.setPolicyHolderName(policy.getClientName());
                            surrender.setPolicyNumber(policy.getPolicyNumber());
                            surrender.setPremiumAmount(policy.getSumInsured());
                            surrender.setInceptionDate(policy.getInceptionDate());
                            surrender.setProductTypeName(policy.getProductTypeDesc());
                            // The guaranteed period, in years, is taken from the policy holder
                            // record and is also the basis of guaranteedDays below.
                            surrender.setGuaranteedPeriod(policy.getPolicyHolder().getGuaranteedPeriod());
                            surrender.setAnnuityAmount(policy.getAnnuity());
                            // Must run before the next four getters, which read values that this
                            // call fills on the policy.
                            policyUnderwritingBean.computeAnnuityAccountStatus(policy);
                            surrender.setInstalmentPayments(policy.getInstalmentPayments());
                            surrender.setPolicyAge(policy.getPolicyAge());
                            surrender.setPolicyMonths(policy.getPolicyMonths());
                            surrender.setTotalAnnuityPayoutToDate(policy.getTotalAnnuityPayoutToDate());

                            // Active policies are valued from the remaining annuity payouts or,
                            // when inception is still ahead, from the premiums received less a
                            // charge; the other branch handles policies that are not active.
                            if (policy.getStatus() == StatusType.ACTIVE) {
                                long policyDays = 0;
                                long guaranteedDays = 0;
                                long unearnedPeriod = 0;
                                int policyAge = 0;
                                double unearnedFractionOfPeriod = 0;
                                double annuityPayout = 0;
                                boolean deferredInceptionDate = false;

                                try {

                                    // policyAge is whole years since inception and policyDays is
                                    // days since inception; if a call throws, the variables after
                                    // it keep their starting value of 0.
                                    policyAge = DateUtil.getAge(policy.getInceptionDate());
                                    policyDays = DateUtil.getNumberOfDays(policy.getInceptionDate(), new Date());
                                    // Guaranteed years are turned into days using a 360-day year,
                                    // for example 5 years gives 1800 days; the remaining days are
                                    // later split into payment periods of 30-day months.
                                    guaranteedDays = policy.getPolicyHolder().getGuaranteedPeriod() * 360;
                                    unearnedPeriod = guaranteedDays - policyDays;
                                } catch (UnprogressiveDatesException ude) {
                                    //Inception date lies in the future
                                    deferredInceptionDate = true;
                                    ude.printStackTrace();
                                } catch (DateFormatException dfe) {
                                    dfe.printStackTrace();
                                }

                                // Deferred annuities with a future inception date are valued from
                                // premiums received; once inception has passed, they are valued
                                // from the payouts left in the guaranteed period.
                                if (policy.getAnnuityInceptionType() == AnnuityInceptionType.DEFERRED) {

                                    if (deferredInceptionDate) {
                                        //Surrender value is the total premium received less a charge that depends on the
                                        //years since the first receipt: 10% up to 1 year, 7.5% at 2, 5% at 3, none from 4.
                                        double totalReceiptAmt = getTotalReceiptFigure();
                                        // Returns null when no receipt is found, and
                                        // DateUtil.getAge then fails; the catch below leaves
                                        // policyAge at its earlier value, which selects the charge
                                        // band.
                                        Date firstReceiptDate = getDateOfFirstReceipt();

                                        try {
                                            // The charge bands count years from the first receipt,
                                            // not from the policy's inception date.
                                            policyAge = DateUtil.getAge(firstReceiptDate);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        // Example: receipts totalling 50000 with policyAge 2 give
                                        // 50000 − 50000 × 0.075 = 46250; an age of 0 or less falls
                                        // in the first band and gives 45000.
                                        if (policyAge <= 1) {
                                            surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.10));
                                        } else if (policyAge == 2) {
                                            surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.075));
                                        } else if (policyAge == 3) {
                                            surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.05));
                                        } else if (policyAge >= 4) {
                                            surrender.setComputedSurrenderValue(totalReceiptAmt);
                                        }

                                    } else {
                                        //Sum of the annuity payouts left in the guaranteed period, discounted at the gross yield rate
                                        int paymentFreq = 0;
                                        // Payouts are summed only while the policy is younger than
                                        // its guaranteed period; otherwise annuityPayout and
                                        // paymentFreq stay 0.
                                        if (policyAge < policy.getPolicyHolder().getGuaranteedPeriod()) {
                                            // If no frequency type is found, paymentFreq stays 0
                                            // and unearnedPeriod keeps the raw day count computed
                                            // earlier.
                                            AnnuityFrequencyType payoutFrequency = annuityFrequencyTypeBean.findFrequencyTypeByID(policy.getPolicyHolder().getFrequencyTypeID());
                                            if (payoutFrequency != null) {
                                                //Months between payouts
                                                paymentFreq = (12 / (int) payoutFrequency.getNumberOfInstalments());
                                                // Whole payment periods left, using 30-day months.
                                                // Example: 1800 guaranteed days minus 1000 elapsed
                                                // days, with quarterly payouts of 90 days each,
                                                // gives 800 / 90 = 8 periods.
                                                unearnedPeriod = (guaranteedDays - policyDays) / (paymentFreq * 30);
                                                // The remainder as a fraction of one period: with
                                                // the same figures, 800 % 90 = 80, and 80 / 90 ≈
                                                // 0.889.
                                                unearnedFractionOfPeriod = (double) ((guaranteedDays - policyDays) % (paymentFreq * 30)) / (paymentFreq * 30);
                                            }

                                            // A part payout is added only when a fraction of a
                                            // period remains and the whole-period count is below
                                            // the guaranteed period in months.
                                            if ((unearnedPeriod < (guaranteedDays / 30)) && (unearnedFractionOfPeriod > 0)) {
                                                // The fraction of one annuity, escalated by the
                                                // holder's rate for the current policy age. Example:
                                                // 0.889 × 10000, with toPercent giving 0.05 and age
                                                // 2, is 0.889 × 10000 × 1.1025 ≈ 9801.
                                                annuityPayout = (unearnedFractionOfPeriod * policy.getAnnuity()) * Math.pow(1 + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), policyAge);
                                            }

                                            Date todayDate = new Date();
                                            // Adds one payout for each whole period left, each
                                            // dated period × paymentFreq months after today. For
                                            // example, 8 quarterly periods of 10000 with no
                                            // escalation add 80000.
                                            for (int period = 1; period <= unearnedPeriod; period++) {
                                                try {
                                                    // The policy age is recomputed at each payout date,
                                                    // so later payouts escalate by more years; if the
                                                    // date call fails, the previous age is reused for
                                                    // that payout.
                                                    Date periodDate = DateUtil.getEndOfPeriod(todayDate, (period * paymentFreq), DateUtil.DateElementType.MONTH);
                                                    policyAge = DateUtil.getAge(policy.getInceptionDate(), periodDate);
                                                } catch (DateFormatException dfe) {
                                                    dfe.printStackTrace();
                                                }

                                                // The annuity is escalated only for a positive rate;
                                                // a zero or negative rate adds the flat annuity
                                                // amount.
                                                if (policy.getPolicyHolder().getAnnualEscalationRate() > 0) {
                                                    annuityPayout += (policy.getAnnuity() * Math.pow(1 + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), policyAge));
                                                } else {
                                                    annuityPayout += policy.getAnnuity();
                                                }

                                            }

                                        }
                                        AnnuityPricingSetupEntity pricing = pricingSetupBean.findActivePricingSetupData();
                                        if (pricing != null) {
                                            // Present value of the summed payouts at the gross
                                            // yield rate, using the remaining months
                                            // (unearnedPeriod × paymentFreq) / 12 in floating
                                            // point as the exponent. Example: payouts of 30000,
                                            // toPercent giving 0.10 and 24 monthly periods give
                                            // 30000 / 1.1^2 ≈ 24793.39. With no active pricing setup the
                                            // computed value is left as it was. When the policy
                                            // age is not below the guaranteed period, the sum
                                            // stays 0, so the value is 0, which
                                            // processSurrenderSettlement refuses to pay.
                                            surrender.setComputedSurrenderValue(annuityPayout / Math.pow(1 + CommonBean.toPercent(pricing.getGrossYieldRate()), (double) (unearnedPeriod * paymentFreq) / 12));
                                        }
                                    }
                                } else if (policy.getAnnuityInceptionType() == AnnuityInceptionType.IMMEDIATE) {

                                    //Immediate annuities qualify for surrender only from 2 years after inception
                                    if (policyAge >= 2) {
                                        int paymentFreq = 0;
                                        // When the age lookup at the start failed, policyAge is
                                        // still 0 and the eligibility check above has already
                                        // refused the policy. Past that check, the payouts are
                                        // summed exactly as for a deferred annuity whose inception
                                        // has passed.
                                        if (policyAge < policy.getPolicyHolder().getGuaranteedPeriod()) {
                                            AnnuityFrequencyType payoutFrequency = annuityFrequencyTypeBean.findFrequencyTypeByID(policy.getPolicyHolder().getFrequencyTypeID());
                                            if (payoutFrequency != null) {
                                                //Months between payouts
                                                paymentFreq = (12 / (int) payoutFrequency.getNumberOfInstalments());
                                                unearnedPeriod = (guaranteedDays - policyDays) / (paymentFreq * 30);
                                                unearnedFractionOfPeriod = (double) ((guaranteedDays - policyDays) % (paymentFreq * 30)) / (paymentFreq * 30);
                                            }

                                            // Same part-period rule as the deferred branch: only a
                                            // remaining fraction below the guaranteed period in
                                            // months adds an escalated fraction of one annuity.
                                            if ((unearnedPeriod < (guaranteedDays / 30)) && (unearnedFractionOfPeriod > 0)) {
                                                annuityPayout = (unearnedFractionOfPeriod * policy.getAnnuity()) * Math.pow(1 + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), policyAge);
                                            }

                                            Date todayDate = new Date();
                                            // Each remaining whole period adds one payout,
                                            // escalated by the policy age at that payout's date.
                                            for (int period = 1; period <= unearnedPeriod; period++) {
                                                try {
                                                    Date periodDate = DateUtil.getEndOfPeriod(todayDate, (period * paymentFreq), DateUtil.DateElementType.MONTH);
                                                    policyAge = DateUtil.getAge(policy.getInceptionDate(), periodDate);
                                                } catch (DateFormatException dfe) {
                                                    dfe.printStackTrace();
                                                }

                                                if (policy.getPolicyHolder().getAnnualEscalationRate() > 0) {
                                                    annuityPayout += (policy.getAnnuity() * Math.pow(1 + CommonBean.toPercent(policy.getPolicyHolder().getAnnualEscalationRate()), policyAge));
                                                } else {
                                                    annuityPayout += policy.getAnnuity();
                                                }

                                            }

                                        }
                                        // Discounted with the gross yield rate of the active
                                        // pricing setup, as in the deferred branch; with no active
                                        // setup the computed value is left as it was.
                                        AnnuityPricingSetupEntity pricing = pricingSetupBean.findActivePricingSetupData();
                                        if (pricing != null) {
                                            surrender.setComputedSurrenderValue(annuityPayout / Math.pow(1 + CommonBean.toPercent(pricing.getGrossYieldRate()), (double) (unearnedPeriod * paymentFreq) / 12));
                                        }
                                        // Eligibility is set even when no pricing setup was found,
                                        // so an eligible policy can carry an unchanged computed
                                        // value. An inception type other than deferred or
                                        // immediate computes nothing, and the agreed value then
                                        // copies whatever computed value the record already held.
                                        eligible = true;
                                    } else {
                                        // The policy is refused, but its details stay copied on
                                        // the form and the agreed value is still copied from the
                                        // computed value below.
                                        applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' is not up to 2 Years from inception, therefore it is legally not qualified for surrender!", "error-mssg");
                                        eligible = false;
                                    }
                                }

                            } else {
                                //Policy not active: surrender value is based on the premiums received
                                long policyDays = 0;
                                long guaranteedDays = 0;
                                long unearnedPeriod = 0;
                                int policyAge = 0;

                                boolean deferredInceptionDate = false;

                                // Same date arithmetic as the active branch, but here only the
                                // deferred-inception flag is used afterwards.
                                try {

                                    policyAge = DateUtil.getAge(policy.getInceptionDate());
                                    policyDays = DateUtil.getNumberOfDays(policy.getInceptionDate(), new Date());
                                    guaranteedDays = policy.getPolicyHolder().getGuaranteedPeriod() * 360;
                                    unearnedPeriod = guaranteedDays - policyDays;
                                } catch (UnprogressiveDatesException ude) {
                                    //Inception date lies in the future
                                    deferredInceptionDate = true;
                                    ude.printStackTrace();
                                } catch (DateFormatException dfe) {
                                    dfe.printStackTrace();
                                }

                                // A future inception date applies the same charge table to
                                // receipts as an active deferred annuity.
                                if (deferredInceptionDate) {

                                    //Surrender value is the total premium received less a charge that depends on the
                                    //years since the first receipt: 10% up to 1 year, 7.5% at 2, 5% at 3, none from 4.
                                    double totalReceiptAmt = getTotalReceiptFigure();
                                    // The charge age counts from the first receipt; if no receipt
                                    // date is found, policyAge keeps its earlier value.
                                    Date firstReceiptDate = getDateOfFirstReceipt();

                                    try {
                                        policyAge = DateUtil.getAge(firstReceiptDate);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Example: receipts of 20000 at age 3 give 20000 − 1000 =
                                    // 19000; from age 4 the full 20000 is returned.
                                    if (policyAge <= 1) {
                                        surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.10));
                                    } else if (policyAge == 2) {
                                        surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.075));
                                    } else if (policyAge == 3) {
                                        surrender.setComputedSurrenderValue(totalReceiptAmt - (totalReceiptAmt * 0.05));
                                    } else if (policyAge >= 4) {
                                        surrender.setComputedSurrenderValue(totalReceiptAmt);
                                    }

                                } else {
                                    // When inception has passed on an inactive policy, the full
                                    // receipts are returned with no charge, and the user is told
                                    // that the policy is not activated.
                                    surrender.setComputedSurrenderValue(getTotalReceiptFigure());
                                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + policy.getPolicyNumber() + "' has not been Activated ", "information-mssg");

                                }

                            }

                            // The agreed value starts equal to the computed one;
                            // processSurrenderSettlement pays the agreed value, so it is what a
                            // settlement uses.
                            surrender.setAgreedSurrenderValue(surrender.getComputedSurrenderValue());
                        }
                    }
                } else if (surrender.getPolicyNumber().trim().length() > 0) {
                    // The policy number takes precedence in the not-found message whenever it was
                    // filled in, even when a client code was also given.
                    applicationMessageBean.insertMessage("The Policy with Policy Number '" + surrender.getPolicyNumber() + "' doesn't exist...", "error-mssg");

                } else if (surrender.getClientCode().trim().length() > 0) {
                    applicationMessageBean.insertMessage("The Policy of Client with Client Code '" + surrender.getClientCode() + "' doesn't exist...", "error-mssg");

                }
            } else {
                // The message names the policy number, although a client code alone would also
                // have formed a criterion.
                applicationMessageBean.insertMessage("The Policy Number field is empty, as a result the system cannot form a search criteria.", "error-mssg");

            }
        } catch (Exception ex) {
            // Any failure, including those thrown by getTotalReceiptFigure, ends here; fields
            // already copied onto the form keep their values.
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Finds the payment advice for instalment 1 of the policy's proposal and picks a date from its
     * receipts. It reads the shared policy field, which must be set. It returns null when there is
     * no advice, when the advice has no receipts, or when a lookup fails; a failure is also posted
     * as an error message.
     */
    public Date getDateOfFirstReceipt() {
        Date firstReceiptDate = null;
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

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
        try {

            //Get the First Payment Advice that was generated for instalment count 1
            PaymentAdviceEntity paCriteria = new PaymentAdviceEntity();
            // Payment advices are linked to the policy through its proposal number as module
            // reference, not through the policy number.
            paCriteria.setModuleReference(policy.getProposalNumber());
            paCriteria.setInstalmentCount(1);
            // The data server is switched to the finultimatePU name before the advice query, as
            // getTotalReceiptFigure also does.
            dataServer.setSelectedTnsName("finultimatePU");
            List<AbstractEntity> entityList = dataServer.findData(paCriteria);
            if (entityList != null && entityList.size() > 0) {
                PaymentAdviceEntity paymentAdvice = (PaymentAdviceEntity) entityList.get(0);
                paymentAdvice.setClientName(policy.getClientName());

                // The loop below reads the receipt list that this call leaves on the
                // session-scoped PaymentCollectionBean.
                paymentCollectionBean.viewReceiptsOfAdvice(paymentAdvice);
                Date rcptDate = null;
                // Starts from the first receipt's payment date and replaces it with a later
                // receipt's date whenever DateUtil.isMoreRecentOrSame(current, candidate) is true.
                for (ReceiptEntity receipt : paymentCollectionBean.getReceiptList()) {
                    if (rcptDate == null) {
                        rcptDate = receipt.getPaymentDate();
                    } else if (DateUtil.isMoreRecentOrSame(rcptDate, receipt.getPaymentDate())) {
                        rcptDate = receipt.getPaymentDate();
                    }
                }
                firstReceiptDate = rcptDate;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return firstReceiptDate;
    }

    /**
     * Sums every receipt amount mapped to every payment advice of the policy's proposal. Example:
     * two advices with mapped receipts of 2000 + 3000 and 5000 give 10000. It gives 0 when there
     * are no advices or no mapped receipts. Unlike getDateOfFirstReceipt, it lets exceptions
     * propagate to the caller, and it needs the policy field to be set.
     */
    public double getTotalReceiptFigure() throws Exception {

        double totalReceiptAmt = 0;
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        PaymentAdviceEntity paCriteria = new PaymentAdviceEntity();

        paCriteria.setModuleReference(policy.getProposalNumber());
        dataServer.setSelectedTnsName("finultimatePU");
        // Every advice of the proposal is included, whatever its instalment count.
        List<AbstractEntity> entityList = dataServer.findData(paCriteria);
        //entityList contains all the instalments created.
        for (AbstractEntity entity : entityList) {
            PaymentAdviceEntity payAdvice = (PaymentAdviceEntity) entity;

            //Sum the receipts mapped to this instalment
            ReceiptAdviceMapEntity ramCriteria = new ReceiptAdviceMapEntity();
            // The receipt-to-advice mapping is queried once per advice, so the number of queries
            // grows with the number of instalments.
            ramCriteria.setPaymentAdviceID(payAdvice.getPaymentAdviceID());
            List<AbstractEntity> ramEntityList = dataServer.findData(ramCriteria);
            for (AbstractEntity ramEntity : ramEntityList) {
                ReceiptAdviceMapEntity mapEntity = (ReceiptAdviceMapEntity) ramEntity;
                totalReceiptAmt = totalReceiptAmt + mapEntity.getReceiptAmount();
            }
        }
        // Amounts are added as doubles in the order returned, with no rounding.
        return totalReceiptAmt;
    }

    /**
     * Moves the form record into the table once a policy has been loaded into it; nothing is
     * persisted until saveSurrenderList runs.
     */
    public String addSurrender() {
        displayId = 0;
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        // A holder name and a policy number are both present only after loadPolicy found an
        // eligible policy, so the check stands for "a policy has been loaded".
        if ((surrender.getPolicyHolderName() != null && !surrender.getPolicyHolderName().trim().isEmpty()) && (surrender.getPolicyNumber() != null && !surrender.getPolicyNumber().trim().isEmpty())) {
            if (surrender.isTransferOutwardBool() == true) {
                surrender.setTransferOutward(1);
            } else {
                surrender.setTransferOutward(0);
            }
            // contains and indexOf use the entity's equals, so a record equal to a row already in
            // the list replaces that row instead of being added twice.
            if (!surrenderList.contains(surrender)) {
                surrenderList.add(surrender);
            } else {
                surrenderList.set(surrenderList.indexOf(surrender), surrender);
            }
            // The list keeps the added object, and the form gets a fresh one, so later edits on
            // the form do not alter the listed row.
            surrender = new AnnuitySurrenderEntity();
        } else {
            // Reached when no policy has been loaded into the form; the list is left unchanged.
            applicationMessageBean.insertMessage("Search/Upload the Policy inorder to perform Surrender registration", "error-mssg");
        }

        return "";
    }

    /**
     * Saves the settlement field under a new settlement ID and code, and returns the outcome of
     * makeRequisition. The settlement field must already be set, as processSurrenderSettlement
     * does. It runs in its own transaction; endTransaction runs after both success and failure,
     * and any exception triggers a rollback first.
     */
    public String proceedWithSpouseRatedSettlement() {
        String outcome = "";
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // The settlement save, the business-entity update and the requisition all run inside this
        // one transaction.
        dataServer.beginTransaction();
        try {

            // The next settlement ID is read from the application property PAYMENT_SETTLEMT_ID
            // with "1" as fallback; a non-numeric value throws and triggers the rollback below.
            int paySettleID = Integer.parseInt(appPropBean.getValue(PolicyUnderwritingBean.PAYMENT_SETTLEMT_ID, "1", true));
            settlement.setSettlementID(paySettleID);
            // The settlement code must be set before the journal is built, because
            // createPayoutAdviceJournal uses it as the journal's transaction reference.
            settlement.setSettlementCode(PolicyUnderwritingBean.generateSettlementNumber(paySettleID, appPropBean));

            //Settle the Settlement Now
            settlement = createPayoutAdviceJournal(settlement);
            dataServer.saveData(settlement);

            // The business entity is the policy attached by processSurrenderSettlement; it is
            // updated after the settlement is saved.
            dataServer.updateData(settlement.getBusinessEntity());

            // The requisition outcome becomes the navigation outcome; a failure leaves the outcome
            // empty.
            outcome = PolicyUnderwritingBean.makeRequisition(settlement);

        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        dataServer.endTransaction();
        return outcome;
    }

    /**
     * Posts one unposted GL journal for the settlement amount, using the transaction type mapped
     * to the surrender credit advice action. The type's credit and debit account codes are also
     * copied onto the settlement. Nothing is posted when the mapping or the transaction type is
     * missing. The settlement code and the policy field must already be set, and the method
     * returns the same settlement object it changed.
     */
    public SettlementEntity createPayoutAdviceJournal(SettlementEntity settlement) throws SQLException, Exception {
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
        // The business-action mapping decides which GL transaction type, and so which pair of
        // accounts, a surrender payout uses.
        GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.SURRENDER_CREDIT_ADVICE);

        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            if (tranType != null) {
                GLJournalEntity journal = new GLJournalEntity();
                journal.setNarration(settlement.getExpenseDesc());
                // The journal carries the full settlement amount as one transaction between the
                // two mapped accounts.
                journal.setTransactAmount(settlement.getSettlementAmount());

                journal.setAccountCodeToCredit(tranType.getCreditAcctCode());

                journal.setAccountCodeToDebit(tranType.getDebitAcctCode());

                // The same account codes go onto the settlement, so the saved settlement records
                // the accounts its journal used.
                settlement.setCreditAccountCode(tranType.getCreditAcctCode());
                settlement.setDebitAccountCode(tranType.getDebitAcctCode());

                // The currency comes from the shared policy field, which
                // processSurrenderSettlement sets to the settled policy just before calling.
                journal.setTransactCurrencyCode(policy.getCurrencyCode());

                // The journal is saved with its posted flag set to FALSE.
                journal.setPostedDesc(BooleanSwitchType.FALSE);
                journal.setTransactionDate(new Date());
                // Linking by settlement code means the code must be generated before this method
                // runs.
                journal.setTransactionReference(settlement.getSettlementCode());
                journal.setTransactionSource(Constants.ANNUITY_TRAN_SRC_CODE);
                journal.setJournalPostingType(tranType.getJournalPostingType());

                // When no current financial year is found, the journal is saved without a
                // financial year ID.
                FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                if (finYear != null) {
                    journal.setFinancialYearID(finYear.getFinancialYearID());
                }
                journal.setEntryDate(new Date());
                // The session-scoped journal bean is emptied first, so only this journal is in its
                // list when saveBizJournal runs.
                glJournalEntryBean.clearJournalList();
                glJournalEntryBean.addJournal(journal);
                glJournalEntryBean.saveBizJournal();
            }
        }

        // The settlement is returned only as a convenience; the caller's object has already been
        // changed.
        return settlement;
    }

    /**
     * Posts a journal for the current balance of the settlement's account, under the transaction
     * type mapped to income on claim balance, and records the same amount as a credit in the
     * client subledger. The surrender is found by the settlement's reference number used as claim
     * number. The local surrender and policy variables shadow the fields, so the fields are not
     * changed. Nothing is posted when the mapping, the transaction type or the surrender is
     * missing, and exceptions propagate to the caller.
     */
    public String postIncomeOnClaimBalance(SettlementEntity settlement, BusinessActionType bizActionType, String paymentCode) throws Exception {
        GLJournalEntryBean glJournalEntryBean = (GLJournalEntryBean) CommonBean.getBeanFromContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class);
        if (glJournalEntryBean == null) {
            glJournalEntryBean = new GLJournalEntryBean();
            CommonBean.setBeanToContext("#{sessionScope.glJournalEntryBean}", GLJournalEntryBean.class, glJournalEntryBean);
        }

        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
        }

        FinancialYearBean financialYearBean = (FinancialYearBean) CommonBean.getBeanFromContext("#{sessionScope.financialYearBean}", FinancialYearBean.class);
        if (financialYearBean == null) {
            financialYearBean = new FinancialYearBean();
            CommonBean.setBeanToContext("#{sessionScope.financialYearBean}", FinancialYearBean.class, financialYearBean);
        }
        GLTransactionTypeBean glTransactionTypeBean = (GLTransactionTypeBean) CommonBean.getBeanFromContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class);
        if (glTransactionTypeBean == null) {
            glTransactionTypeBean = new GLTransactionTypeBean();
            CommonBean.setBeanToContext("#{sessionScope.glTransactionTypeBean}", GLTransactionTypeBean.class, glTransactionTypeBean);
        }
        SubledgerAccountChartBean subledgerAccountChartBean = (SubledgerAccountChartBean) CommonBean.getBeanFromContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class);
        if (subledgerAccountChartBean == null) {
            subledgerAccountChartBean = new SubledgerAccountChartBean();
            CommonBean.setBeanToContext("#{sessionScope.subledgerAccountChartBean}", SubledgerAccountChartBean.class, subledgerAccountChartBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        // The mapping lookup runs before any data query, so a missing mapping skips the surrender
        // lookup as well.
        GLTransactionBizActionMappingEntity tranTypeBizActMap = glTransactionTypeBean.findTranTypeBizMappingByBizActType(GLAssociatedBizActionTypes.INCOME_ON_CLAIM_BALANCE);

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        if (tranTypeBizActMap != null) {
            GLTransactionTypeEntity tranType = glTransactionTypeBean.findTransactionTypeByID(tranTypeBizActMap.getTransactionTypeID());
            if (tranType != null) {
                GLJournalEntity journal = new GLJournalEntity();
                //Retrieve the surrender whose claim number is the settlement's reference number
                AnnuitySurrenderEntity criteria = new AnnuitySurrenderEntity();
                // The settlement's reference number is expected to be the claim number of a
                // surrender, as processSurrenderSettlement sets it.
                criteria.setClaimNumber(settlement.getReferenceNumber());
                AnnuitySurrenderEntity surrender = null;
                PolicyEntity policy = null;
                List<AbstractEntity> entityList = dataServer.findData(criteria);
                if (entityList != null && entityList.size() > 0) {
                    surrender = (AnnuitySurrenderEntity) entityList.get(0);
                    // The policy lookup uses both the policy number and the client code from the
                    // stored surrender.
                    policy = policyUnderwritingBean.searchPolicyByPolicyNoAndClientCode(surrender.getPolicyNumber(), surrender.getClientCode());

                }
                if (surrender != null) {
                    // The journal amount is whatever balance the subledger computes for the
                    // account at this moment; for example, a balance of 1500 posts 1500.
                    double accountBalance = subledgerAccountChartBean.computeAccountBalance(settlement.getAccountNumber());
                    journal.setNarration("INCOME ON CLAIM BALANCE FOR POLICY '" + surrender.getPolicyNumber() + "'");
                    journal.setTransactAmount(accountBalance);
                    journal.setAccountCodeToCredit(tranType.getCreditAcctCode());
                    journal.setAccountCodeToDebit(tranType.getDebitAcctCode());
                    // Without a matching policy the currency code stays unset, and that same unset
                    // value is passed to the subledger entry below.
                    if (policy != null && policy.getPolicyNumber().trim().length() > 0) {
                        journal.setTransactCurrencyCode(policy.getCurrencyCode());
                    }
                    journal.setPostedDesc(BooleanSwitchType.FALSE);
                    journal.setTransactionDate(new Date());
                    journal.setTransactionReference(paymentCode);
                    journal.setTransactionSource(Constants.ANNUITY_TRAN_SRC_CODE);
                    journal.setJournalPostingType(tranType.getJournalPostingType());

                    FinancialYearEntity finYear = financialYearBean.findCurrentFinancialYear();
                    if (finYear != null) {
                        journal.setFinancialYearID(finYear.getFinancialYearID());
                    }
                    journal.setEntryDate(new Date());
                    //Now save the journal
                    glJournalEntryBean.clearJournalList();
                    glJournalEntryBean.addJournal(journal);
                    // After the GL journal is saved, the client subledger receives a CREDIT entry
                    // that uses the journal's currency code and the settlement's account number.
                    glJournalEntryBean.saveBizJournal();

                    //ALSO INSERT INTO THE CLIENT LEDGER
                    subledgerAccountChartBean.saveClientSubledgerTransaction(settlement, journal, bizActionType, journal.getTransactCurrencyCode(), settlement.getAccountNumber(), TransactionType.CREDIT);
                }
            }
        }
        // Always returns an empty outcome; failures reach the caller as exceptions, not as
        // messages.
        return "";
    }

    public String processSurrenderSettlement() {
        // Pays out the form record's agreed surrender value: it looks up the policy and refuses
        // when a settlement already references this claim number. Then it fills a new settlement
        // with the client's bank details, posts the payout journal, saves the settlement, updates
        // the policy and raises a requisition. All of this runs in one transaction that any
        // exception rolls back.
        displayId = 0;
        String outcome = "";
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
        if (policyUnderwritingBean == null) {
            policyUnderwritingBean = new PolicyUnderwritingBean();
            CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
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

        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // The transaction is opened before the value check, so the paths that settle nothing still
        // open and end it.
        dataServer.beginTransaction();

        try {

            // A negative agreed value matches neither this branch nor the zero branch, so nothing
            // is settled and no message is posted.
            if (surrender.getAgreedSurrenderValue() > 0) {
                // This local policy shadows the field, so it is copied into the field that
                // createPayoutAdviceJournal reads for the currency code.
                PolicyEntity policy = policyUnderwritingBean.searchPolicyByPolicyNumber(surrender.getPolicyNumber());
                // If the policy is not found, nothing is settled and no message is posted.
                if (policy != null) {
                    this.policy = policy;
                    //Now fetch the settlement data to confirm that an item in the settlement data hasn't found an existence yet
                    settlement = new SettlementEntity();
                    // The new settlement first serves as a search criterion carrying only the
                    // claim number, to detect an earlier settlement on the same surrender.
                    settlement.setReferenceNumber(surrender.getClaimNumber());
                    List<AbstractEntity> returnList = dataServer.findData(settlement);
                    // Only an empty result lets the settlement proceed; the same object is then
                    // filled in and saved.
                    if (returnList == null || (returnList != null && returnList.size() == 0)) {

                        // The amount paid is the agreed value, which loadPolicy initialises from
                        // the computed value.
                        settlement.setSettlementAmount(surrender.getAgreedSurrenderValue());
                        settlement.setEntryDate(new Date());
                        settlement.setSettlementType(SettlementType.ANNUITY_SURRENDER_PAYOUT);
                        settlement.setExpenseDesc("FULL SURRENDER SETTLEMENT FOR THE ANNUITY POLICY OF: " + policy.getPolicyNumber());

                        settlement.setClientName(policy.getClientName());
                        // Bank details come from the client record; when it is missing, the
                        // settlement is saved without account or bank fields.
                        ClientRecordEntity clientRec = clientBean.loadClientRecordByClientCode(policy.getClientCode());
                        if (clientRec != null) {
                            settlement.setAccountName(clientRec.getAccountName());
                            settlement.setAccountNumber(clientRec.getAccountNumber());
                            settlement.setBankCode(clientRec.getBankCode());
                            settlement.setBankName(clientRec.getBankName());

                        }
                        settlement.setPayeeTypeID(1);

                        // Same ID and code scheme as proceedWithSpouseRatedSettlement, drawn from
                        // the shared PAYMENT_SETTLEMT_ID property.
                        int paySettleID = Integer.parseInt(appPropBean.getValue(PolicyUnderwritingBean.PAYMENT_SETTLEMT_ID, "1", true));
                        settlement.setSettlementID(paySettleID);
                        settlement.setSettlementCode(PolicyUnderwritingBean.generateSettlementNumber(paySettleID, appPropBean));

                        //Settle the Settlement Now
                        settlement.setBusinessEntity(policy);
                        // Posts the journal and copies its account codes onto the settlement
                        // before the save below.
                        settlement = createPayoutAdviceJournal(settlement);
                        dataServer.saveData(settlement);

                        // The business entity set just above is the policy, so the policy record
                        // is updated in the same transaction as the settlement.
                        dataServer.updateData(settlement.getBusinessEntity());

                        // The requisition outcome becomes the page's navigation outcome.
                        outcome = PolicyUnderwritingBean.makeRequisition(settlement);
                        // Adds the new settlement to the session-scoped underwriting bean's list,
                        // which keeps that list in step with the saved record.
                        policyUnderwritingBean.getSettlementList().add(settlement);

                        dataServer.endTransaction();

                    } else {
                        // Throwing sends control to the catch below, which rolls back the
                        // transaction and shows this text as an error.
                        throw new Exception("A Settlement has already been transacted on this Surrender Request!");
                    }
                }
            } else if (surrender.getAgreedSurrenderValue() == 0) {
                // A zero agreed value is refused with a message instead of producing an empty
                // payout.
                applicationMessageBean.insertMessage("The Agreed Loss Reserve is zero! Please verify because the system cannot process a zero pay-out.", "error-mssg");
            }
        } catch (SQLException ex) {
            // Both catch blocks roll back and report the exception message, and control then
            // reaches the final endTransaction.
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        // Also ends the transaction of the paths that settle nothing.
        dataServer.endTransaction();
        return outcome;
    }

    /**
     * Saves every entry of surrenderList in one transaction. An ID of 0 marks a new record, which
     * gets an ID from the annty_srrdr_id property, a claim number built from that ID and an entry
     * date; other records are updated. Any exception rolls all of them back.
     */
    public String saveSurrenderList() {
        displayId = 0;
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
        if (appPropBean == null) {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
        // Collects the records given a new ID in this call, so that a rollback can reset their IDs
        // to 0 and a retry treats them as new again.
        List<AnnuitySurrenderEntity> newSurrenders = new ArrayList();
        dataServer.beginTransaction();
        try {
            for (AnnuitySurrenderEntity surrend : surrenderList) {
                // An ID of 0 marks a record that has never been saved; any other ID is updated in
                // place.
                if (surrend.getSurrenderID() == 0) {

                    // Each new record draws the next value of the annty_srrdr_id property, with
                    // "1" as fallback.
                    int surrendID = Integer.parseInt(appPropBean.getValue("annty_srrdr_id", "1", true));
                    surrend.setSurrenderID(surrendID);
                    newSurrenders.add(surrend);
                    // The claim number is built from the same ID. For example, ID 42 with the
                    // default settings gives "ZSR/", then the last two digits of the current year,
                    // then "/000042".
                    surrend.setClaimNumber(generateClaimNumber(surrendID, appPropBean));
                    surrend.setEntryDate(new Date());
                    dataServer.saveData(surrend);
                } else {
                    dataServer.updateData(surrend);
                }
            }

            // Everything is committed together; a failure on any record rolls back all of them.
            dataServer.endTransaction();
            applicationMessageBean.insertMessage("Surrender Registration has been saved.", "success-mssg");
        } catch (SQLException ex) {
            dataServer.rollbackTransaction();
            // Only the IDs are reset after a rollback; the claim numbers and entry dates set on
            // those records stay on them.
            for (AnnuitySurrenderEntity surrend : newSurrenders) {
                surrend.setSurrenderID(0);
            }
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        } catch (Exception ex) {
            dataServer.rollbackTransaction();
            for (AnnuitySurrenderEntity surrend : newSurrenders) {
                surrend.setSurrenderID(0);
            }
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Builds a claim number of the form prefix/two-digit year/zero-padded serial, reading the
     * prefix and the padding width from application properties with fixed fallbacks.
     */
    public String generateClaimNumber(long surrenderNoSerial, ApplicationPropertyBean appPropBean) throws Exception {

        // Throws NumberFormatException when the stored width is not a number; the exception
        // reaches saveSurrenderList and rolls back the save.
        long surrenderNoCharLen = Long.parseLong(appPropBean.getValue(SURRENDER_NO_SERIAL_LEN, SURRENDER_SERIAL_LEN_VALUE, false));
        String surrenderNoPrefix = appPropBean.getValue(SURRENDER_NO_PREFIX, SURRENDER_NO_PREFIX_VALUE, false);

        String surrenderNoStr = String.valueOf(surrenderNoSerial);
        // The bound uses the serial's own digit count, not the growing string, so exactly width −
        // digits zeros are added; a serial longer than the width is kept whole. Example: 42 with
        // width 6 adds 4 zeros, giving "000042".
        for (int i = 1; i <= (surrenderNoCharLen - String.valueOf(surrenderNoSerial).length()); i++) {
            surrenderNoStr = "0" + surrenderNoStr;
        }

        // substring(2) drops the first two digits of a four-digit year, leaving two, for example
        // the 24 of a year ending in 24.
        return surrenderNoPrefix + "/" + String.valueOf(DateUtil.getCurrentYear()).substring(2) + "/" + surrenderNoStr;
    }

    /**
     * Returns the loaded row whose surrender ID equals the event's new value, or null when the
     * event or its value is null or no row has that ID.
     */
    public AnnuitySurrenderEntity surrenderItemSelected(ValueChangeEvent vce) {
        AnnuitySurrenderEntity surrdrEntity = null;
        if (vce != null && vce.getNewValue() != null) {
            // A value that is not an integer throws a NumberFormatException to the caller.
            int surrenderID = Integer.parseInt(vce.getNewValue().toString());
            surrdrEntity = findSurrenderByID(surrenderID);
        }
        return surrdrEntity;
    }

    /**
     * Handles a row checkbox: checking a row makes that row object the form record, so form edits
     * change the listed row directly; unchecking gives the form a blank record.
     */
    public void surrenderSelected(ValueChangeEvent vce) {
        int rowIndex = CommonBean.getCheckBoxEventRowIndex(vce);
        // The row index comes from the checkbox event and must lie inside surrenderList, or get
        // throws.
        surrender = surrenderList.get(rowIndex);
        surrender.setSelected(Boolean.parseBoolean(vce.getNewValue().toString()));
        if (surrender.isSelected() == false) {
            // The unchecked row keeps selected set to false in the list, while the form gets a new
            // blank record.
            surrender = new AnnuitySurrenderEntity();
        }
    }

    /**
     * Linear search that returns the first row with the given ID, or null when none matches; only
     * rows already loaded into surrenderList are searched.
     */
    public AnnuitySurrenderEntity findSurrenderByID(int surrenderID) {
        AnnuitySurrenderEntity entity = null;
        for (AnnuitySurrenderEntity surrend : surrenderList) {
            if (surrend.getSurrenderID() == surrenderID) {
                entity = surrend;
                break;
            }
        }
        return entity;
    }

    /**
     * Resets the form, the table and eligibility; the policy and settlement fields keep their last
     * values.
     */
    public String clearCache() {
        displayId = 0;
        surrender = new AnnuitySurrenderEntity();
        surrenderList = new ArrayList();
        eligible = false;
        return "";
    }

    /**
     * Captures the current resource before navigating, so the client search page can return here.
     */
    public String gotoClientSearchPage() {
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        FinultimateCommons.captureRequestingResource();
        return "clientsearch";
    }

    /**
     * clearCache sets displayId to 0, so the switch to 1 must come after it.
     */
    public String openClientSearchPage() {
        clearCache();
        displayId = 1;
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        clientBean.clearCache();
        return "";
    }

    /**
     * Lets ClientBean handle the selection, then copies the client code into the form only when
     * the resulting record is marked selected.
     */
    public void clientRecordSelected(ValueChangeEvent vce) {
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        // ClientBean updates its own client record from the event; that record is read back just
        // below.
        clientBean.clientRecordSelected(vce);

        ClientRecordEntity client = clientBean.getClientRecord();
        if (client != null && client.isSelected()) {
            surrender.setClientCode(client.getClientCode());
        }
    }

    /**
     * After a client is picked, starts a fresh form record with only the client code, then runs
     * loadPolicy and loadSurrenderList in that order.
     */
    public void searchForClientPolicy(ValueChangeEvent vce) {
        displayId = 0;
        clientRecordSelected(vce);
        ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
        if (clientBean == null) {
            clientBean = new ClientBean();
            CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
        }
        ClientRecordEntity client = clientBean.getClientRecord();
        if (client != null && client.isSelected()) {
            surrender = new AnnuitySurrenderEntity();
            surrender.setClientCode(client.getClientCode());
            // When a policy is found and accepted, loadPolicy copies its number into the form, and
            // loadSurrenderList then searches by that number.
            loadPolicy();
            loadSurrenderList();
        }
    }

    /**
     * Steps the table back one state in the audit trail, starting from the first row's trail or,
     * with an empty table, from a copy of the trail bean's current entry. When a state is
     * returned, the table is reloaded from it; otherwise a message says no earlier state is left.
     */
    public String loadPreviousHistoricalState() {
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null) {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        BusinessActionTrailEntity batEntity = null;
        // Only the first row's trail is used as the position, since every row loaded from a
        // snapshot carries a copy of the same trail.
        if (surrenderList.size() > 0) {
            batEntity = businessActionTrailBean.loadPreviousHistoricalState(surrenderList.get(0).getActionTrail());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        } else {
            // The current trail entry is copied before it is passed on, so the trail bean's own
            // entry is not given to the navigation call.
            batEntity = businessActionTrailBean.loadPreviousHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Previous Items Left.", "information-mssg");
            }
        }
        return "";
    }

    /**
     * Mirror of loadPreviousHistoricalState that steps forward; it reloads the table from the
     * returned state, or reports that no later state is left.
     */
    public String loadNextHistoricalState() {
        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null) {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }

        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");

        BusinessActionTrailEntity batEntity = null;

        if (surrenderList.size() > 0) {
            // Starts from the first row's trail for the same reason as the backward step.
            batEntity = businessActionTrailBean.loadNextHistoricalState(surrenderList.get(0).getActionTrail());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        } else {
            batEntity = businessActionTrailBean.loadNextHistoricalState((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            if (batEntity != null) {
                loadSurrenderList(batEntity);
            } else {
                applicationMessageBean.insertMessage("No Next Items Left.", "information-mssg");
            }
        }

        return "";
    }

    /**
     * Opens the audit trail of the form record: it loads the trail entries of the surrender with
     * the form's ID, selects the last entry and reloads the table from that snapshot before
     * navigating. An empty trail keeps the page and posts an error.
     */
    public String gotoAuditTrailPage() {
        String outcome = "";

        BusinessActionTrailBean businessActionTrailBean = (BusinessActionTrailBean) CommonBean.getBeanFromContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class);
        if (businessActionTrailBean == null) {
            businessActionTrailBean = new BusinessActionTrailBean();
            CommonBean.setBeanToContext("#{sessionScope.businessActionTrailBean}", BusinessActionTrailBean.class, businessActionTrailBean);
        }
        ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
        if (applicationMessageBean == null) {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");
        // The trail bean's filter is set to the surrender entity type and the form record's ID
        // before its list is loaded.
        businessActionTrailBean.getBusinessActionTrail().setEntityNameType(EntityNameType.SURRENDER);
        businessActionTrailBean.getBusinessActionTrail().setEntityID(surrender.getSurrenderID());
        businessActionTrailBean.loadBusinessActionTrailList();
        if (businessActionTrailBean.getBusinessActionTrailList().size() > 0) {
            // The last entry in the loaded list becomes the trail bean's current entry, which the
            // next and previous steps then move from.
            businessActionTrailBean.setBusinessActionTrail(businessActionTrailBean.getBusinessActionTrailList().get(businessActionTrailBean.getBusinessActionTrailList().size() - 1));
            loadSurrenderList((BusinessActionTrailEntity) businessActionTrailBean.getBusinessActionTrail().cloneEntity());
            // The requesting resource is captured only on success, so a return from the audit page
            // comes back here.
            outcome = "surrenderaudittrail.jsf";
            FinultimateCommons.captureRequestingResource();
        } else {
            // No navigation happens, so the page stays as it was.
            applicationMessageBean.insertMessage("No Audit Trail Found For This Entity!", "error-mssg");

        }
        return outcome;
    }

    //GETTERS AND SETTERS
    public AnnuitySurrenderEntity getSurrender() {
        // The form binds to this object; the value is replaced by addSurrender, clearCache,
        // surrenderSelected and searchForClientPolicy.
        return surrender;
    }

    public void setSurrender(AnnuitySurrenderEntity surrender) {
        this.surrender = surrender;
    }

    public List<AnnuitySurrenderEntity> getSurrenderList() {
        return surrenderList;
    }

    public void setSurrenderList(List<AnnuitySurrenderEntity> surrenderList) {
        this.surrenderList = surrenderList;
    }

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    /**
     * Meaningful only after loadPolicy has run on an active immediate annuity; any other path
     * leaves it at its last value.
     */
    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }
}
