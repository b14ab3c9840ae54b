package com.pelbevo.projects.binding;

import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

/**
 * Hands out the data server. The server keeps no state of its own: the open transaction belongs
 * to the calling thread, so every bean of one request shares it.
 */
public class FinanceServiceLocator {

	private static final FinultimatePersistenceRemote PERSISTENCE_MANAGER = new FinultimatePersistenceBean();

	public static FinultimatePersistenceRemote locateFinancePersistenceManager() {
		return PERSISTENCE_MANAGER;
	}

	public static FinultimatePersistenceRemote locateCommonsPersistenceManager() {
		return PERSISTENCE_MANAGER;
	}
}
