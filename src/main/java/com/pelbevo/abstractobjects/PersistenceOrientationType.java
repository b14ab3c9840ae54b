package com.pelbevo.abstractobjects;

/**
 * Whether a field is stored in its table (PERSISTENT) or only shown (TRANSIENT), such as the
 * label of a list-of-values entry.
 */
public enum PersistenceOrientationType {
	PERSISTENT, TRANSIENT
}
