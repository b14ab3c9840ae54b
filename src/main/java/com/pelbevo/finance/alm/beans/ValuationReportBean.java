/*
 * Runs an annuity valuation for one scheme type and stores the results in session-held summaries
 * for a report view. executeValuationReport finds or creates its collaborating session beans. It
 * resets the per-run state while carrying over the inputs on almSummary, searches for active
 * policies, builds commutation data at the valuation rate, and turns each active policy into a
 * schedule row with its liabilities and paid-to-date amounts. Each row goes to the in-force
 * summary or the claim-notified summary, depending on policyHasClaim. It is also folded into a
 * per-issue-year group and into a grand-total row. The four compute methods hold the per-policy
 * formulas. The two present-value methods read the same session commutation bean that
 * executeValuationReport configures, so their values depend on that bean having been built for the
 * current rate.
 */
package com.pelbevo.finance.alm.beans;

import com.codrellica.projects.commons.DateUtil;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.crm.entities.GenderType;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.alm.dataobjects.AlmPolicyEntity;
import com.pelbevo.finance.alm.dataobjects.AlmPolicyScheduleEntity;
import com.pelbevo.finance.alm.dataobjects.SchemeSumScheduleEntity;
import com.pelbevo.finance.alm.dataobjects.SchemeSummaryEntity;
import com.pelbevo.insure.claims.dataobjects.AnnuitySurrenderEntity;
import com.pelbevo.insure.claims.dataobjects.DeathClaimEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.beans.AnnuityFrequencyTypeBean;
import com.pelbevo.insure.underwriting.beans.PolicyUnderwritingBean;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * One instance lives per user session under the name valuationReportBean. This lets inputs set on
 * almSummary before a call carry into the run, and keeps the results readable after it returns.
 */
@SessionScoped
@ManagedBean(name="valuationReportBean")
public class ValuationReportBean implements Serializable {
	/**
	 * Totals and row list for policies with no surrender or death claim; replaced by a fresh
	 * object on each run.
	 */
	private AlmPolicyEntity activePolicySummary = new AlmPolicyEntity();
	/**
	 * Totals and row list for policies on which policyHasClaim found a surrender or death claim;
	 * replaced on each run.
	 */
	private AlmPolicyEntity deathNotifiedSummary = new AlmPolicyEntity();
	/**
	 * Holds both the inputs for a run and the scheme-wide outputs, including the list of
	 * per-issue-year groups.
	 */
	private SchemeSummaryEntity almSummary = new SchemeSummaryEntity();
	/**
	 * Grand-total row across every group, updated alongside each group row; null until the first
	 * run, and not part of almSummary's group list.
	 */
	private SchemeSumScheduleEntity summarySchemeSchedule;
	/**
	 * Text of 1 January of the valuation year; it is parsed back into the new-policy cut-off date.
	 */
	private String currentYearStartDate;
	/**
	 * Valuation date as formatted text, for display.
	 */
	private String valuationDate;
	/**
	 * Runs one valuation and returns the outcome "valuationreport". An exception thrown inside the
	 * policy loop is printed and swallowed, so the same outcome is returned with the summaries
	 * filled only as far as the loop got. Exceptions thrown before the loop are not caught here.
	 */
	public String executeValuationReport(){
		// Each collaborator is looked up by its expression and, if absent, created and registered
		// under that expression, so later lookups in the session find this same instance.
		PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
		if(policyUnderwritingBean==null){
			policyUnderwritingBean = new PolicyUnderwritingBean();
			CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class, policyUnderwritingBean);
		}
		ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if(clientBean==null){
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean) CommonBean.getBeanFromContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
		if(annuityFrequencyTypeBean==null){
			annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class, annuityFrequencyTypeBean);
		}
		AlmCummutationBean almCummutationBean = (AlmCummutationBean) CommonBean.getBeanFromContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class);
		if(almCummutationBean==null){
			almCummutationBean = new AlmCummutationBean();
			CommonBean.setBeanToContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class, almCummutationBean);
		}
		// The message bean is request-scoped, unlike the session-scoped collaborators above, so a
		// new one can appear on each request.
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if(applicationMessageBean==null){
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "error-mssg");
		// The two per-run summaries start empty on each call. almSummary starts empty too, keeping
		// only the inputs read here: valuation date, scheme type, yield, margin, expense rate,
		// mortality basis and expense escalation.
		activePolicySummary = new AlmPolicyEntity();
		deathNotifiedSummary = new AlmPolicyEntity();
		// The previous object is kept only to copy inputs from; totals, min/max ages and the group
		// list start from the new object's own defaults.
		SchemeSummaryEntity inputs = almSummary;
		almSummary = new SchemeSummaryEntity();
		almSummary.setValuationDate(inputs.getValuationDate());
		almSummary.setSchemeType(inputs.getSchemeType());
		almSummary.setYieldRatePerAnnum(inputs.getYieldRatePerAnnum());
		almSummary.setTotalMargin(inputs.getTotalMargin());
		almSummary.setAnnualExpenseRate(inputs.getAnnualExpenseRate());
		almSummary.setMortalityBasis(inputs.getMortalityBasis());
		almSummary.setExpenseEscalationRate(inputs.getExpenseEscalationRate());
		// Example: a valuation date in June 2023 gives valuationYear 2023 and a cut-off of
		// 01/01/2023. The same year later decides whether a claim-notified policy gets its own
		// group label.
		int valuationYear = DateUtil.getYear(almSummary.getValuationDate());
		currentYearStartDate = "01/01/"+String.valueOf(valuationYear);
		almSummary.setNewPoliciesCutOffDate(DateUtil.toUtilDate(currentYearStartDate));
		valuationDate = DateUtil.getDateAsString(almSummary.getValuationDate());
		// The search criteria are a fresh policy with ACTIVE status and the scheme type as annuity
		// inception type; the loop below reads policyUnderwritingBean.getPolicyList() after this
		// search.
		policyUnderwritingBean.setPolicy(new PolicyEntity());
		policyUnderwritingBean.getPolicy().setStatus(StatusType.ACTIVE);
		policyUnderwritingBean.getPolicy().setAnnuityInceptionType(almSummary.getSchemeType());
		policyUnderwritingBean.searchPolicy();
		// Valuation rate is yield minus margin, e.g. 10 and 2 give 8. It must be set on the
		// commutation bean before buildCummutationList, and it is the interest used for every
		// instalment present value.
		almSummary.setValuationRatePerAnnum(almSummary.getYieldRatePerAnnum() - almSummary.getTotalMargin());
		almCummutationBean.setInterestRate(almSummary.getValuationRatePerAnnum());
		almCummutationBean.buildCummutationList();
		summarySchemeSchedule = new SchemeSumScheduleEntity();
		try{
			for(PolicyEntity policy : policyUnderwritingBean.getPolicyList()){
				// Rows are built only for entries whose status is ACTIVE; any other entry in the
				// search result is skipped entirely and counted nowhere.
				if(policy.getStatus()==StatusType.ACTIVE){
					AlmPolicyScheduleEntity policySchedule = new AlmPolicyScheduleEntity();
					policySchedule.setPolicyNumber(policy.getPolicyNumber());
					policySchedule.setPolicyHolderName(policy.getClientName());
					policySchedule.setPremiumAmount(policy.getSumInsured());
					policySchedule.setAnnuityInstalmentAmount(policy.getAnnuity());
					policySchedule.setInstalmentsPerAnnum((int) policy.getPolicyHolder().getAnnuityFrequency());
					policySchedule.setGuaranteedPeriod(policy.getPolicyHolder().getGuaranteedPeriod());
					// Ages and gender come from the client record. When the lookup returns null,
					// those fields keep their defaults and the min/max age tracking is skipped for
					// this policy.
					ClientRecordEntity client = clientBean.loadClientRecordByClientCode(policy.getClientCode());
					if(client!=null){
						policySchedule.setAgeAtCommencement(DateUtil.getAge(client.getDateOfBirth(), policy.getInceptionDate()));
						policySchedule.setAgeAtValuation(DateUtil.getAge(client.getDateOfBirth(), almSummary.getValuationDate()));
						policySchedule.setGenderType(client.getGenderType());
						// Zero means not yet set, so the first policy seeds each minimum and
						// maximum and later ones widen them. Issue ages 65, 60 and 70 give a
						// minimum of 60 and a maximum of 70; an age of exactly 0 is also treated
						// as unset.
						if(almSummary.getMaximumIssueAge()==0) {
							almSummary.setMaximumIssueAge(policySchedule.getAgeAtCommencement());
						} else {
							if(policySchedule.getAgeAtCommencement()>almSummary.getMaximumIssueAge()) almSummary.setMaximumIssueAge(policySchedule.getAgeAtCommencement());
						}
						if(almSummary.getMaximumValuationAge()==0) {
							almSummary.setMaximumValuationAge(policySchedule.getAgeAtValuation());
						} else {
							if(policySchedule.getAgeAtValuation()>almSummary.getMaximumValuationAge()) almSummary.setMaximumValuationAge(policySchedule.getAgeAtValuation());
						}
						if(almSummary.getMinimumIssueAge()==0) {
							almSummary.setMinimumIssueAge(policySchedule.getAgeAtCommencement());
						} else {
							if(policySchedule.getAgeAtCommencement()<almSummary.getMinimumIssueAge()) almSummary.setMinimumIssueAge(policySchedule.getAgeAtCommencement());
						}
						if(almSummary.getMinimumValuationAge()==0) {
							almSummary.setMinimumValuationAge(policySchedule.getAgeAtValuation());
						} else {
							if(policySchedule.getAgeAtValuation()<almSummary.getMinimumValuationAge()) almSummary.setMinimumValuationAge(policySchedule.getAgeAtValuation());
						}
					}
					policySchedule.setAnnualEscalationRate(policy.getPolicyHolder().getAnnualEscalationRate());
					policySchedule.setAnnuityFrequencyName(policy.getPolicyHolder().getAnnuityFrequencyDesc());
					policySchedule.setAnnuityPerYear(policy.getAnnuity() * 12.0);
					policySchedule.setCommencementDate(policy.getInceptionDate());
					policySchedule.setDateOfBirth(client.getDateOfBirth());
					// Elapsed time in fractional years, e.g. 730 days between commencement and
					// valuation give 730 / 365.25 ≈ 1.9986.
					policySchedule.setDurationElapsed(DateUtil.getNumberOfDays(policy.getInceptionDate(), almSummary.getValuationDate())/365.25);
					// The mortality offset passed here and to the expense reserve is
					// activePolicySummary's PA90 rate truncated to int. That summary was recreated
					// at the start of the run, and nothing in this class sets the rate.
					double valueOfInstals = computeValueOfInstalments(policySchedule.getAnnuityPerYear(), policySchedule.getGuaranteedPeriod(), 
							policySchedule.getDurationElapsed(), policySchedule.getAnnualEscalationRate(), 
							almSummary.getValuationRatePerAnnum(), policySchedule.getInstalmentsPerAnnum(), 
							policySchedule.getAgeAtValuation(), (int) activePolicySummary.getPa90MaleAndFemaleRate(), 
							client.getGenderType());
					policySchedule.setValueOfInstalments(valueOfInstals);
					double valueOfExpense = computeExpenseReserve(policySchedule.getAnnuityPerYear(), 
							almSummary.getAnnualExpenseRate(), policySchedule.getAnnualEscalationRate(), 
							policySchedule.getInstalmentsPerAnnum(), policySchedule.getAgeAtValuation(), (int) activePolicySummary.getPa90MaleAndFemaleRate(), 
							client.getGenderType());
					policySchedule.setExpenseReserve(valueOfExpense);
					// A policy's liability is the present value of its future instalments plus its
					// expense reserve.
					policySchedule.setTotalLiability(valueOfInstals + valueOfExpense);
					double instalsPaidTodate = computeInstalmentsPaidTodate(policySchedule.getAnnualEscalationRate(), 
							policySchedule.getDurationElapsed(), policySchedule.getInstalmentsPerAnnum(), 
							policySchedule.getAnnuityInstalmentAmount());
					policySchedule.setInstalmentsPaidTodate(instalsPaidTodate);
					double instalPaidInYrToVal = computeInstalmentsPaidInYrToValuation(policySchedule.getAnnualEscalationRate(), 
							policySchedule.getDurationElapsed(), policySchedule.getInstalmentsPerAnnum(), 
							policySchedule.getAnnuityPerYear(), policySchedule.getAnnuityInstalmentAmount());
					policySchedule.setInstalmentsPaidInYearToValuation(instalPaidInYrToVal);
					// Total premium includes every active policy, with or without a claim.
					almSummary.setTotalPremiumReceived(almSummary.getTotalPremiumReceived() + policySchedule.getPremiumAmount());
					// A policy counts as new when DateUtil reports its commencement as on or after
					// the cut-off. With cut-off 01/01/2023, commencement 01/03/2023 counts and
					// 31/12/2022 does not.
					if(DateUtil.isMoreRecentOrSame(policySchedule.getCommencementDate(), almSummary.getNewPoliciesCutOffDate()) || 
							DateUtil.isSameDate(policySchedule.getCommencementDate(), almSummary.getNewPoliciesCutOffDate())){
						almSummary.setNewPolicies(almSummary.getNewPolicies() + 1);
						almSummary.setPremiumsReceived(almSummary.getPremiumsReceived() + policySchedule.getPremiumAmount());
					}
					// a surrender or death claim on the policy moves it into the death-notified summary
					boolean policyHasDeathClaim = policyHasClaim(policy);
					if(policyHasDeathClaim){
						deathNotifiedSummary.setValueOfInstalments(deathNotifiedSummary.getValueOfInstalments() + policySchedule.getValueOfInstalments());
						deathNotifiedSummary.setExpenseReserve(deathNotifiedSummary.getExpenseReserve() + policySchedule.getExpenseReserve());
						// The total is written only once either component is positive, so it keeps
						// its default while every value so far is zero or negative.
						if(deathNotifiedSummary.getValueOfInstalments()>0 || deathNotifiedSummary.getExpenseReserve()>0) {
							deathNotifiedSummary.setTotalLiability(deathNotifiedSummary.getValueOfInstalments() + deathNotifiedSummary.getExpenseReserve());
						}
						// Liability on claim policies goes into its own almSummary figure, not
						// into almSummary's instalment value and reserve; the final scheme total
						// adds all three.
						almSummary.setPremiumForDeathPolicies(almSummary.getPremiumForDeathPolicies() + policySchedule.getPremiumAmount());
						almSummary.setLiabilityOnClaimPolicies(almSummary.getLiabilityOnClaimPolicies() + policySchedule.getTotalLiability());
						deathNotifiedSummary.getPolicyScheduleList().add(policySchedule);
					} else {
						// Only in-force policies add to annual instalments, so the average
						// computed after the loop is per in-force policy.
						almSummary.setTotalAnnualInstalments(almSummary.getTotalAnnualInstalments() + policySchedule.getAnnuityPerYear());
						activePolicySummary.setValueOfInstalments(activePolicySummary.getValueOfInstalments() + policySchedule.getValueOfInstalments());
						activePolicySummary.setExpenseReserve(activePolicySummary.getExpenseReserve() + policySchedule.getExpenseReserve());
						if(activePolicySummary.getValueOfInstalments()>0 || activePolicySummary.getExpenseReserve()>0) {
							activePolicySummary.setTotalLiability(activePolicySummary.getValueOfInstalments() + activePolicySummary.getExpenseReserve());
						}
						almSummary.setPremiumForInForcePolicies(almSummary.getPremiumForInForcePolicies() + policySchedule.getPremiumAmount());
						almSummary.setValueOfInstalments(almSummary.getValueOfInstalments() + policySchedule.getValueOfInstalments());
						almSummary.setExpenseReserve(almSummary.getExpenseReserve() + policySchedule.getExpenseReserve());
						activePolicySummary.getPolicyScheduleList().add(policySchedule);
					}
					// Group label is the issue year plus " Policies", except that claim-notified
					// policies issued in the valuation year get " Death Claim Notified". With
					// valuation year 2023, a 2023 policy with a claim goes to "2023 Death Claim
					// Notified" and one without goes to "2023 Policies". A 2021 policy goes to
					// "2021 Policies" either way.
					int yearNumber = DateUtil.getYear(policySchedule.getCommencementDate());
					String reviewYear = ""; 
					if(yearNumber==valuationYear){
						if(policyHasDeathClaim){
							reviewYear = yearNumber + " Death Claim Notified";
						} else {
							reviewYear = yearNumber + " Policies";
						}
					} else {
						reviewYear = yearNumber + " Policies";
					}
					// The group is looked up by label in almSummary's group list; null means this
					// policy is the first of its group.
					SchemeSumScheduleEntity schemeSchedule = almSummary.findPolicyScheduleByReviewYear(reviewYear);
					if(schemeSchedule!=null){
						// Existing group: every count, sum and running average is updated for both
						// the group and the grand-total row.
						schemeSchedule.setTotalPolicyCount(schemeSchedule.getTotalPolicyCount() + 1);
						summarySchemeSchedule.setTotalPolicyCount(summarySchemeSchedule.getTotalPolicyCount() + 1);
						if(policySchedule.getGenderType()==GenderType.MALE){
							schemeSchedule.setTotalMaleCount(schemeSchedule.getTotalMaleCount() + 1);
							summarySchemeSchedule.setTotalMaleCount(summarySchemeSchedule.getTotalMaleCount() + 1);
							if(schemeSchedule.getTotalMaleCount()>0){
								// Running mean: new = (old × (n − 1) + x) / n, where n is the
								// count after the increment. With old 60, n now 3 and x 66, this
								// gives (120 + 66) / 3 = 62. The guard always holds right after
								// the increment.
								schemeSchedule.setAverageMaleClientAgeAtIssue((schemeSchedule.getAverageMaleClientAgeAtIssue()*(schemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtCommencement())/schemeSchedule.getTotalMaleCount());
								summarySchemeSchedule.setAverageMaleClientAgeAtIssue((summarySchemeSchedule.getAverageMaleClientAgeAtIssue()*(summarySchemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalMaleCount());
								schemeSchedule.setAverageMaleClientAgeAtValuation((schemeSchedule.getAverageMaleClientAgeAtValuation()*(schemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtValuation())/schemeSchedule.getTotalMaleCount());
								summarySchemeSchedule.setAverageMaleClientAgeAtValuation((summarySchemeSchedule.getAverageMaleClientAgeAtValuation()*(summarySchemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalMaleCount());
							}
						} else if (policySchedule.getGenderType()==GenderType.FEMALE){
							schemeSchedule.setTotalFemaleCount(schemeSchedule.getTotalFemaleCount() + 1);
							summarySchemeSchedule.setTotalFemaleCount(summarySchemeSchedule.getTotalFemaleCount() + 1);
							if(schemeSchedule.getTotalFemaleCount()>0){
								schemeSchedule.setAverageFemaleClientAgeAtIssue((schemeSchedule.getAverageFemaleClientAgeAtIssue()*(schemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtCommencement())/schemeSchedule.getTotalFemaleCount());
								summarySchemeSchedule.setAverageFemaleClientAgeAtIssue((summarySchemeSchedule.getAverageFemaleClientAgeAtIssue()*(summarySchemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalFemaleCount());
								schemeSchedule.setAverageFemaleClientAgeAtValuation((schemeSchedule.getAverageFemaleClientAgeAtValuation()*(schemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtValuation())/schemeSchedule.getTotalFemaleCount());
								summarySchemeSchedule.setAverageFemaleClientAgeAtValuation((summarySchemeSchedule.getAverageFemaleClientAgeAtValuation()*(summarySchemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalFemaleCount());
							}
						}
						schemeSchedule.setTotalLiability(schemeSchedule.getTotalLiability() + policySchedule.getTotalLiability());
						summarySchemeSchedule.setTotalLiability(summarySchemeSchedule.getTotalLiability() + policySchedule.getTotalLiability());
						schemeSchedule.setTotalPremiumReceived(schemeSchedule.getTotalPremiumReceived() + policySchedule.getPremiumAmount());
						summarySchemeSchedule.setTotalPremiumReceived(summarySchemeSchedule.getTotalPremiumReceived() + policySchedule.getPremiumAmount());
						// The liability-to-premium ratio is recomputed from the running sums; with
						// a zero premium sum, double division yields infinity or NaN.
						schemeSchedule.setLiabilityPremiumQuotient(schemeSchedule.getTotalLiability()/schemeSchedule.getTotalPremiumReceived());
						summarySchemeSchedule.setLiabilityPremiumQuotient(summarySchemeSchedule.getTotalLiability()/summarySchemeSchedule.getTotalPremiumReceived());
						schemeSchedule.setInstalmentsPaidTodate(schemeSchedule.getInstalmentsPaidTodate() + policySchedule.getInstalmentsPaidTodate());
						summarySchemeSchedule.setInstalmentsPaidTodate(summarySchemeSchedule.getInstalmentsPaidTodate() + policySchedule.getInstalmentsPaidTodate());
						schemeSchedule.setInstalmentsYrToValuation(schemeSchedule.getInstalmentsYrToValuation() + policySchedule.getInstalmentsPaidInYearToValuation());
						summarySchemeSchedule.setInstalmentsYrToValuation(summarySchemeSchedule.getInstalmentsYrToValuation() + policySchedule.getInstalmentsPaidInYearToValuation());
						// Female share as a percentage of the group's policies, e.g. 2 females
						// among 5 policies give 40.
						schemeSchedule.setFemaleCummulative((schemeSchedule.getTotalFemaleCount()*100)/schemeSchedule.getTotalPolicyCount());
						summarySchemeSchedule.setFemaleCummulative((summarySchemeSchedule.getTotalFemaleCount()*100)/summarySchemeSchedule.getTotalPolicyCount());
						if(schemeSchedule.getTotalPolicyCount()>0){
							schemeSchedule.setAverageClientAgeAtIssue((schemeSchedule.getAverageClientAgeAtIssue()*(schemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtCommencement())/schemeSchedule.getTotalPolicyCount());
							summarySchemeSchedule.setAverageClientAgeAtIssue((summarySchemeSchedule.getAverageClientAgeAtIssue()*(summarySchemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalPolicyCount());
							schemeSchedule.setAverageClientAgeAtValuation((schemeSchedule.getAverageClientAgeAtValuation()*(schemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtValuation())/schemeSchedule.getTotalPolicyCount());
							summarySchemeSchedule.setAverageClientAgeAtValuation((summarySchemeSchedule.getAverageClientAgeAtValuation()*(summarySchemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalPolicyCount());
						}
						// The group object was already changed in place; this writes it back at
						// its own position in the list.
						int index = almSummary.getPolicyScheduleList().indexOf(schemeSchedule);
						if(index>-1) almSummary.getPolicyScheduleList().set(index, schemeSchedule);
					} else {
						// A new group starts from this policy's values. The grand-total row still
						// uses the running mean, or takes the value as is when this is its first
						// policy of that kind.
						schemeSchedule = new SchemeSumScheduleEntity();
						schemeSchedule.setIssueYear(yearNumber);
						schemeSchedule.setReviewPeriod(reviewYear);
						schemeSchedule.setTotalPolicyCount(1);
						summarySchemeSchedule.setTotalPolicyCount(summarySchemeSchedule.getTotalPolicyCount() + 1);
						if(policySchedule.getGenderType()==GenderType.MALE){
							schemeSchedule.setTotalMaleCount(1);
							summarySchemeSchedule.setTotalMaleCount(summarySchemeSchedule.getTotalMaleCount() + 1);
							schemeSchedule.setAverageMaleClientAgeAtIssue(policySchedule.getAgeAtCommencement());
							schemeSchedule.setAverageMaleClientAgeAtValuation(policySchedule.getAgeAtValuation());
							// A grand-total male count above 1 means earlier males exist in other
							// groups, so their mean is extended; at 1 the mean is simply this
							// policy's age.
							if(summarySchemeSchedule.getTotalMaleCount()>1){
								summarySchemeSchedule.setAverageMaleClientAgeAtIssue((summarySchemeSchedule.getAverageMaleClientAgeAtIssue()*(summarySchemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalMaleCount());
								summarySchemeSchedule.setAverageMaleClientAgeAtValuation((summarySchemeSchedule.getAverageMaleClientAgeAtValuation()*(summarySchemeSchedule.getTotalMaleCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalMaleCount());
							} else {
								summarySchemeSchedule.setAverageMaleClientAgeAtIssue(policySchedule.getAgeAtCommencement());
								summarySchemeSchedule.setAverageMaleClientAgeAtValuation(policySchedule.getAgeAtValuation());
							}
						} else if (policySchedule.getGenderType()==GenderType.FEMALE){
							schemeSchedule.setTotalFemaleCount(1);
							summarySchemeSchedule.setTotalFemaleCount(summarySchemeSchedule.getTotalFemaleCount() + 1);
							schemeSchedule.setAverageFemaleClientAgeAtIssue(policySchedule.getAgeAtCommencement());
							schemeSchedule.setAverageFemaleClientAgeAtValuation(policySchedule.getAgeAtValuation());
							if(summarySchemeSchedule.getTotalFemaleCount()>1){
								summarySchemeSchedule.setAverageFemaleClientAgeAtIssue((summarySchemeSchedule.getAverageFemaleClientAgeAtIssue()*(summarySchemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalFemaleCount());
								summarySchemeSchedule.setAverageFemaleClientAgeAtValuation((summarySchemeSchedule.getAverageFemaleClientAgeAtValuation()*(summarySchemeSchedule.getTotalFemaleCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalFemaleCount());
							} else {
								summarySchemeSchedule.setAverageFemaleClientAgeAtIssue(policySchedule.getAgeAtCommencement());
								summarySchemeSchedule.setAverageFemaleClientAgeAtValuation(policySchedule.getAgeAtValuation());
							}
						}
						schemeSchedule.setTotalLiability(policySchedule.getTotalLiability());
						summarySchemeSchedule.setTotalLiability(summarySchemeSchedule.getTotalLiability() + policySchedule.getTotalLiability());
						schemeSchedule.setTotalPremiumReceived(policySchedule.getPremiumAmount());
						summarySchemeSchedule.setTotalPremiumReceived(summarySchemeSchedule.getTotalPremiumReceived() + policySchedule.getPremiumAmount());
						schemeSchedule.setLiabilityPremiumQuotient(schemeSchedule.getTotalLiability()/schemeSchedule.getTotalPremiumReceived());
						summarySchemeSchedule.setLiabilityPremiumQuotient(summarySchemeSchedule.getTotalLiability()/summarySchemeSchedule.getTotalPremiumReceived());
						schemeSchedule.setInstalmentsPaidTodate(policySchedule.getInstalmentsPaidTodate());
						summarySchemeSchedule.setInstalmentsPaidTodate(summarySchemeSchedule.getInstalmentsPaidTodate() + policySchedule.getInstalmentsPaidTodate());
						schemeSchedule.setInstalmentsYrToValuation(policySchedule.getInstalmentsPaidInYearToValuation());
						summarySchemeSchedule.setInstalmentsYrToValuation(summarySchemeSchedule.getInstalmentsYrToValuation() + policySchedule.getInstalmentsPaidInYearToValuation());
						schemeSchedule.setFemaleCummulative((schemeSchedule.getTotalFemaleCount()*100)/schemeSchedule.getTotalPolicyCount());
						summarySchemeSchedule.setFemaleCummulative((summarySchemeSchedule.getTotalFemaleCount()*100)/summarySchemeSchedule.getTotalPolicyCount());
						schemeSchedule.setAverageClientAgeAtIssue(policySchedule.getAgeAtCommencement());
						// Same rule for the all-policy averages: the running mean applies only
						// when the grand total already held another policy.
						if(summarySchemeSchedule.getTotalPolicyCount()>1){
							summarySchemeSchedule.setAverageClientAgeAtIssue((summarySchemeSchedule.getAverageClientAgeAtIssue()*(summarySchemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtCommencement())/summarySchemeSchedule.getTotalPolicyCount());
						} else {
							summarySchemeSchedule.setAverageClientAgeAtIssue(policySchedule.getAgeAtCommencement());
						}
						schemeSchedule.setAverageClientAgeAtValuation(policySchedule.getAgeAtValuation());
						if(summarySchemeSchedule.getTotalPolicyCount()>1){
							summarySchemeSchedule.setAverageClientAgeAtValuation((summarySchemeSchedule.getAverageClientAgeAtValuation()*(summarySchemeSchedule.getTotalPolicyCount()-1) + policySchedule.getAgeAtValuation())/summarySchemeSchedule.getTotalPolicyCount());
						} else {
							summarySchemeSchedule.setAverageClientAgeAtValuation(policySchedule.getAgeAtValuation());
						}
						// Groups are appended in the order their first policy is met, which
						// follows the order of the search result.
						almSummary.getPolicyScheduleList().add(schemeSchedule);
					}
				}
			}
			// Policy counts are taken from the sizes of the two summaries' row lists.
			almSummary.setPoliciesInForcedTodate(activePolicySummary.getPolicyScheduleList().size());
			almSummary.setPoliciesWithDeathTodate(deathNotifiedSummary.getPolicyScheduleList().size());
			almSummary.setPoliciesUnderReviewTodate(almSummary.getPoliciesInForcedTodate() + almSummary.getPoliciesWithDeathTodate());
			// Average instalment is set only when there is at least one in-force policy, e.g.
			// 120000 over 4 in-force policies gives 30000.
			if(almSummary.getPoliciesInForcedTodate()>0) almSummary.setAverageAnnualInstalments(almSummary.getTotalAnnualInstalments()/almSummary.getPoliciesInForcedTodate());
			// Average premium is taken over in-force and claim policies together, matching the
			// total premium, which counts both.
			almSummary.setAveragePremiumReceived(almSummary.getTotalPremiumReceived()/(almSummary.getPoliciesInForcedTodate() + almSummary.getPoliciesWithDeathTodate()));
			// Scheme liability = in-force instalment value + in-force expense reserve + liability
			// on claim policies.
			almSummary.setTotalLiability(almSummary.getValueOfInstalments() + almSummary.getExpenseReserve() + almSummary.getLiabilityOnClaimPolicies());
		} catch(Exception ex){
			ex.printStackTrace();
		}
		return "valuationreport";
	}
	
	/**
	 * Looks for surrender records first and queries death claims only when none is found. Any
	 * record of either kind for the policy number counts as a claim; a null or empty result counts
	 * as none. Lookup failures propagate to the caller.
	 */
	private boolean policyHasClaim(PolicyEntity policy) throws Exception {
		boolean hasClaim = false;
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		AnnuitySurrenderEntity surrendCriteria = new AnnuitySurrenderEntity();
		surrendCriteria.setPolicyNumber(policy.getPolicyNumber());
		List<AbstractEntity> entityList = dataServer.findData(surrendCriteria);
		if(entityList!=null && entityList.size()>0) {
			hasClaim = true;
		} else {
			DeathClaimEntity claimCriteria = new DeathClaimEntity();
			claimCriteria.setPolicyNumber(policy.getPolicyNumber());
			List<AbstractEntity> claimEntityList = dataServer.findData(claimCriteria);
			if(claimEntityList!=null && claimEntityList.size()>0) hasClaim = true;
		}
		return hasClaim;
	}
	/**
	 * Present value of future instalments for one policy: annuityPerYear times a factor, or 0 when
	 * annuityPerYear is not positive. The factor starts with an annuity-certain term over the
	 * remaining guaranteed years, paid instalmentsPerYear times a year. That term is discounted at
	 * the rate net of escalation, (i − e)/(1 + e), with both first passed through
	 * CommonBean.toPercent. It then adds a life-annuity term from the commutation bean and
	 * subtracts a per-instalment adjustment (m − 1)/(2m), which is 11/24 ≈ 0.458 for monthly
	 * payments.
	 */
	public double computeValueOfInstalments(double annuityPerYear, int guaranteedPeriod, double durationElapsed, double annualIncreaseInAnnuity, double interest, double instalmentsPerYear, int ageAtVal, int PA90MFRate, GenderType genderType) {
		double instalsValue = 0.0;
		AlmCummutationBean almCummutationBean = (AlmCummutationBean) CommonBean.getBeanFromContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class);
		if(almCummutationBean==null){
			almCummutationBean = new AlmCummutationBean();
			CommonBean.setBeanToContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class, almCummutationBean);
		}
		if(annuityPerYear>0) {
			double instalmentFactor = 0.0;
			// Remaining guaranteed years, e.g. 10 − 3.5 = 6.5; zero or negative once the guarantee
			// has run out.
			double unearnedDuration = guaranteedPeriod - durationElapsed;
			// When interest equals escalation, the net rate is zero and the annuity-certain term
			// reduces to the remaining years.
			if(interest==annualIncreaseInAnnuity){
				instalmentFactor = unearnedDuration;
			} else {
				instalmentFactor = (1 - (Math.pow((1+ ((CommonBean.toPercent(interest) - CommonBean.toPercent(annualIncreaseInAnnuity))/(1+CommonBean.toPercent(annualIncreaseInAnnuity)))), -1*(guaranteedPeriod-durationElapsed))))/(instalmentsPerYear
						*(1-(Math.pow((1+ ((CommonBean.toPercent(interest) - CommonBean.toPercent(annualIncreaseInAnnuity))/(1+CommonBean.toPercent(annualIncreaseInAnnuity)))), -1/instalmentsPerYear))));
			}
			// First lookup is at valuation age plus offset plus whole remaining years, truncated:
			// with age 70, offset 0 and 6.5 years, that is age 76. The second is at valuation age;
			// the ratio of the two scales the adjustment while a guarantee remains.
			double nxByDxValue1 = almCummutationBean.lookUpNxDxValue(genderType, annualIncreaseInAnnuity, ageAtVal + PA90MFRate + (int) unearnedDuration);
			double nxByDxValue2 = almCummutationBean.lookUpNxDxValue(genderType, annualIncreaseInAnnuity, ageAtVal);
			// With no guarantee left, the adjustment uses 1 in place of the ratio, so monthly
			// payments subtract 11/24.
			if(guaranteedPeriod>durationElapsed) {
				instalmentFactor = instalmentFactor + nxByDxValue1 - ((instalmentsPerYear-1)/(2*instalmentsPerYear))*nxByDxValue1/nxByDxValue2;
			} else {
				instalmentFactor = instalmentFactor + nxByDxValue1 - ((instalmentsPerYear-1)/(2*instalmentsPerYear))*1;
			}
			instalsValue = annuityPerYear*instalmentFactor;
		}
		return instalsValue;
	}
	
	/**
	 * Expense reserve: toPercent(annualExpense) × annuityPerYear × the looked-up value at
	 * valuation age plus offset, minus (m − 1)/(2m); returns 0 when annuityPerYear is not
	 * positive. Gender and escalation are passed through to the commutation lookup.
	 */
	public double computeExpenseReserve(double annuityPerYear, double annualExpense, double annualIncreaseInAnnuity, double instalmentsPerYear, int ageAtVal, int PA90MFRate, GenderType genderType) {
		double expenseResValue = 0.0;
		AlmCummutationBean almCummutationBean = (AlmCummutationBean) CommonBean.getBeanFromContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class);
		if(almCummutationBean==null){
			almCummutationBean = new AlmCummutationBean();
			CommonBean.setBeanToContext("#{sessionScope.almCummutationBean}", AlmCummutationBean.class, almCummutationBean);
		}
		if(annuityPerYear>0){
			double nxByDxValue1 = almCummutationBean.lookUpNxDxValue(genderType, annualIncreaseInAnnuity, ageAtVal + PA90MFRate);
			expenseResValue = CommonBean.toPercent(annualExpense)*annuityPerYear*nxByDxValue1 - (instalmentsPerYear-1)/(2*instalmentsPerYear);
		}
		return expenseResValue;
	}
	/**
	 * Total paid since commencement. With no escalation it is instalment × whole elapsed years ×
	 * instalments per year, e.g. 1000 × 2 × 12 = 24000 for 2.7 years. With positive escalation and
	 * at least one year elapsed, it is the geometric sum instalment × m × ((1 + g)^t − 1) / g over
	 * fractional years. Below one year the whole-year count truncates to 0, and negative
	 * escalation leaves the result 0.
	 */
	public double computeInstalmentsPaidTodate(double annualIncreaseInAnnuity, double durationElapsed, double instalmentsPerYear, double annuityInstalments){
		double instalsToDate = 0.0;
		if(annualIncreaseInAnnuity==0){
			instalsToDate = annuityInstalments*(int) durationElapsed*instalmentsPerYear;
		} else if (annualIncreaseInAnnuity>0){
			if(durationElapsed<1){
				instalsToDate = annuityInstalments*(int) durationElapsed*instalmentsPerYear;
			} else {
				instalsToDate = annuityInstalments*(instalmentsPerYear*(Math.pow((1+CommonBean.toPercent(annualIncreaseInAnnuity)), durationElapsed) - 1)/CommonBean.toPercent(annualIncreaseInAnnuity));
			}
		}
		return instalsToDate;
	}
	/**
	 * Amount paid in the year up to valuation. Beyond one elapsed year it is the full
	 * annuityPerYear; otherwise the paid-to-date formulas apply, giving 0 below one year. At
	 * exactly 1.0 year, both the level and the escalating cases give instalment × m, since the
	 * geometric sum with t = 1 reduces to g / g.
	 */
	public double computeInstalmentsPaidInYrToValuation(double annualIncreaseInAnnuity, double durationElapsed, double instalmentsPerYear, double annuityPerYear, double annuityInstalments){
		double instalsPaidInYrToVal = 0.0;
		if(durationElapsed>1){
			instalsPaidInYrToVal = annuityPerYear;
		} else if(annualIncreaseInAnnuity==0){
			instalsPaidInYrToVal = annuityInstalments*(int) durationElapsed*instalmentsPerYear;
		} else if (annualIncreaseInAnnuity>0){
			if(durationElapsed<1){
				instalsPaidInYrToVal = annuityInstalments*(int) durationElapsed*instalmentsPerYear;
			} else {
				instalsPaidInYrToVal = annuityInstalments*(instalmentsPerYear*(Math.pow((1+CommonBean.toPercent(annualIncreaseInAnnuity)), durationElapsed) - 1)/CommonBean.toPercent(annualIncreaseInAnnuity));
			}
		}
		return instalsPaidInYrToVal;
	}
	public AlmPolicyEntity getActivePolicySummary() {
		return activePolicySummary;
	}
	public void setActivePolicySummary(AlmPolicyEntity activePolicySummary) {
		this.activePolicySummary = activePolicySummary;
	}
	public AlmPolicyEntity getDeathNotifiedSummary() {
		return deathNotifiedSummary;
	}
	public void setDeathNotifiedSummary(AlmPolicyEntity deathNotifiedSummary) {
		this.deathNotifiedSummary = deathNotifiedSummary;
	}
	public SchemeSummaryEntity getAlmSummary() {
		return almSummary;
	}
	public void setAlmSummary(SchemeSummaryEntity almSummary) {
		this.almSummary = almSummary;
	}
	public String getCurrentYearStartDate() {
		return currentYearStartDate;
	}
	public void setCurrentYearStartDate(String currentYearStartDate) {
		this.currentYearStartDate = currentYearStartDate;
	}
	public String getValuationDate() {
		return valuationDate;
	}
	public void setValuationDate(String valuationDate) {
		this.valuationDate = valuationDate;
	}

	public SchemeSumScheduleEntity getSummarySchemeSchedule() {
		return summarySchemeSchedule;
	}

	public void setSummarySchemeSchedule(SchemeSumScheduleEntity summarySchemeSchedule) {
		this.summarySchemeSchedule = summarySchemeSchedule;
	}

}
