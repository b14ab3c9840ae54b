package com.pelbevo.abstractobjects;

import java.io.Serializable;

/**
 * Describes one field of a product, schedule, list of values or report: its name in the entity,
 * its database column and its value type. Metas live in transient lists and are not mapped.
 * Two metas of the same class are equal when their entity field names match, so indexOf and
 * remove find the copies that the finders hand out.
 */
public abstract class AbstractFieldMetaEntity implements Serializable, Cloneable {

	private String entityFieldName;
	private String databaseFieldName;

	/**
	 * A class name such as java.util.Date, or the simple name "Money" for money amounts.
	 */
	private String parameterTypeFQN;

	public AbstractFieldMetaEntity() {
		entityFieldName = "";
		databaseFieldName = "";
		parameterTypeFQN = "";
	}

	/**
	 * Copy of every field. A value held by a subclass is shared, not copied.
	 */
	public AbstractFieldMetaEntity cloneEntity() {
		try {
			return (AbstractFieldMetaEntity) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((AbstractFieldMetaEntity) o).getEntityFieldName().equals(getEntityFieldName());
	}

	@Override
	public int hashCode() {
		return entityFieldName.hashCode();
	}

	public String getEntityFieldName() {
		return entityFieldName;
	}

	public void setEntityFieldName(String entityFieldName) {
		this.entityFieldName = entityFieldName;
	}

	public String getDatabaseFieldName() {
		return databaseFieldName;
	}

	public void setDatabaseFieldName(String databaseFieldName) {
		this.databaseFieldName = databaseFieldName;
	}

	public String getParameterTypeFQN() {
		return parameterTypeFQN;
	}

	public void setParameterTypeFQN(String parameterTypeFQN) {
		this.parameterTypeFQN = parameterTypeFQN;
	}
}
