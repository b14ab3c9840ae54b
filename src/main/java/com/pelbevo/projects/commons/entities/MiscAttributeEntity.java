package com.pelbevo.projects.commons.entities;

/**
 * A free attribute of a stock item. It is held only in memory, so it carries no mapped state.
 */
public class MiscAttributeEntity {

	public MiscAttributeEntity() {
	}
}
