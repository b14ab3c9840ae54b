/*
 * Looks up account sections by ID through the finance data server, and when a debit section is
 * picked from a menu it refills the group menu of the session's GLAccountGroupBean. That group
 * bean is taken from session scope, or created and registered there first, so the page reading
 * drGroupItemList sees the list loaded here.
 */
package com.quametro.finance.gledger.beans;

import com.quametro.finance.gledger.entities.GLAccountSectionEntity;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * Session-scoped lookup of GL account sections.
 */
@SessionScoped
@ManagedBean(name="glAccountSectionBean")
public class GLAccountSectionBean implements Serializable {

	public GLAccountSectionBean() {
		super();
	}

	/**
	 * Returns the section with this ID, or null (also for ID 0).
	 */
	public GLAccountSectionEntity findAccountSection(int accountSectionID) {
		GLAccountSectionEntity section = null;
		GLAccountSectionEntity criteria = new GLAccountSectionEntity();
		criteria.setAccountSectionID(accountSectionID);
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			List<AbstractEntity> entityList = dataServer.findData(criteria);
			// The server is queried even for ID 0, and only this check turns that case into null;
			// when several rows come back, only the first counts.
			if(accountSectionID != 0 && entityList.size() > 0){
				section = (GLAccountSectionEntity)entityList.get(0);
			}
		} catch (Exception ex) {
			// A failed query is printed and ends as null, the same result as no match.
			ex.printStackTrace();
		}
		return section;
	}

	/**
	 * A debit section was chosen: the group menu of the group bean is loaded for it.
	 */
	public void debitAcctSectionMenuSelected(int accountSectionID) {
		// Reusing the session instance matters, because a group bean made here and not registered
		// would hold a menu that no page reads.
		GLAccountGroupBean accountGroupBean = (GLAccountGroupBean)CommonBean.getBeanFromContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class);
		if(accountGroupBean == null){
			accountGroupBean = new GLAccountGroupBean();
			CommonBean.setBeanToContext("#{sessionScope.glAccountGroupBean}", GLAccountGroupBean.class, accountGroupBean);
		}
		// This replaces drGroupItemList with a new list rather than adding to it, so groups of the
		// previous section never linger.
		accountGroupBean.loadDRSectionGroupItems(accountSectionID);
	}
}
