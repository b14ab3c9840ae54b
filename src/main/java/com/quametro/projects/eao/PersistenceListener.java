package com.quametro.projects.eao;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

/**
 * Opens the database when the program starts (the tables are made or brought up to date then)
 * and closes it when the program stops. After each request it rolls back a transaction that the
 * request began and left open, so that the next request on the same thread does not join it.
 */
public class PersistenceListener implements ServletContextListener, ServletRequestListener {

	@Override
	public void contextInitialized(ServletContextEvent event) {
		FinultimatePersistenceBean.getEntityManagerFactory();
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		FinultimatePersistenceBean.getEntityManagerFactory().close();
	}

	@Override
	public void requestInitialized(ServletRequestEvent event) {
		FinultimatePersistenceBean.closeThreadTransaction();
	}

	@Override
	public void requestDestroyed(ServletRequestEvent event) {
		FinultimatePersistenceBean.closeThreadTransaction();
	}
}
