package com.pelbevo.dynamo.common.entities;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The recorded states of one business entity, oldest first, and the one being viewed.
 */
@ManagedBean(name = "businessActionTrailBean")
@SessionScoped
public class BusinessActionTrailBean implements Serializable {

	private BusinessActionTrailEntity businessActionTrail = new BusinessActionTrailEntity();
	private List<BusinessActionTrailEntity> businessActionTrailList = new ArrayList<>();

	/**
	 * Loads the trail of the entity that the current trail names by its kind and ID.
	 */
	public void loadBusinessActionTrailList() {
		businessActionTrailList = new ArrayList<>();
		BusinessActionTrailEntity criteria = new BusinessActionTrailEntity();
		criteria.setEntityNameType(businessActionTrail.getEntityNameType());
		criteria.setEntityID(businessActionTrail.getEntityID());
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		try {
			for (AbstractEntity entity : dataServer.findData(criteria)) {
				businessActionTrailList.add((BusinessActionTrailEntity) entity);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if (applicationMessageBean != null) {
				applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			}
		}
	}

	/**
	 * The state recorded before the given one, which becomes the current trail; null at the first.
	 */
	public BusinessActionTrailEntity loadPreviousHistoricalState(BusinessActionTrailEntity trail) {
		return moveFrom(trail, -1);
	}

	/**
	 * The state recorded after the given one, which becomes the current trail; null at the last.
	 */
	public BusinessActionTrailEntity loadNextHistoricalState(BusinessActionTrailEntity trail) {
		return moveFrom(trail, 1);
	}

	private BusinessActionTrailEntity moveFrom(BusinessActionTrailEntity trail, int step) {
		for (int i = 0; i < businessActionTrailList.size(); i++) {
			if (businessActionTrailList.get(i).getEntityMasterID() == trail.getEntityMasterID()) {
				int index = i + step;
				if (index < 0 || index >= businessActionTrailList.size()) {
					return null;
				}
				businessActionTrail = businessActionTrailList.get(index);
				return (BusinessActionTrailEntity) businessActionTrail.cloneEntity();
			}
		}
		return null;
	}

	public BusinessActionTrailEntity getBusinessActionTrail() {
		return businessActionTrail;
	}

	public void setBusinessActionTrail(BusinessActionTrailEntity businessActionTrail) {
		this.businessActionTrail = businessActionTrail;
	}

	public List<BusinessActionTrailEntity> getBusinessActionTrailList() {
		return businessActionTrailList;
	}
}
