package com.pelbevo.projects.common.sequences.beans;

import com.pelbevo.projects.common.sequences.entities.ApplicationPropertyEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.LockModeType;

/**
 * Settings and counters of the application, kept in APPLICATION_PROPERTY. The bean holds no
 * values itself, so its instances in session and application scope always agree.
 */
@ManagedBean(name = "applicationPropertyBean")
@SessionScoped
public class ApplicationPropertyBean implements Serializable {

	/**
	 * With advance false, the setting under the key, or the default when there is none. With
	 * advance true, the key is a counter: the call returns its value (the default the first
	 * time) and stores the value plus one. A counter moves in a transaction of its own, so a
	 * number is never handed out twice, even when the caller's work is rolled back.
	 */
	public String getValue(String key, String defaultValue, boolean advance) {
		synchronized (ApplicationPropertyBean.class) {
			EntityManager em = FinultimatePersistenceBean.getEntityManagerFactory().createEntityManager();
			try {
				em.getTransaction().begin();
				ApplicationPropertyEntity property = em.find(ApplicationPropertyEntity.class, key,
						advance ? LockModeType.PESSIMISTIC_WRITE : LockModeType.NONE);
				String value = property == null ? defaultValue : property.getPropertyValue();
				if (advance) {
					if (property == null) {
						property = new ApplicationPropertyEntity();
						property.setPropertyKey(key);
						em.persist(property);
					}
					property.setPropertyValue(String.valueOf(Long.parseLong(value.trim()) + 1));
				}
				em.getTransaction().commit();
				return value;
			} finally {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
		}
	}
}
