/*
 * Runs as a Quartz job that takes an EquityDividendBean from the job's data map and sets the
 * bean's dividend closure date to the current time. It then runs the bean's criteria search and,
 * for each entity in the bean's dividend list, raises a debit advice and processes payment. A
 * failure on one dividend does not stop the others; the job reports failure only after the loop
 * ends.
 */
package com.pelbevo.bi.projects.scheduler;

import com.pelbevo.finance.investment.beans.EquityDividendBean;
import com.pelbevo.finance.investment.dataobjects.EquityDividendEntity;

import java.util.Date;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

public class DividendScheduleJob implements StatefulJob {
    private EquityDividendBean equityDividendBean;

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        try {
            // A missing map entry gives null here, which fails on the next line and is wrapped by
            // the outer catch.
            equityDividendBean = (EquityDividendBean) context.getJobDetail().getJobDataMap().get("equityDividendBean");
            equityDividendBean.getEquityDividend().setClosureDate(new Date());
            equityDividendBean.findEquityDividendByCriteria();
            Exception failure = null;
            for (EquityDividendEntity equityDividend : equityDividendBean.getEquityDividendList()) {
                try {
                    equityDividendBean.raiseDebitAdvice(equityDividend);
                    equityDividendBean.processPayment();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Only the last failure is kept and wrapped; earlier failures are only
                    // printed.
                    failure = ex;
                }
            }
            if (failure != null) {
                throw new JobExecutionException(failure);
            }
        } catch (JobExecutionException ex) {
            // Rethrown as is, so the wrapped failure from the loop is not wrapped a second time.
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new JobExecutionException(ex);
        }
    }

    public EquityDividendBean getEquityDividendBean() {
        return equityDividendBean;
    }

    public void setEquityDividendBean(EquityDividendBean equityDividendBean) {
        this.equityDividendBean = equityDividendBean;
    }
}
