/*
 * Tests rules of the journal and partner control account beans directly against the in-memory
 * database. Before each test, the base currency is set to XNG and one current period is stored.
 * The journal helper builds an automatic 100 XNG posting from 1001 to 2001. Rows are read back by
 * narration to show which journals were stored.
 */
package com.quametro.finance.gledger.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.crm.entities.PartnerType;
import com.pelbevo.dynamo.setup.entities.CurrencyEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.entities.ApplicationPropertyEntity;
import com.quametro.finance.gledger.entities.AccountingPeriodEntity;
import com.quametro.finance.gledger.entities.GLJournalEntity;
import com.quametro.finance.gledger.entities.JournalPostingType;
import com.quametro.finance.gledger.entities.PatnerControlAccountCodeEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the journal and partner mapping jobs that their page tests do not reach.
 */
public class GLEntryBeansTest {

	static {
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	/**
	 * Every test and helper reads and writes through this one persistence manager.
	 */
	private final FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

	/**
	 * Base currency XNG and the only current period, closing on 31/12/2030 with ten days of grace.
	 */
	@Before
	public void referenceRows() throws Exception {
		CurrencyEntity currency = new CurrencyEntity();
		currency.setCurrencyCode("XNG");
		// updateData on the currency and on the setting puts the rows in place on every run,
		// whether or not they already exist.
		dataServer.updateData(currency);
		ApplicationPropertyEntity setting = new ApplicationPropertyEntity();
		setting.setPropertyKey("base_currency_code");
		setting.setPropertyValue("XNG");
		dataServer.updateData(setting);
		// All periods are deleted first, so P2030 is the only current period.
		dataServer.deleteData(new AccountingPeriodEntity());
		AccountingPeriodEntity period = new AccountingPeriodEntity();
		period.setAccountingPeriodID(3001);
		period.setPeriodName("P2030");
		period.setCurrentPeriodFlag(1);
		period.setGraceDurationDays(10);
		// With 10 grace days, 28/12/2030 falls within ten days of this closing date and 01/12/2030
		// does not; the batch test below relies on this.
		period.setPeriodClosingDate(DateUtil.toUtilDate("31/12/2030"));
		dataServer.saveData(period);
	}

	private static GLJournalEntity journal(String narration, String transactionDate) throws Exception {
		GLJournalEntity journal = new GLJournalEntity();
		journal.setNarration(narration);
		journal.setTransactCurrencyCode("XNG");
		journal.setTransactAmount(100);
		journal.setAccountCodeToDebit("1001");
		journal.setAccountCodeToCredit("2001");
		journal.setTransactionDate(DateUtil.toUtilDate(transactionDate));
		journal.setJournalPostingType(JournalPostingType.AUTOMATIC);
		return journal;
	}

	/**
	 * Counts stored journals with this exact narration, whatever transaction they were saved in.
	 */
	private int journalsNarrated(String narration) throws Exception {
		GLJournalEntity criteria = new GLJournalEntity();
		criteria.setNarration(narration);
		return dataServer.findData(criteria).size();
	}

	@Test
	public void anIncompleteJournalIsNotQueued() throws Exception {
		GLJournalEntryBean bean = new GLJournalEntryBean();
		bean.setJournal(journal("No source", "28/12/2030"));
		// Transaction type, year, period and subledger are all set but no source is given, so the
		// journal is still incomplete.
		bean.getJournal().setTransactionTypeID(96);
		bean.getJournal().setFinancialYearID(-1);
		bean.getJournal().setAccountingPeriodID(-1);
		bean.getJournal().setDebitSubledgerReference("S1");
		bean.addJournal();
		// The refused journal stays in the form with its narration, so the user can complete it.
		assertTrue(bean.getJournalList().isEmpty());
		assertEquals("No source", bean.getJournal().getNarration());
	}

	@Test
	public void aBatchWhoseLastPostingFailsLeavesNoJournalSaved() throws Exception {
		GLJournalEntryBean bean = new GLJournalEntryBean();
		bean.addJournal(journal("Batch inside grace", "28/12/2030"));
		bean.addJournal(journal("Batch before grace", "01/12/2030"));
		// The second journal is dated before the grace window, so its posting fails after the
		// first one has been handled.
		bean.saveJournal();
		// the failed batch is rolled back at once: no row is left in an open transaction
		assertEquals(0, journalsNarrated("Batch inside grace"));
		// what the end of the request does with a transaction left open
		FinultimatePersistenceBean.closeThreadTransaction();
		assertEquals(0, journalsNarrated("Batch inside grace") + journalsNarrated("Batch before grace"));
		// Both journals stay in the bean's list after the failure.
		assertEquals(2, bean.getJournalList().size());
	}

	@Test
	public void aPartnerTypeAddedAgainFromAFreshFormUpdatesItsRow() throws Exception {
		// Starts with no mappings, so the count below includes only the two saves of this loop.
		dataServer.deleteData(new PatnerControlAccountCodeEntity());
		for (String groupCode : new String[] { "101", "102" }) {
			// A new bean on each pass mimics a fresh form that does not know about the row already
			// saved.
			PatnerControlAccountCodeBean bean = new PatnerControlAccountCodeBean();
			bean.getPatnerControlAccount().setPartnerType(PartnerType.AGENT);
			bean.getPatnerControlAccount().setAccountGroupID(999);
			bean.getPatnerControlAccount().setGroupAcctCode(groupCode);
			bean.addPatnerControlAccount();
			bean.savePatnerControlAccountList();
		}
		PatnerControlAccountCodeEntity criteria = new PatnerControlAccountCodeEntity();
		criteria.setPartnerType(PartnerType.AGENT);
		assertEquals(1, dataServer.findData(criteria).size());
		// The one AGENT row holds the group code from the later save.
		assertEquals("102", ((PatnerControlAccountCodeEntity) dataServer.findData(criteria).get(0)).getGroupAcctCode());
	}
}
