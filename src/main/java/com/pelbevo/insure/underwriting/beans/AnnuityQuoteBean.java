/*
 * Prices an annuity quote for a policy, writes the results back onto the policy and its holder,
 * and records the inputs and results as fields of a report entity. computeQuote takes the policy
 * from the session's PolicyUnderwritingBean and passes it to processQuoteComputations. That method
 * takes its helper beans from the session scope, creating and storing any that are absent. It then
 * chooses between two paths: building commutation tables and deriving liabilities from them, or
 * looking up a stored tariff rate by age and product code. The report and its rendering link stay
 * in fields, so reportFormatSelected can re-render the last quote in another format without
 * recomputing it.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.codrellica.projects.util.exception.DateFormatException;
import com.brarevo.projects.menus.FinultimateCommons;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.bi.projects.report.bean.UlticoreReportBean;
import com.pelbevo.bi.projects.web.commons.bean.ReportFormat;
import com.pelbevo.insure.products.beans.ProductTypeBean;
import com.pelbevo.insure.products.dataobjects.AnnuityProductTypeEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityTariffRateEntity;
import com.pelbevo.insure.underwriting.dataobjects.DeferredTariffTableEntity;
import com.pelbevo.insure.underwriting.dataobjects.ImmediateTariffTableEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.QuoteType;
import com.pelbevo.insure.underwriting.dataobjects.TariffRateType;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ReportFieldFormatType;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

/**
 * The AnnuityQuoteBean manages all calculations involved in quoting on
 * insurance policies that are based on our predetermined commutation concepts.
 * This set of code also takes individual or joint lives into consideration.
 */

@SessionScoped
@ManagedBean(name = "annuityQuoteBean")
public class AnnuityQuoteBean implements Serializable {

	/**
	 * The three commutation processors are replaced on every processQuoteComputations call, so the
	 * getters expose the tables from the most recent quote only.
	 */
	private CommutationBean commutationProcessor;
	private CommutationExpenseBean commExpenseProcessor;
	private CommutationSpouseBean commSpouseProcessor;

	/**
	 * These liability factors are only assigned on the generated-tariff path. A quote priced from
	 * a stored tariff rate leaves the values from any earlier call in place.
	 */
	private double PV_Liability;
	private double expenseLiability;
	private double expenseRenewalLiability;
	private double PV_SpouseAnnuity;
	private double expenseOnSpouseAnnuity;

	/**
	 * Holds the annuity for a premium-to-annuity quote and the premium for an annuity-to-premium
	 * quote, depending on which direction was last computed.
	 */
	private double amortizedValue;
	private double initialPolicyExpense;
	/**
	 * Set from the spouse age at the start of each computation and read through isHasSpouseOption;
	 * the pricing formulas below do not branch on it.
	 */
	private boolean hasSpouseOption;
	/**
	 * Rebuilt from scratch on each computation and kept so that a later format change can render
	 * the same figures again.
	 */
	private UlticoreReportEntity quoteReport;
	private HttpSession servletSession;

	private String reportExportFormat;
	/**
	 * Link produced by CommonBean.processReportLink. It is set to HTML after each computation and
	 * replaced when reportFormatSelected receives a new format.
	 */
	private String processingResourceUrl;

	public AnnuityQuoteBean() {
	}

	/**
	 * Wraps operations required to commute premium to annuity or vice versa
	 * 
	 * @return an empty navigation outcome
	 */
	public String computeQuote() {
		// The session bean may be absent on the first request; creating one and storing it keeps
		// later lookups in the same session on the same instance.
		PolicyUnderwritingBean policyUnderwritingBean = (PolicyUnderwritingBean) CommonBean.getBeanFromContext(
		        "#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class);
		if (policyUnderwritingBean == null) {
			policyUnderwritingBean = new PolicyUnderwritingBean();
			CommonBean.setBeanToContext("#{sessionScope.policyUnderwritingBean}", PolicyUnderwritingBean.class,
			        policyUnderwritingBean);
		}
		// The returned policy is discarded because the computation updates the policy object in
		// place; the empty outcome keeps the user on the current view.
		processQuoteComputations(policyUnderwritingBean.getPolicy());
		return "";
	}

	/**
	 * This is the main method used in performing all actuarial calculations to
	 * represent the liability of the Insurer
	 * 
	 */
	public PolicyEntity processQuoteComputations(PolicyEntity policy) {
		// Fresh processors prevent tables built for a previous policyholder from leaking into this
		// quote.
		commutationProcessor = new CommutationBean();
		commExpenseProcessor = new CommutationExpenseBean();
		commSpouseProcessor = new CommutationSpouseBean();

		// A spouse age of zero or less counts as a single-life quote.
		hasSpouseOption = policy.getPolicyHolder().getSpouseAge() > 0;
		double commission, instalmentAdjDiscRate;

		// Each helper bean is fetched or created the same way as in computeQuote, so every lookup
		// below works even on a fresh session.
		AnnuityFrequencyTypeBean annuityFrequencyTypeBean = (AnnuityFrequencyTypeBean) CommonBean.getBeanFromContext(
		        "#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class);
		if (annuityFrequencyTypeBean == null) {
			annuityFrequencyTypeBean = new AnnuityFrequencyTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.annuityFrequencyTypeBean}", AnnuityFrequencyTypeBean.class,
			        annuityFrequencyTypeBean);
		}

		PricingSetupBean pricingSetupBean = (PricingSetupBean) CommonBean.getBeanFromContext(
		        "#{sessionScope.pricingSetupBean}", PricingSetupBean.class);
		if (pricingSetupBean == null) {
			pricingSetupBean = new PricingSetupBean();
			CommonBean.setBeanToContext("#{sessionScope.pricingSetupBean}", PricingSetupBean.class, pricingSetupBean);
		}

		ProductTypeBean productTypeBean = (ProductTypeBean) CommonBean.getBeanFromContext(
		        "#{sessionScope.productTypeBean}", ProductTypeBean.class);
		if (productTypeBean == null) {
			productTypeBean = new ProductTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.productTypeBean}", ProductTypeBean.class, productTypeBean);
		}

		ComputedAnnuityTariffRateBean computedTariffRateBean = (ComputedAnnuityTariffRateBean) CommonBean
		        .getBeanFromContext("#{sessionScope.computedAnnuityTariffRateBean}", ComputedAnnuityTariffRateBean.class);
		if (computedTariffRateBean == null) {
			computedTariffRateBean = new ComputedAnnuityTariffRateBean();
			CommonBean.setBeanToContext("#{sessionScope.computedAnnuityTariffRateBean}", ComputedAnnuityTariffRateBean.class,
			        computedTariffRateBean);
		}

		UlticoreReportBean ulticoreReportBean = (UlticoreReportBean) CommonBean.getBeanFromContext(
		        "#{sessionScope.ulticoreReportBean}", UlticoreReportBean.class);
		if (ulticoreReportBean == null) {
			ulticoreReportBean = new UlticoreReportBean();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportBean}", UlticoreReportBean.class,
			        ulticoreReportBean);
		}

		// When no active pricing setup exists, every pricing branch is skipped. The report still
		// carries the input fields and is still rendered, but the policy gets no annuity or
		// premium.
		AnnuityPricingSetupEntity pricing = pricingSetupBean.findActivePricingSetupData();

		/** Take report snapshot from quote computation imputs and process **/
		quoteReport = new UlticoreReportEntity();
		// Every quote input is added to the report before any pricing, so the report shows the
		// inputs even when the calculation stops early.
		quoteReport.setReportTitle("ANNUITY QUOTE DETAIL");
		quoteReport.setLogoFileUrl("images/logo.jpg");

		quoteReport = FinultimateCommons.createReportField(quoteReport, "clientName", policy.getClientName());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "quoteType", policy.getPolicyHolder()
		        .getQuoteType().toString());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "escalationRate", policy.getPolicyHolder()
		        .getAnnualEscalationRate(), ReportFieldFormatType.NONE, 5, 5);

		quoteReport = FinultimateCommons.createReportField(quoteReport, "annuityFrequency", policy.getPolicyHolder()
		        .getAnnuityFrequencyDesc());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "guaranteedPeriod", policy.getPolicyHolder()
		        .getGuaranteedPeriod());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "productType", policy.getProductTypeDesc());

		quoteReport = FinultimateCommons.createReportField(quoteReport, "clientAge", policy.getPolicyHolder()
		        .getClientAge());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "spouseAge", policy.getPolicyHolder()
		        .getSpouseAge());
		quoteReport = FinultimateCommons.createReportField(quoteReport, "genderType", policy.getPolicyHolder()
		        .getGenderDesc());

		AnnuityTariffRateEntity tariffRate;
		AnnuityProductTypeEntity product;
		// The tariff-rate type chosen in the active pricing setup decides between the
		// commutation-table path and the stored-rate lookup path.
		if (pricing != null) {

			// The frequency type can be null. The generated path checks for that, but the
			// stored-rate path divides by its instalment count without a check.
			AnnuityFrequencyType frequencyType = annuityFrequencyTypeBean.findFrequencyTypeByID(policy
			        .getPolicyHolder().getFrequencyTypeID());
			if (pricing.getTariffRateType() == TariffRateType.GENERATED_TARIFF_RATE) {
				// Commission is the commission rate, passed through toPercent, times the quote
				// amount. It is stored on the holder before any liability is computed.
				commission = CommonBean.toPercent(policy.getPolicyHolder().getCommissionRate())
				        * policy.getQuoteAmount();
				policy.getPolicyHolder().setCommissionAmount(commission);

				initialPolicyExpense = pricing.getInitialPolicyExpense();
				quoteReport = FinultimateCommons.createReportField(quoteReport, "initialPolicyExpense",
				        initialPolicyExpense, ReportFieldFormatType.NONE, 5, 5);

				// Each builder receives the policyholder, the mortality loading cast to int (so
				// 2.7 becomes 2) and the shared report entity. The totals read from them below
				// depend on these calls coming first.
				commutationProcessor.buildCommutationTable(policy.getPolicyHolder(),
				        (int) pricing.getMortalityLoading(), quoteReport);
				commExpenseProcessor.buildCommutationTable(policy.getPolicyHolder(),
				        (int) pricing.getMortalityLoading(), quoteReport);
				commSpouseProcessor.buildCommutationTable(policy.getPolicyHolder(),
				        (int) pricing.getMortalityLoading(), quoteReport);

				// Without a frequency type, the holder keeps only its commission and nothing else
				// is priced.
				if (frequencyType != null) {
					// Turns the annual adjusted rate into a per-instalment rate. For example, a
					// rate of 0.05 with 12 instalments gives 1.05^(1/12) − 1 ≈ 0.004074.
					double invFreq = 1d / frequencyType.getNumberOfInstalments();
					instalmentAdjDiscRate = Math.pow(1 + commutationProcessor.getAdjustedDiscountedRate(), invFreq) - 1;
					// Discounts over the guaranteed period by 1/(1+r)^n, then multiplies by getGpx
					// and by getTotalVTTPX less (m−1)/(2m). That correction is 11/24 ≈ 0.4583 for
					// m = 12 and 0 for m = 1.
					double factor2 = 1 / Math.pow(1 + commutationProcessor.getAdjustedDiscountedRate(),
					        policy.getPolicyHolder().getGuaranteedPeriod()) * commutationProcessor.getGpx()
					        * (commutationProcessor.getTotalVTTPX() - (frequencyType.getNumberOfInstalments() - 1d)
					                / (2d * frequencyType.getNumberOfInstalments()));
					/**
					 * Calculate the present value of liability
					 */
					PV_Liability = (1 - (1 / Math.pow(1 + commutationProcessor.getAdjustedDiscountedRate(), policy
					        .getPolicyHolder().getGuaranteedPeriod())))
					        / (instalmentAdjDiscRate / (1 + instalmentAdjDiscRate)) / frequencyType.getNumberOfInstalments()
					        + factor2;
					// PV_Liability is (1 − v^n) divided by i/(1+i), divided by m, plus factor2.
					// For example, r = 0.05, n = 5 and m = 12 give 0.21647 / 0.004057 / 12 ≈ 4.45,
					// plus factor2. With a guaranteed period of 0 the first term is 0.
					quoteReport = FinultimateCommons.createReportField(quoteReport, "presentValueLiability",
					        PV_Liability, ReportFieldFormatType.NONE, 5, 5);
					policy.getPolicyHolder().setPvLiability(PV_Liability);

					/** The renewal expense liability */
					expenseLiability = CommonBean.toPercent(pricing.getPerPolicyExpenseRenewal())
					        * (commExpenseProcessor.getTotalVTTPX() - (frequencyType.getNumberOfInstalments() - 1d)
					                / (2d * frequencyType.getNumberOfInstalments()));
					// The percentage renewal expense and the fixed renewal expense below both use
					// the expense processor's total with the same (m−1)/(2m) correction. The fixed
					// amount is not passed through toPercent.
					quoteReport = FinultimateCommons.createReportField(quoteReport, "expenseLiability", expenseLiability,
					        ReportFieldFormatType.NONE, 5, 5);
					policy.getPolicyHolder().setExpenseLiability(expenseLiability);

					/** The Fixed Amount expense liability */
					expenseRenewalLiability = pricing.getRenewalFixedExpense()
					        * (commExpenseProcessor.getTotalVTTPX() - (frequencyType.getNumberOfInstalments() - 1d)
					                / (2d * frequencyType.getNumberOfInstalments()));
					quoteReport = FinultimateCommons.createReportField(quoteReport, "expenseRenewalLiability",
					        expenseRenewalLiability, ReportFieldFormatType.NONE, 5, 5);
					policy.getPolicyHolder().setExpenseRenewalLiability(expenseRenewalLiability);

					/** The Spouse liability */
					PV_SpouseAnnuity = commSpouseProcessor.getTotalAXIY()
					        - (frequencyType.getNumberOfInstalments() - 1d)
					        / (2d * frequencyType.getNumberOfInstalments());
					// The spouse factor is the spouse processor's getTotalAXIY less the same
					// instalment correction, and it is computed whether or not a spouse age was
					// given.
					quoteReport = FinultimateCommons.createReportField(quoteReport, "pvSpouseAnnuity", PV_SpouseAnnuity,
					        ReportFieldFormatType.NONE, 5, 5);
					policy.getPolicyHolder().setPvSpouseAnnuity(PV_SpouseAnnuity);

					// This combines the percentage and fixed renewal expenses applied to the
					// spouse factor. It is stored on the holder and in the report, but neither
					// amortization formula below uses it.
					expenseOnSpouseAnnuity = (CommonBean.toPercent(pricing.getPerPolicyExpenseRenewal())
					        * PV_SpouseAnnuity + pricing.getRenewalFixedExpense() * PV_SpouseAnnuity);
					quoteReport = FinultimateCommons.createReportField(quoteReport, "expenseOnSpouseAnnuity",
					        expenseOnSpouseAnnuity, ReportFieldFormatType.NONE, 5, 5);
					policy.getPolicyHolder().setExpenseOnSpouseAnnuity(expenseOnSpouseAnnuity);

					// A quote type matching neither direction leaves the policy's annuity and sum
					// insured untouched, although all the liabilities above are still stored.
					if (policy.getPolicyHolder().getQuoteType() == QuoteType.PREMIUM_TO_ANNUITY) {
						/** Amortized Annuity influenced by premium amount provided */
						policy.setSumInsured(policy.getQuoteAmount());
						// Annuity per instalment = (premium × (1 − margin − commission) − initial
						// expense − fixed renewal liability) / ((PV + spouseRate × spouse factor +
						// expense liability) × m). For example, 100000 × (1 − 0.05 − 0.02) − 500 −
						// 1000 = 91500, and with a bracket of 15 and m = 12 this gives 91500 / 180
						// ≈ 508.33.
						amortizedValue = ((policy.getQuoteAmount()
						        * (1 - CommonBean.toPercent(pricing.getProfitAndContingencyMargin()) - CommonBean
						                .toPercent(policy.getPolicyHolder().getCommissionRate()))
						        - pricing.getInitialPolicyExpense() - expenseRenewalLiability) / ((PV_Liability
						        + CommonBean.toPercent(policy.getPolicyHolder().getSpouseRate()) * PV_SpouseAnnuity + expenseLiability) * frequencyType
						        .getNumberOfInstalments()));
						policy.setAnnuity(amortizedValue);
						quoteReport = FinultimateCommons.createReportField(quoteReport, "premiumAmount",
						        policy.getSumInsured(), ReportFieldFormatType.MONEY_DIGIT, 0, 0);
						quoteReport = FinultimateCommons.createReportField(quoteReport, "annuityAmount", amortizedValue,
						        ReportFieldFormatType.MONEY_DIGIT, 0, 0);
					} else if (policy.getPolicyHolder().getQuoteType() == QuoteType.ANNUITY_TO_PREMIUM) {
						/** Sum Insured influenced by annuity amount provided */
						policy.setAnnuity(policy.getQuoteAmount());
						// This is the inverse of the premium-to-annuity formula. Starting from an
						// annuity of 508.33 with the same inputs: 508.33 × 12 × 15 = 91500, plus
						// 1500 gives 93000, and 93000 / 0.93 = 100000, which recovers the premium.
						amortizedValue = ((policy.getQuoteAmount()
						        * frequencyType.getNumberOfInstalments()
						        * (PV_Liability + expenseLiability + CommonBean.toPercent(policy.getPolicyHolder()
						                .getSpouseRate()) * PV_SpouseAnnuity) + pricing.getInitialPolicyExpense() + expenseRenewalLiability) / (1
						        - CommonBean.toPercent(pricing.getProfitAndContingencyMargin()) - CommonBean
						        .toPercent(policy.getPolicyHolder().getCommissionRate())));
						// The premium is written to the sum insured only after the annuity has
						// been set from the quote amount, so the policy holds both sides of the
						// quote.
						policy.setSumInsured(amortizedValue);

						quoteReport = FinultimateCommons.createReportField(quoteReport, "annuityAmount",
						        policy.getAnnuity(), ReportFieldFormatType.MONEY_DIGIT, 0, 0);
						quoteReport = FinultimateCommons.createReportField(quoteReport, "premiumAmount", amortizedValue,
						        ReportFieldFormatType.MONEY_DIGIT, 5, 5);
					}
				}
			} else {
				// for computed tariff rates
				tariffRate = computedTariffRateBean.findTariffRateByActiveStatus();
				// Without an active stored rate the policy gets no tariff ID and no computed
				// amounts, but the report is still rendered.
				if (tariffRate != null) {
					// The tariff ID is recorded before the product lookup, so it is kept even when
					// the product type is not found.
					policy.setTariffRateID(tariffRate.getTariffRateID());
					product = productTypeBean.findProductTypeByID(policy.getProductTypeID());
					if (product != null) {
						AbstractEntity rateEntry = null;
						// The inception type selects the lookup. Any other type leaves rateEntry
						// null, which skips pricing.
						if (policy.getAnnuityInceptionType() == AnnuityInceptionType.IMMEDIATE) {
							// immediate annuity processing
							rateEntry = tariffRate.findImmediateTariffRateEntry(policy.getPolicyHolder()
							        .getClientAge(), product.getProductTypeCode());
						} else if (policy.getAnnuityInceptionType() == AnnuityInceptionType.DEFERRED) {
							// deferred annuity processing
							int effectiveAge = 0;
							try {
								// Effective age is the client age plus the value DateUtil.getAge
								// returns for the current date and the inception date. If that
								// throws DateFormatException, the stack trace is printed and
								// effectiveAge stays 0, and 0 is still passed to the lookup.
								effectiveAge = policy.getPolicyHolder().getClientAge() + DateUtil.getAge(new java.util.Date(), policy.getInceptionDate());
							} catch (DateFormatException dfe) {
								dfe.printStackTrace();
							}
							// Deferred lookups receive both the current client age and the
							// effective age.
							rateEntry = tariffRate.findDeferredTariffRateEntry(policy.getPolicyHolder().getClientAge(),
							        effectiveAge, product.getProductTypeCode());
						}

						// When no table entry matches the age and product code, the policy keeps
						// its previous annuity and sum insured.
						if (rateEntry != null) {
							if (policy.getPolicyHolder().getQuoteType() == QuoteType.PREMIUM_TO_ANNUITY) {
								/** Amortized Annuity influenced by premium amount provided */
								policy.setSumInsured(policy.getQuoteAmount());
								if (policy.getAnnuityInceptionType() == AnnuityInceptionType.IMMEDIATE) {
									// The cast has to match the inception type used in the lookup
									// above. For example, a quote of 100000 with a rate value of
									// 80000 gives 100000 × 80000 / 1000000 = 8000, multiplied by
									// 12/m (1 for m = 12, 3 for m = 4).
									amortizedValue = ((policy.getQuoteAmount() * ((ImmediateTariffTableEntity) rateEntry)
									        .getRateValue() / 1000000d) * (12d / frequencyType
									        .getNumberOfInstalments()));
								} else if (policy.getAnnuityInceptionType() == AnnuityInceptionType.DEFERRED) {
									// This is the same arithmetic as the immediate case, applied
									// to the deferred table entry.
									amortizedValue = ((policy.getQuoteAmount() * ((DeferredTariffTableEntity) rateEntry)
									        .getRateValue() / 1000000d) * (12d / frequencyType
									        .getNumberOfInstalments()));
								}
								policy.setAnnuity(amortizedValue);
								quoteReport = FinultimateCommons.createReportField(quoteReport, "premiumAmount", policy
								        .getSumInsured(), ReportFieldFormatType.MONEY_DIGIT, 0, 0);
								quoteReport = FinultimateCommons.createReportField(quoteReport, "annuityAmount",
								        amortizedValue, ReportFieldFormatType.MONEY_DIGIT, 0, 0);
							} else if (policy.getPolicyHolder().getQuoteType() == QuoteType.ANNUITY_TO_PREMIUM) {
								/** Sum Insured influenced by annuity amount provided */
								policy.setAnnuity(policy.getQuoteAmount());
								if (policy.getAnnuityInceptionType() == AnnuityInceptionType.IMMEDIATE) {
									// This is the inverse of the premium-to-annuity lookup
									// formula. An annuity of 8000 with a rate of 80000 and m = 12
									// gives 8000 × 1000000 / (80000 × 1) = 100000.
									amortizedValue = (policy.getQuoteAmount() * 1000000.00 / (((ImmediateTariffTableEntity) rateEntry)
									        .getRateValue() * (12d / frequencyType.getNumberOfInstalments())));
								} else if (policy.getAnnuityInceptionType() == AnnuityInceptionType.DEFERRED) {
									amortizedValue = (policy.getQuoteAmount() * 1000000.00 / (((DeferredTariffTableEntity) rateEntry)
									        .getRateValue() * (12d / frequencyType.getNumberOfInstalments())));
								}
								// As on the generated path, the annuity comes from the quote
								// amount and the derived premium becomes the sum insured.
								policy.setSumInsured(amortizedValue);

								quoteReport = FinultimateCommons.createReportField(quoteReport, "annuityAmount",
								        policy.getAnnuity(), ReportFieldFormatType.MONEY_DIGIT, 0, 0);
								quoteReport = FinultimateCommons.createReportField(quoteReport, "premiumAmount",
								        amortizedValue, ReportFieldFormatType.MONEY_DIGIT, 5, 5);
							}
						}
					}
				}
			}
		}

		// construct subreport graph
		quoteReport = ulticoreReportBean.constructSubreportGraph(quoteReport);
		// The first rendering after a computation is always HTML. reportFormatSelected rebuilds
		// the same report in other formats on demand.
		processingResourceUrl = CommonBean.processReportLink(ReportFormat.HTML.toString(), quoteReport,
		        "FinultimatePrime/annuityquote.html");
		return policy;
	}

	/**
	 * Records the current resource before navigating to the policy quote view, so backToCallerPage
	 * can return to it.
	 */
	public String gotoPolicyQuoteDetail() {
		FinultimateCommons.captureRequestingResource();
		return "policyquote";
	}

	/**
	 * Returns whatever outcome FinultimateCommons stored at the last capture, so it relies on an
	 * earlier gotoPolicyQuoteDetail or a similar capture.
	 */
	public String backToCallerPage() {
		return FinultimateCommons.retrieveLastRequestingResource();
	}

	/**
	 * Changes only the rendering link. The figures in the report stay those of the last
	 * computation.
	 */
	public void reportFormatSelected(ValueChangeEvent vce) {
		// An event without a new value is ignored, so the link stays as it was.
		if (vce != null && vce.getNewValue() != null) {
			// Before any quote has been computed there is no report to render, so the selection
			// has no effect.
			if (quoteReport != null) {
				processingResourceUrl = CommonBean.processReportLink(vce.getNewValue().toString(), quoteReport,
				        "FinultimatePrime/annuityquote.html");
			}
		}
	}

	public CommutationBean getCommutationProcessor() {
		return commutationProcessor;
	}

	public void setCommutationProcessor(CommutationBean commutationProcessor) {
		this.commutationProcessor = commutationProcessor;
	}

	public CommutationExpenseBean getCommExpenseProcessor() {
		return commExpenseProcessor;
	}

	public void setCommExpenseProcessor(CommutationExpenseBean commExpenseProcessor) {
		this.commExpenseProcessor = commExpenseProcessor;
	}

	public CommutationSpouseBean getCommSpouseProcessor() {
		return commSpouseProcessor;
	}

	public void setCommSpouseProcessor(CommutationSpouseBean commSpouseProcessor) {
		this.commSpouseProcessor = commSpouseProcessor;
	}

	public double getPV_Liability() {
		return PV_Liability;
	}

	public void setPV_Liability(double pV_Liability) {
		PV_Liability = pV_Liability;
	}

	public double getExpenseLiability() {
		return expenseLiability;
	}

	public void setExpenseLiability(double expenseLiability) {
		this.expenseLiability = expenseLiability;
	}

	public double getExpenseRenewalLiability() {
		return expenseRenewalLiability;
	}

	public void setExpenseRenewalLiability(double expenseRenewalLiability) {
		this.expenseRenewalLiability = expenseRenewalLiability;
	}

	public double getPV_SpouseAnnuity() {
		return PV_SpouseAnnuity;
	}

	public void setPV_SpouseAnnuity(double pV_SpouseAnnuity) {
		PV_SpouseAnnuity = pV_SpouseAnnuity;
	}

	public double getExpenseOnSpouseAnnuity() {
		return expenseOnSpouseAnnuity;
	}

	public void setExpenseOnSpouseAnnuity(double expenseOnSpouseAnnuity) {
		this.expenseOnSpouseAnnuity = expenseOnSpouseAnnuity;
	}

	public double getAmortizedValue() {
		return amortizedValue;
	}

	public void setAmortizedValue(double amortizedValue) {
		this.amortizedValue = amortizedValue;
	}

	public double getInitialPolicyExpense() {
		return initialPolicyExpense;
	}

	public void setInitialPolicyExpense(double initialPolicyExpense) {
		this.initialPolicyExpense = initialPolicyExpense;
	}

	public boolean isHasSpouseOption() {
		return hasSpouseOption;
	}

	public void setHasSpouseOption(boolean hasSpouseOption) {
		this.hasSpouseOption = hasSpouseOption;
	}

	public UlticoreReportEntity getQuoteReport() {
		return quoteReport;
	}

	public void setQuoteReport(UlticoreReportEntity quoteReport) {
		this.quoteReport = quoteReport;
	}

	public String getReportExportFormat() {
		return reportExportFormat;
	}

	public void setReportExportFormat(String reportExportFormat) {
		this.reportExportFormat = reportExportFormat;
	}

	public String getProcessingResourceUrl() {
		return processingResourceUrl;
	}

	public void setProcessingResourceUrl(String processingResourceUrl) {
		this.processingResourceUrl = processingResourceUrl;
	}

}
