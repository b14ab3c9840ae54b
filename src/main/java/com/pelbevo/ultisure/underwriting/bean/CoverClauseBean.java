/*
 * Session-scoped JSF bean that edits the cover clauses attached to a cover type. The page fills
 * the current clause and addCoverClause puts it into the in-memory list, while coverClauseSelected
 * copies a list row back into the current clause. deleteCoverClause and saveCoverClauseList push
 * changes to the persistence server, where a clause ID above 0 marks a stored row and 0 marks a
 * new one. loadCoverClause refills the list from the server by cover type code. Delete, save and
 * the no-argument load report failures through the request-scoped ApplicationMessageBean, creating
 * it when missing.
 */
package com.pelbevo.ultisure.underwriting.bean;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.CoverClauseEntity;
import com.pelbevo.ultisure.insurance.types.WordingType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

@SessionScoped
@ManagedBean(name = "coverClauseBean")
public class CoverClauseBean
{
	/**
	 * Application property that supplies the ID for each newly saved clause.
	 */
	private static final String COVER_CLAUSE_ID_KEY = "cver_claus_id";
	/**
	 * The clause being edited or selected; addCoverClause and a successful deleteCoverClause act
	 * on it and then replace it with a fresh empty clause.
	 */
	private CoverClauseEntity clause;
	private List<CoverClauseEntity> clauseList;
	/**
	 * Wording type choices for the page, filled by the constructor with PLAIN_TEXT and TEMPLATE,
	 * each labelled by its toString.
	 */
	private List<SelectItem> wordingTypeItemList;
	
	public CoverClauseBean()
	{
		clause = new CoverClauseEntity();
		clauseList = new ArrayList<>();
		wordingTypeItemList = new ArrayList<>();
		
		SelectItem item = new SelectItem();
		item.setValue(WordingType.PLAIN_TEXT);
		item.setLabel(WordingType.PLAIN_TEXT.toString());
		wordingTypeItemList.add(item);
		
		item = new SelectItem();
		item.setValue(WordingType.TEMPLATE);
		item.setLabel(WordingType.TEMPLATE.toString());
		wordingTypeItemList.add(item);
	}
	
	/**
	 * Matching uses CoverClauseEntity's equals. With list [A, B] and a clause equal to B, indexOf
	 * gives 1 and slot 1 is overwritten, so editing a selected row adds no duplicate; any other
	 * clause is appended. Nothing reaches the database until saveCoverClauseList.
	 */
	public String addCoverClause()
	{
		if(!clauseList.contains(clause))
		{
			clauseList.add(clause);
		}
		else
		{
			int index = getClauseList().indexOf(getClause());
			clauseList.set(index, clause);
		}
		
		// A new empty clause clears the form, so the next add does not reuse the object now held
		// in the list.
		clause = new CoverClauseEntity();
		
		return "";
	}
	
	public String deleteCoverClause()
	{
		ApplicationMessageBean applicationMessageBean;
		applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);

		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("", "");
		
		try
		{
			// Only a clause already in the list is removed. The database delete runs only for a
			// stored clause (ID above 0), using a criteria that carries just the ID; otherwise the
			// row is only dropped from the list.
			if(getClauseList().contains(getClause()))
			{
				if(getClause().getClauseID() > 0)
				{
					FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
					CoverClauseEntity criteria = new CoverClauseEntity();
					criteria.setClauseID(getClause().getClauseID());
					
					dataServer.deleteData((AbstractEntity) criteria);
				}
				
				//Now remove from the list.
				getClauseList().remove(getClause());
				setClause(new CoverClauseEntity());
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		return "";
	}
	
	public String saveCoverClauseList()
	{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		ApplicationPropertyBean appPropBean;
		appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class);

		if(appPropBean == null)
		{
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{sessionScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}

		ApplicationMessageBean applicationMessageBean;
		applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);

		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("", "");
		
		// All writes run in one transaction. Only an SQLException escaping the loop triggers a
		// rollback, and it also stops the remaining clauses; any other exception is only reported.
		// endTransaction runs after either catch.
		dataServer.beginTransaction();
		
		try
		{
			for(CoverClauseEntity clause : getClauseList())
			{
				// A stored clause is updated and a new one gets an ID and is saved. For example,
				// with IDs 5 and 0, the first is updated and the second receives the next ID.
				// insurePU is selected before each write.
				if(clause.getClauseID() > 0)
				{
					dataServer.setSelectedTnsName("insurePU");
					dataServer.updateData((AbstractEntity) clause);
				}
				else
				{
					try
					{
						// The next ID comes from property cver_claus_id, defaulting to "1", and
						// must parse as an int. A failure affects only this clause; it is reported,
						// the clause is left marked as new, and the loop goes on.
						int clauseID = Integer.parseInt(appPropBean.getValue(COVER_CLAUSE_ID_KEY, "1", true));
						clause.setClauseID(clauseID);
						dataServer.setSelectedTnsName("insurePU");
						dataServer.saveData((AbstractEntity) clause);
					}
					catch(Exception ex)
					{
						// Resetting to 0 keeps the clause marked as new, so the next save tries it
						// again. Because this catch takes Exception, an SQLException from saveData
						// stays here and never reaches the rollback below.
						clause.setClauseID(0);
						applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
						ex.printStackTrace();
					}
				}
			}
		}
		catch(SQLException ex)
		{
			dataServer.rollbackTransaction();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		catch(Exception ex)
		{
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}
		
		dataServer.endTransaction();
		
		return "";
	}
	
	/**
	 * The row index from the event picks the list entry, which becomes the current clause. It is
	 * the same object, so edits to the current clause change that entry.
	 * CommonBean.deselectOtherItems is then given the clause and the list.
	 */
	public void coverClauseSelected(ValueChangeEvent vce)
	{
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		clause = clauseList.get(rowIndex);
		
		CommonBean.deselectOtherItems(clause, clauseList);
	}
	
	/**
	 * Filters by the cover type code already on the current clause, and a blank code leaves the
	 * list empty without a query. The list is replaced before the query, so a failure leaves it
	 * empty and reports the message. The current clause is kept.
	 */
	public String loadCoverClause()
	{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		clauseList = new ArrayList<>();
		CoverClauseEntity coverClause;
		
		ApplicationMessageBean applicationMessageBean;
		applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);

		if(applicationMessageBean == null)
		{
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("", "");
		
		try
		{
			CoverClauseEntity criteria = new CoverClauseEntity();
			if(clause.getCoverTypeCode().trim().length() > 0)
			{
				criteria.setCoverTypeCode(clause.getCoverTypeCode());
				List<AbstractEntity> baseCoverClauseList = dataServer.findData(criteria);
				for(AbstractEntity baseCoverClause : baseCoverClauseList)
				{
					coverClause = (CoverClauseEntity) baseCoverClause;
					clauseList.add(coverClause);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		return "";
	}
	
	/**
	 * Unlike the no-argument form, this also resets the current clause, queries for any code it is
	 * given including a blank one, and lets exceptions reach the caller.
	 */
	public String loadCoverClause(String coverTypeCode) throws Exception
	{
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		clause = new CoverClauseEntity();
		clauseList = new ArrayList<>();
		CoverClauseEntity coverClause;
		
		CoverClauseEntity criteria = new CoverClauseEntity();
		criteria.setCoverTypeCode(coverTypeCode);
		List<AbstractEntity> baseCoverClauseList = dataServer.findData(criteria);
		for(AbstractEntity baseCoverClause : baseCoverClauseList)
		{
			coverClause = (CoverClauseEntity) baseCoverClause;
			clauseList.add(coverClause);
		}
		
		return "";
	}
	
	/**
	 * Filters only the in-memory list, not the database. A null coverTypeCode matches nothing.
	 */
	public List<CoverClauseEntity> findClauseByCoverTypeCode(String coverTypeCode)
	{
		List<CoverClauseEntity> coverTypeClauseList = new ArrayList<>();

		for(CoverClauseEntity coverClause : getClauseList())
		{
			if(coverClause.getCoverTypeCode().equals(coverTypeCode))
			{
				coverTypeClauseList.add(coverClause);
			}
		}
		
		return coverTypeClauseList;
	}

	
	/**
	 * Order matters here. The session CoverTypeBean, created if absent, must handle the event
	 * first so that getCoverType reflects the new selection before its description is copied onto
	 * the current clause.
	 */
	public void coverTypeSelected(ValueChangeEvent vce)
	{
		CoverTypeBean coverTypeBean;
		coverTypeBean = (CoverTypeBean) CommonBean.getBeanFromContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class);

		if(coverTypeBean == null)
		{
			coverTypeBean = new CoverTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.coverTypeBean}", CoverTypeBean.class, coverTypeBean);
		}
		
		coverTypeBean.coverTypeMenuSelected(vce);
		
		this.clause.setCoverTypeDesc(coverTypeBean.getCoverType().getCoverTypeDesc());
	}
	
	public CoverClauseEntity getClause() 
	{
		return clause;
	}

	public void setClause(CoverClauseEntity clause) 
	{
		this.clause = clause;
	}

	public List<CoverClauseEntity> getClauseList() 
	{
		return clauseList;
	}

	public void setClauseList(List<CoverClauseEntity> clauseList) 
	{
		this.clauseList = clauseList;
	}

	public List<SelectItem> getWordingTypeItemList() 
	{
		return wordingTypeItemList;
	}

	public void setWordingTypeItemList(List<SelectItem> wordingTypeItemList) 
	{
		this.wordingTypeItemList = wordingTypeItemList;
	}
}
