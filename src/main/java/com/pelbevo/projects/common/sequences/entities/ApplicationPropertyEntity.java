/*
 * Maps one row of APPLICATION_PROPERTY, a text value under its primary key;
 * ApplicationPropertyBean reads it as a setting, or, for a counter, parses it as a long and writes
 * back the number plus one.
 */
package com.pelbevo.projects.common.sequences.entities;

import com.pelbevo.abstractobjects.AbstractEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "APPLICATION_PROPERTY")
/**
 * A setting or a counter of the application, kept as text under its key.
 */
public class ApplicationPropertyEntity extends AbstractEntity implements Serializable {

	@Id
	@Column(name = "PROPERTY_KEY", columnDefinition = "VARCHAR2(60)")
	private String propertyKey = "";
	/**
	 * A counter's text must parse as a long once trimmed, and the column holds up to 200
	 * characters.
	 */
	@Column(name = "PROPERTY_VALUE", columnDefinition = "VARCHAR2(200)")
	private String propertyValue = "";

	public String getPropertyKey() {
		return propertyKey;
	}

	public void setPropertyKey(String propertyKey) {
		this.propertyKey = propertyKey;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	@Override
	public void setApprover(String approver) {
		// settings carry no approval
	}
}
