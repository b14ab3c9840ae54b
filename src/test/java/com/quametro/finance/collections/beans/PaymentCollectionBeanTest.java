/*
 * Tests saving a payment advice with its receipts through the collection bean, reading the rows
 * back through the persistence manager. The first test covers numbering, updating on a second save
 * and the receipt list. The second covers a save that fails inside an explicit transaction, is
 * rolled back, and is then retried.
 */
package com.quametro.finance.collections.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.sql.SQLException;
import java.util.ArrayList;

import org.junit.Test;

public class PaymentCollectionBeanTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void aSavedAdviceGetsANumberAndKeepsItsReceipts() throws Exception {
		PaymentCollectionBean bean = new PaymentCollectionBean();
		PaymentAdviceEntity advice = new PaymentAdviceEntity();
		advice.setModuleReference("PCB-ORD-1");
		advice.setAmount(500);
		ReceiptEntity receipt = new ReceiptEntity();
		receipt.setAmount(200);
		bean.getReceiptList().add(receipt);
		// The receipt was added to the bean's own list, so the save is expected to store it with
		// the advice.
		bean.savePaymentAdvice(advice, null);
		String adviceNumber = advice.getPaymentAdviceNumber();
		assertTrue(adviceNumber.startsWith("ZAD/"));
		assertTrue(bean.isReceiptGenerated());

		// Saving again updates the same advice and adds no receipt.
		advice.setAmount(600);
		bean.savePaymentAdvice(advice, null);
		// The second save keeps the number given by the first, so it updates the same advice
		// rather than creating a new one.
		assertEquals(adviceNumber, advice.getPaymentAdviceNumber());
		PaymentAdviceEntity criteria = new PaymentAdviceEntity();
		criteria.setModuleReference("PCB-ORD-1");
		assertEquals(600, ((PaymentAdviceEntity) FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria).get(0)).getAmount(), 0);

		// The list is emptied first, so the size checked below counts only the receipts loaded for
		// the advice.
		bean.setReceiptList(new ArrayList<>());
		bean.viewReceiptsOfAdvice(advice);
		assertEquals(1, bean.getReceiptList().size());
		assertEquals(200, bean.getReceiptList().get(0).getAmount(), 0);
	}

	@Test
	public void aReceiptRolledBackWithItsTransactionIsSavedOnTheRetry() throws Exception {
		PaymentCollectionBean bean = new PaymentCollectionBean();
		PaymentAdviceEntity advice = new PaymentAdviceEntity();
		advice.setModuleReference("PCB-ORD-2");
		advice.setAmount(300);
		ReceiptEntity receipt = new ReceiptEntity();
		receipt.setAmount(300);
		// A char array of 101 NUL characters with each one replaced gives 101 letters A, which is
		// longer than the payer column allows.
		receipt.setPayer(new String(new char[101]).replace('\0', 'A'));
		bean.getReceiptList().add(receipt);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		// The failing save runs inside a transaction the test opens, so it can be rolled back in
		// the catch block.
		dataServer.beginTransaction();
		try {
			bean.savePaymentAdvice(advice, null);
			fail("a payer longer than its column is refused");
		} catch (SQLException ex) {
			// The receipt object is kept after the rollback; the retry below has to store it even
			// though the first attempt failed.
			dataServer.rollbackTransaction();
		}

		// The user shortens the payer and saves again: the receipt is stored and mapped.
		receipt.setPayer("Ama Mensah");
		dataServer.beginTransaction();
		bean.savePaymentAdvice(advice, null);
		// The mapping is read only after the transaction ends.
		dataServer.endTransaction();
		bean.setReceiptList(new ArrayList<>());
		bean.viewReceiptsOfAdvice(advice);
		assertEquals(1, bean.getReceiptList().size());
		assertEquals("Ama Mensah", bean.getReceiptList().get(0).getPayer());
	}
}
