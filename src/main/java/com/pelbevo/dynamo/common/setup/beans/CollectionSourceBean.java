/*
 * Looks up one collection source by its ID, sending the persistence service an example entity that
 * carries the ID on every call; the bean holds no state, so each lookup reads the table anew.
 */
package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.quametro.finance.collections.entities.CollectionSourceEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The collection sources (payment channels) of table COLLECTION_SRC.
 */
@ManagedBean(name = "collectionSourceBean")
@SessionScoped
public class CollectionSourceBean implements Serializable {

	/**
	 * The source with the ID; null when there is none.
	 */
	public CollectionSourceEntity findCollectionSource(int sourceID) {
		CollectionSourceEntity criteria = new CollectionSourceEntity();
		criteria.setSourceID(sourceID);
		try {
			for (AbstractEntity entity : FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria)) {
				// Only a row whose ID equals the one asked for is returned, and the first such row
				// wins.
				if (((CollectionSourceEntity) entity).getSourceID() == sourceID) {
					return (CollectionSourceEntity) entity;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
