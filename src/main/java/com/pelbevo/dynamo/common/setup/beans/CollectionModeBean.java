package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.CollectionModeEntity;

import java.io.Serializable;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

/**
 * The collection (payment) modes of table COLLECTION_MODE. The bean is shared by the whole
 * application, so each lookup reads the table.
 */
@ManagedBean(name = "collectionModeBean")
@ApplicationScoped
public class CollectionModeBean implements Serializable {

	/**
	 * The mode with the ID; null when there is none.
	 */
	public CollectionModeEntity findCollectionMode(int collectModeID) {
		CollectionModeEntity criteria = new CollectionModeEntity();
		criteria.setCollectModeID(collectModeID);
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria)) {
				if (((CollectionModeEntity) entity).getCollectModeID() == collectModeID) {
					return (CollectionModeEntity) entity;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
