/*
 * Tests PolicyUnderwritingBean on an in-memory database. Frequency, product, client, policy and
 * holder are saved through the persistence service. The policy is then searched back with its
 * joined descriptions, and its annuity account is computed twice: once from a past inception date
 * and once from a future one.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.insure.products.dataobjects.AnnuityProductTypeEntity;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityFrequencyType;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.Calendar;

import org.junit.Test;

public class PolicyUnderwritingBeanTest {

	static {
		// Set in the static initializer so it is in place before the persistence service is first
		// located. DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections,
		// and MODE=Oracle makes H2 accept Oracle-style SQL.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * A quarterly annuity of 1,000 escalating 10% a year, started 25 months and 3 days ago, has
	 * paid 8 instalments: 3 of 1,000, 4 of 1,100 and the one at 24 months of 1,210.
	 */
	@Test
	public void findsThePolicyWithItsDetailsAndComputesItsAccount() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// ID 71 ties the records together: the policy's product type and the holder's frequency
		// type are both 71. Client code PUB7101 and policy ID 7101 tie client, policy and holder.
		AnnuityFrequencyType quarterly = new AnnuityFrequencyType();
		quarterly.setFrequencyTypeID(71);
		quarterly.setFrequencyTypeName("Quarterly");
		quarterly.setNumberOfInstalments(4);
		dataServer.saveData(quarterly);
		AnnuityProductTypeEntity product = new AnnuityProductTypeEntity();
		product.setProductTypeID(71);
		product.setProductTypeCode("Q7");
		product.setProductTypeDesc("Guaranteed annuity");
		dataServer.saveData(product);
		ClientRecordEntity client = new ClientRecordEntity();
		client.setClientID(7101);
		client.setClientCode("PUB7101");
		client.setClientName("Yaw Darko");
		dataServer.saveData(client);
		Calendar inception = Calendar.getInstance();
		inception.add(Calendar.MONTH, -25);
		// The three extra days take the start past the exact 25-month mark.
		inception.add(Calendar.DAY_OF_MONTH, -3);
		PolicyEntity policy = new PolicyEntity();
		policy.setPolicyID(7101);
		policy.setPolicyNumber("PUB/7101");
		policy.setClientCode("PUB7101");
		policy.setProductTypeID(71);
		policy.setAnnuity(1000);
		policy.setInceptionDate(inception.getTime());
		dataServer.saveData(policy);
		PolicyHolderEntity holder = new PolicyHolderEntity();
		holder.setPolicyHolderID(7101);
		holder.setPolicyID(7101);
		holder.setFrequencyTypeID(71);
		holder.setAnnualEscalationRate(10);
		dataServer.saveData(holder);

		PolicyUnderwritingBean bean = new PolicyUnderwritingBean();
		PolicyEntity found = bean.searchPolicyByPolicyNumber("PUB/7101");
		assertEquals("Yaw Darko", found.getClientName());
		assertEquals("Guaranteed annuity", found.getProductTypeDesc());
		assertEquals("Quarterly", found.getPolicyHolder().getAnnuityFrequencyDesc());
		// The right number with a client code matching no saved client gives null.
		assertNull(bean.searchPolicyByPolicyNoAndClientCode("PUB/7101", "PUB404"));

		bean.computeAnnuityAccountStatus(found);
		assertEquals(25, found.getPolicyMonths());
		// 25 months count as 2 whole years.
		assertEquals(2, found.getPolicyAge());
		assertEquals(8, found.getInstalmentPayments());
		assertEquals(8610, found.getTotalAnnuityPayoutToDate(), 1e-6);

		// Three years later puts inception about ten months and 27 days in the future. There, no
		// instalment is due and the payout is zero.
		inception.add(Calendar.YEAR, 3);
		found.setInceptionDate(inception.getTime());
		bean.computeAnnuityAccountStatus(found);
		assertEquals(0, found.getInstalmentPayments());
		assertEquals(0, found.getTotalAnnuityPayoutToDate(), 0);
	}
}
