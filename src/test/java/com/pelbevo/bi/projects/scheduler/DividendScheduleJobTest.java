/*
 * Seeds a fund, a stock, the fund's NGN holding of that stock and two dividends of 800 each, one
 * closing now and one a day later. It then starts the dividend schedule listener, fires its job at
 * once and polls the fund ledger until the job has written to it. The checks show that only the
 * dividend closing today was collected: one equity-transaction ledger line of 800, fund inflows of
 * 800, a payment advice DIV/9301 in the holding's currency mapped to a receipt of 800, and no
 * advice for DIV/9302.
 */
package com.pelbevo.bi.projects.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.finance.investment.dataobjects.EquityDividendEntity;
import com.pelbevo.finance.investment.dataobjects.EquityMandateItemEntity;
import com.pelbevo.finance.investment.dataobjects.EquityStockEntity;
import com.pelbevo.finance.investment.dataobjects.FundLedgerEntity;
import com.pelbevo.finance.investment.dataobjects.InvestmentFundEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.PaymentAdviceEntity;
import com.quametro.finance.collections.entities.ReceiptAdviceMapEntity;
import com.quametro.finance.gledger.entities.FundTransactionSource;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.impl.StdSchedulerFactory;

public class DividendScheduleJobTest {

	static {
		// Set in the static initializer so the URL is in place before the persistence bean is
		// first used; DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive between connections,
		// so the rows saved here are still there for the job.
		System.setProperty(FinultimatePersistenceBean.DATABASE_URL_PROPERTY, "jdbc:h2:mem:unit;MODE=Oracle;DB_CLOSE_DELAY=-1");
	}

	@Test
	public void theScheduledJobCollectsTheDividendClosingTodayIntoTheHoldingFund() throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		InvestmentFundEntity fund = new InvestmentFundEntity();
		fund.setInvestmentFundID(9301);
		fund.setInvestmentFundName("Dividend fund");
		dataServer.saveData(fund);
		EquityStockEntity stock = new EquityStockEntity();
		stock.setEquityStockID(9301);
		stock.setEquityStockName("Zenith");
		dataServer.saveData(stock);
		EquityMandateItemEntity holding = new EquityMandateItemEntity();
		holding.setFundRequestID(9301);
		holding.setEquityStockID(9301);
		holding.setInvestmentFundID(9301);
		holding.setCurrencyCode("NGN");
		dataServer.saveData(holding);
		// Day 0 and day 1 give dividends 9301 and 9302, closing now and 86,400,000 ms (one day)
		// later, so only 9301 closes today.
		for (int day = 0; day < 2; day++) {
			EquityDividendEntity dividend = new EquityDividendEntity();
			dividend.setEquityDividendID(9301 + day);
			dividend.setEquityStockID(9301);
			dividend.setClosureDate(new Date(System.currentTimeMillis() + day * 86400000L));
			dividend.setNetDividendAmount(800);
			dataServer.saveData(dividend);
		}

		// The listener is started with a null event because this test has no servlet context.
		DividendScheduleListener listener = new DividendScheduleListener();
		listener.contextInitialized(null);
		FundLedgerEntity ledgerCriteria = new FundLedgerEntity();
		ledgerCriteria.setInvestmentFundID(9301);
		List<AbstractEntity> ledgerList;
		try {
			// Fires the job now instead of waiting for its schedule; it runs on a scheduler
			// thread, so its rows appear some time later.
			StdSchedulerFactory.getDefaultScheduler().triggerJob(JobKey.jobKey(DividendScheduleListener.JOB_NAME));
			// Polls at most 100 times, 100 ms apart (about ten seconds), and stops at the first
			// non-empty result; if it never fills, get(0) below fails.
			for (int wait = 0; (ledgerList = dataServer.findData(ledgerCriteria)).isEmpty() && wait < 100; wait++) {
				Thread.sleep(100);
			}
		} finally {
			// In finally so the listener is shut down even when triggering or polling throws.
			listener.contextDestroyed(null);
		}

		FundLedgerEntity ledger = (FundLedgerEntity) ledgerList.get(0);
		assertEquals(800, ledger.getAmount(), 0.001);
		assertEquals(FundTransactionSource.EQUITY_TRAN, ledger.getTransactionSource());
		assertEquals(800, ((InvestmentFundEntity) dataServer.findData(fund).get(0)).getTotalInflows(), 0.001);
		PaymentAdviceEntity adviceCriteria = new PaymentAdviceEntity();
		adviceCriteria.setModuleReference("DIV/9301");
		PaymentAdviceEntity advice = (PaymentAdviceEntity) dataServer.findData(adviceCriteria).get(0);
		assertEquals("NGN", advice.getCurrencyCode());
		ReceiptAdviceMapEntity mapCriteria = new ReceiptAdviceMapEntity();
		mapCriteria.setPaymentAdviceID(advice.getPaymentAdviceID());
		assertEquals(800, ((ReceiptAdviceMapEntity) dataServer.findData(mapCriteria).get(0)).getReceiptAmount(), 0.001);
		adviceCriteria.setModuleReference("DIV/9302");
		// No advice for 9302 shows that tomorrow's dividend was skipped.
		assertTrue(dataServer.findData(adviceCriteria).isEmpty());
	}
}
