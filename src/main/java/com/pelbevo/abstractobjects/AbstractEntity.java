package com.pelbevo.abstractobjects;

import com.quametro.projects.query.operators.QueryInclusionSet;
import com.quametro.projects.query.operators.QueryRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every entity. It carries no mapped state: it is neither an entity nor a mapped
 * superclass, so JPA ignores its fields. They hold the row selection of a view, the audit trail
 * switch and the extra criteria of a query by example (ranges, inclusion sets and per-field
 * operators).
 */
public abstract class AbstractEntity implements Serializable, Cloneable {

	private transient boolean selected;
	private transient boolean activated;
	private transient boolean suppressAuditTrail;
	private transient Map<String, QueryRange> queryRangeMap = new HashMap<>();
	private transient List<QueryInclusionSet> queryInclusionSetList = new ArrayList<>();
	private transient Object queryOperators;

	public abstract void setApprover(String approver);

	/**
	 * Shallow copy with its own, empty query criteria.
	 */
	public AbstractEntity cloneEntity() {
		try {
			AbstractEntity entity = (AbstractEntity) super.clone();
			entity.intializeOperatorsList();
			return entity;
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Drops the ranges, inclusion sets and operators, so the entity can serve as fresh criteria.
	 */
	public void intializeOperatorsList() {
		queryRangeMap = new HashMap<>();
		queryInclusionSetList = new ArrayList<>();
		queryOperators = null;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public boolean isSuppressAuditTrail() {
		return suppressAuditTrail;
	}

	public void setSuppressAuditTrail(boolean suppressAuditTrail) {
		this.suppressAuditTrail = suppressAuditTrail;
	}

	public Map<String, QueryRange> getQueryRangeMap() {
		if (queryRangeMap == null) {
			queryRangeMap = new HashMap<>();
		}
		return queryRangeMap;
	}

	public List<QueryInclusionSet> getQueryInclusionSetList() {
		if (queryInclusionSetList == null) {
			queryInclusionSetList = new ArrayList<>();
		}
		return queryInclusionSetList;
	}

	public Object getQueryOperators() {
		return queryOperators;
	}

	public void setQueryOperators(Object queryOperators) {
		this.queryOperators = queryOperators;
	}
}
