package com.pelbevo.bi.projects.scheduler;

import com.pelbevo.finance.investment.beans.EquityDividendBean;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Starts the program's Quartz scheduler (its default in-memory store) with the dividend job, run
 * once a day at 01:00 on the dividends closing that day, and shuts it down with the program.
 */
public class DividendScheduleListener implements ServletContextListener {

	public static final String JOB_NAME = "dividendScheduleJob";

	private Scheduler scheduler;

	@Override
	public void contextInitialized(ServletContextEvent event) {
		JobDataMap jobDataMap = new JobDataMap();
		jobDataMap.put("equityDividendBean", new EquityDividendBean());
		try {
			scheduler = StdSchedulerFactory.getDefaultScheduler();
			scheduler.scheduleJob(JobBuilder.newJob(DividendScheduleJob.class).withIdentity(JOB_NAME).usingJobData(jobDataMap).build(),
					TriggerBuilder.newTrigger().withSchedule(CronScheduleBuilder.dailyAtHourAndMinute(1, 0)).build());
			scheduler.start();
		} catch (SchedulerException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		try {
			scheduler.shutdown();
		} catch (SchedulerException ex) {
			ex.printStackTrace();
		}
	}
}
