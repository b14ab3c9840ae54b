/*
 * Checks the annuity quote bean against present values worked out in closed form. The test saves a
 * flat mortality table, a pricing setup with a 10% yield and a yearly frequency through the
 * persistence service. It then quotes a premium into an annuity for a client with a spouse, and
 * quotes that annuity back into a premium. The second quote reuses the policy the first one
 * filled, so the two calls must run in this order.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.insure.underwriting.dataobjects.GenderMortalityRateEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.QuoteType;
import com.pelbevo.insure.underwriting.dataobjects.TariffRateType;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class AnnuityQuoteBeanTest {

	static {
		// The in-memory H2 database, kept open between connections, must be named before the
		// persistence service is first located.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * Mortality up to 119 of 2% a year for men and 1% for women, and 1 at 120, yield 10%, a male
	 * client of 60 and a spouse of 57, paid yearly: the spouse's annuity is 1 + sum of (0.99/1.1)^k,
	 * k = 1..61, the joint one 1 + sum of (0.98 * 0.99/1.1)^k, k = 1..60, and the reversion to the
	 * spouse their difference. The annuity a premium buys, quoted back, costs that premium.
	 */
	@Test
	public void quotesTheSpouseReversionAndInvertsThePremium() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// Ages run from 20 to 120, and the rate is 1 at 120, so no life survives past it and every
		// survival sum ends there.
		for (int age = 20; age <= 120; age++) {
			GenderMortalityRateEntity rate = new GenderMortalityRateEntity();
			rate.setMortalityRateID(age);
			rate.setAge(age);
			rate.setMaleMortalityRate(age < 120 ? 0.02 : 1);
			rate.setFemaleMortalityRate(age < 120 ? 0.01 : 1);
			dataServer.saveData(rate);
		}
		AnnuityPricingSetupEntity pricing = new AnnuityPricingSetupEntity();
		pricing.setPricingSetupID(72);
		pricing.setGrossYieldRate(10);
		pricing.setExpenseInflationRate(5);
		pricing.setInitialPolicyExpense(1000);
		pricing.setRenewalFixedExpense(100);
		pricing.setPerPolicyExpenseRenewal(2);
		pricing.setMargin(5);
		pricing.setTariffRateType(TariffRateType.GENERATED_TARIFF_RATE);
		pricing.setStatus(1);
		dataServer.saveData(pricing);
		AnnuityFrequencyType yearly = new AnnuityFrequencyType();
		yearly.setFrequencyTypeID(72);
		yearly.setFrequencyTypeName("Yearly");
		// With one instalment a year, each term of the sums is one whole year's payment.
		yearly.setNumberOfInstalments(1);
		dataServer.saveData(yearly);

		PolicyEntity policy = new PolicyEntity();
		policy.setQuoteAmount(1000000);
		policy.getPolicyHolder().setQuoteType(QuoteType.PREMIUM_TO_ANNUITY);
		policy.getPolicyHolder().setFrequencyTypeID(72);
		policy.getPolicyHolder().setGuaranteedPeriod(5);
		policy.getPolicyHolder().setClientAge(60);
		policy.getPolicyHolder().setSpouseAge(57);
		policy.getPolicyHolder().setAgeDifference(-3);
		policy.getPolicyHolder().setSpouseRate(50);
		policy.getPolicyHolder().setCommissionRate(1);
		AnnuityQuoteBean quoteBean = new AnnuityQuoteBean();
		quoteBean.processQuoteComputations(policy);
		double spouseAnnuity = 1, jointAnnuity = 1;
		// k runs to 61 for the spouse's sum, while the joint sum stops at k = 60 and adds nothing
		// at k = 61.
		for (int k = 1; k <= 61; k++) {
			spouseAnnuity += Math.pow(0.99 / 1.1, k);
			jointAnnuity += k <= 60 ? Math.pow(0.98 * 0.99 / 1.1, k) : 0;
		}
		// The 10^-9 tolerance means the bean must reproduce these sums almost exactly.
		assertEquals(spouseAnnuity - jointAnnuity, policy.getPolicyHolder().getPvSpouseAnnuity(), 1e-9);

		policy.getPolicyHolder().setQuoteType(QuoteType.ANNUITY_TO_PREMIUM);
		// The annuity from the first quote becomes the amount of the reverse quote, so the premium
		// it costs must come back as 1,000,000 within 10^-6.
		policy.setQuoteAmount(policy.getAnnuity());
		quoteBean.processQuoteComputations(policy);
		assertEquals(1000000, policy.getSumInsured(), 1e-6);
	}
}
