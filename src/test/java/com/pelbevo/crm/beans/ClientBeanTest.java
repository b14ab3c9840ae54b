/*
 * Saves client CLB101 and one beneficiary linked to it by client code. It then checks that
 * ClientBean loads the record with that beneficiary attached and returns it as the non-spouse
 * beneficiary. It also checks that an unknown code returns null and clears the record left by the
 * earlier load.
 */
package com.pelbevo.crm.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbevo.crm.entities.ClientBeneficiaryEntity;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Test;

public class ClientBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void loadingByCodeSetsTheClientRecordWithItsBeneficiaries() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ClientRecordEntity client = new ClientRecordEntity();
		client.setClientID(101);
		client.setClientCode("CLB101");
		client.setClientName("Ada Okafor");
		dataServer.saveData(client);
		ClientBeneficiaryEntity beneficiary = new ClientBeneficiaryEntity();
		beneficiary.setBeneficiaryID(101);
		beneficiary.setClientCode("CLB101");
		beneficiary.setFirstName("Obi");
		dataServer.saveData(beneficiary);

		ClientBean clientBean = new ClientBean();
		// The beneficiary shares only the client code with the client, so the bean must join on
		// code, not ID.
		clientBean.loadClientRecordByClientCode("CLB101");
		assertEquals("Ada Okafor", clientBean.getClientRecord().getClientName());
		assertEquals("Obi", clientBean.getClientRecord().getBeneficiaryList().get(0).getFirstName());
		assertEquals("Obi", clientBean.loadNonSpouseClientBeneficiary("CLB101").getFirstName());

		// CLB404 was never saved; the second assert shows a failed load also resets the bean's
		// current record.
		assertNull(clientBean.loadClientRecordByClientCode("CLB404"));
		assertNull(clientBean.getClientRecord());
	}
}
