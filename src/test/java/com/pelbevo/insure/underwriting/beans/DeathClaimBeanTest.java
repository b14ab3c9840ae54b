/*
 * Tests the loss reserve that DeathClaimBean.loadPolicy sets in two cases. Both policies are
 * pending and share proposal DCB-PROP, so the only difference between them is the surrender row
 * saved for policy 292.
 */
package com.pelbevo.insure.underwriting.beans;

import static org.junit.Assert.assertEquals;

import com.pelbevo.insure.claims.dataobjects.AnnuitySurrenderEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.dataobjects.PolicyEntity;
import com.pelbevo.insure.underwriting.dataobjects.PolicyHolderEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.Date;

import org.junit.Test;

/**
 * The claim reserve of the cases that the page test does not take.
 */
public class DeathClaimBeanTest {

	static {
		// Set in the static initializer, before any persistence manager is located.
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, so each
		// save stays visible to the bean.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * A policy never activated reserves the receipts of its proposal (2,500); a policy with a
	 * surrender gets no claim.
	 */
	@Test
	public void reserveOfAPolicyNotActiveOrSurrendered() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		PaymentAdviceEntity advice = new PaymentAdviceEntity();
		advice.setPaymentAdviceID(291);
		advice.setModuleReference("DCB-PROP");
		dataServer.saveData(advice);
		// The two receipt maps of advice 291 add up to the expected reserve: 1,000 + 1,500 =
		// 2,500.
		for (long mapID = 2911; mapID <= 2912; mapID++) {
			ReceiptAdviceMapEntity map = new ReceiptAdviceMapEntity();
			map.setReceiptAdviceMapID(mapID);
			map.setPaymentAdviceID(291);
			map.setReceiptAmount(mapID == 2911 ? 1000 : 1500);
			dataServer.saveData(map);
		}
		// A surrender on DCB/292 is what zeroes that policy's reserve.
		AnnuitySurrenderEntity surrender = new AnnuitySurrenderEntity();
		surrender.setSurrenderID(292);
		surrender.setPolicyNumber("DCB/292");
		dataServer.saveData(surrender);

		assertEquals(2500, lossReserve(291, dataServer), 1e-6);
		// A zero delta, because no claim means a reserve of exactly 0.
		assertEquals(0, lossReserve(292, dataServer), 0);
	}

	/**
	 * The loss reserve that loadPolicy sets on a pending policy of proposal DCB-PROP, started a
	 * hundred days ago.
	 */
	private static double lossReserve(long policyID, FinultimatePersistenceRemote dataServer) throws Exception {
		PolicyEntity policy = new PolicyEntity();
		policy.setPolicyID(policyID);
		policy.setPolicyNumber("DCB/" + policyID);
		policy.setProposalNumber("DCB-PROP");
		policy.setStatus(StatusType.PENDING);
		// The 100L keeps the product in long: 100 × 86,400,000 = 8,640,000,000 ms, beyond the int
		// range.
		policy.setInceptionDate(new Date(System.currentTimeMillis() - 100L * 24 * 60 * 60 * 1000));
		dataServer.saveData(policy);
		PolicyHolderEntity holder = new PolicyHolderEntity();
		holder.setPolicyHolderID(policyID);
		holder.setPolicyID(policyID);
		dataServer.saveData(holder);
		DeathClaimBean bean = new DeathClaimBean();
		bean.getDeathClaim().setPolicyNumber("DCB/" + policyID);
		bean.loadPolicy();
		return bean.getDeathClaim().getLossReserve();
	}
}
