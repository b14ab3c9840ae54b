package com.pelbevo.dynamo.church.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.church.entities.ChurchOfferingTypeEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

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
	 * The offering type with the ID; null when there is none, or when the lookup fails, which is
	 * reported as an error message.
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
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if (applicationMessageBean != null)
				applicationMessageBean.insertMessage("The offering type " + offeringTypeID + " could not be looked up.", "error-mssg");
			return null;
		}
	}
}
