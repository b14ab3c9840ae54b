package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityPricingSetupEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The surrender value of the cases that the page test does not take: a deferred annuity before
 * and after its inception, and a policy never activated.
 */
public class AnnuitySurrenderBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * An annual frequency, a gross yield of 10% and the receipts of proposal ASB-PROP: 60,000 paid
	 * 800 days ago and 40,000 paid 500 days ago.
	 */
	@BeforeClass
	public static void referenceRows() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		AnnuityFrequencyType annual = new AnnuityFrequencyType();
		annual.setFrequencyTypeID(19);
		annual.setFrequencyTypeName("Annual");
		annual.setNumberOfInstalments(1);
		dataServer.saveData(annual);
		AnnuityPricingSetupEntity pricing = new AnnuityPricingSetupEntity();
		pricing.setPricingSetupID(191);
		pricing.setGrossYieldRate(10);
		pricing.setStatus(1);
		dataServer.saveData(pricing);
		PaymentAdviceEntity advice = new PaymentAdviceEntity();
		advice.setPaymentAdviceID(191);
		advice.setModuleReference("ASB-PROP");
		advice.setInstalmentCount(1);
		dataServer.saveData(advice);
		receipt(1911, 60000, 800);
		receipt(1912, 40000, 500);
	}

	@Test
	public void surrenderValueOfEachCase() throws Exception {
		// before inception, the receipts less 7.5% two years after the first
		assertEquals(92500, surrenderValue(1911, StatusType.ACTIVE, AnnuityInceptionType.DEFERRED, -100), 1e-6);
		// after it, 3 annual payouts of the 5-year guarantee and 320/360 of one more, at 10% a year over 3 years
		assertEquals((1000 * 320 / 360d + 3000) / Math.pow(1.1, 3), surrenderValue(1912, StatusType.ACTIVE, AnnuityInceptionType.DEFERRED, 400), 1e-6);
		// never activated: the receipts in full
		assertEquals(100000, surrenderValue(1913, StatusType.PENDING, AnnuityInceptionType.DEFERRED, 100), 1e-6);
	}

	/**
	 * A settlement that pays nothing leaves no transaction open: a later save commits at once.
	 */
	@Test
	public void settlingNothingEndsItsTransaction() throws Exception {
		new AnnuitySurrenderBean().processSurrenderSettlement();
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PaymentAdviceEntity advice = new PaymentAdviceEntity();
		advice.setPaymentAdviceID(192);
		advice.setModuleReference("ASB-OPEN");
		dataServer.saveData(advice);
		dataServer.rollbackTransaction();
		PaymentAdviceEntity criteria = new PaymentAdviceEntity();
		criteria.setModuleReference("ASB-OPEN");
		assertFalse(dataServer.findData(criteria).isEmpty());
	}

	/**
	 * The agreed value loadPolicy computes for a policy of proposal ASB-PROP, inception the given
	 * days ago (negative: ahead), an annuity of 1,000 and a 5-year guarantee paid annually.
	 */
	private static double surrenderValue(long policyID, StatusType status, AnnuityInceptionType inceptionType, int daysAgo) throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PolicyEntity policy = new PolicyEntity();
		policy.setPolicyID(policyID);
		policy.setPolicyNumber("ASB/" + policyID);
		policy.setProposalNumber("ASB-PROP");
		policy.setStatus(status);
		policy.setAnnuityInceptionType(inceptionType);
		policy.setAnnuity(1000);
		policy.setInceptionDate(new Date(System.currentTimeMillis() - daysAgo * DAY));
		dataServer.saveData(policy);
		PolicyHolderEntity holder = new PolicyHolderEntity();
		holder.setPolicyHolderID(policyID);
		holder.setPolicyID(policyID);
		holder.setGuaranteedPeriod(5);
		holder.setFrequencyTypeID(19);
		dataServer.saveData(holder);
		AnnuitySurrenderBean bean = new AnnuitySurrenderBean();
		bean.getSurrender().setPolicyNumber("ASB/" + policyID);
		bean.loadPolicy();
		return bean.getSurrender().getAgreedSurrenderValue();
	}

	private static void receipt(long number, double amount, int daysAgo) throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ReceiptEntity receipt = new ReceiptEntity();
		receipt.setReceiptNumber("ASB-" + number);
		receipt.setAmount(amount);
		receipt.setPaymentDate(new Date(System.currentTimeMillis() - daysAgo * DAY));
		dataServer.saveData(receipt);
		ReceiptAdviceMapEntity map = new ReceiptAdviceMapEntity();
		map.setReceiptAdviceMapID(number);
		map.setPaymentAdviceID(191);
		map.setReceiptNumber("ASB-" + number);
		map.setReceiptAmount(amount);
		dataServer.saveData(map);
	}
}
