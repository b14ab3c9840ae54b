package com.pelbevo.dynamo.church.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.church.entities.ChurchOfferingTypeEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

/**
 * The offering types of table CHURCH_OFFERING_TYPE. The bean is shared by the whole application,
 * so each lookup reads the table.
 */
@ManagedBean(name = "churchOfferingTypeBean")
@ApplicationScoped
public class ChurchOfferingTypeBean implements Serializable
{
	/**
	 * The offering type with the ID; null when there is none.
	 */
	public ChurchOfferingTypeEntity findChurchOfferingTypeByID(int offeringTypeID)
	{
		ChurchOfferingTypeEntity criteria = new ChurchOfferingTypeEntity();
		criteria.setOfferingTypeID(offeringTypeID);
		try
		{
			List<AbstractEntity> entityList = offeringTypeID == 0 ? null : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			return entityList == null || entityList.isEmpty() ? null : (ChurchOfferingTypeEntity) entityList.get(0);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
}
